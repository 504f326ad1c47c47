/*
 * Binds the search screen's views into KnockAboutSearchActivity's fields and sends clicks on the
 * close and back icons to its OnClick method through ButterKnife's debouncing listener. The
 * constructor does every lookup once, from either the window's decor view or a given root. unbind
 * undoes this by nulling the fields and removing the listeners, and it works only once per
 * binding.
 */
package com.quarador.sznc.ui.knock_about;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.sznc.R;

public class KnockAboutSearchActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which sets it to null so that a second unbind call can be detected.
     */
    private KnockAboutSearchActivity target;

    /**
     * These views are kept here so that unbind can still detach their listeners after it has
     * cleared the activity's fields.
     */
    private View ivCloseView;
    private View ivBackView;

    public KnockAboutSearchActivity_ViewBinding(KnockAboutSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public KnockAboutSearchActivity_ViewBinding(final KnockAboutSearchActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the source view, and the quoted
        // description names the field in the error message.
        target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        // The close icon is both a field and a click target, so it is fetched as a plain View
        // first and then cast for the field.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'OnClick'");
        target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.mSrFresh = Utils.findRequiredViewAsType(source, R.id.sr_fresh, "field 'mSrFresh'", SwipeRefreshLayout.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        // The back icon has no field in the activity and is bound only for its click.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        KnockAboutSearchActivity target = this.target;
        // A second unbind fails here instead of reaching the listener views, which are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewStatus = null;
        target.mEtSearch = null;
        target.mIvClose = null;
        target.mSrFresh = null;
        target.mRecyclerview = null;

        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}

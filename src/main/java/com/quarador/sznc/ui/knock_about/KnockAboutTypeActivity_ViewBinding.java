/*
 * Binds the status bar placeholder, refresh layout, grid, search box and close icon into
 * KnockAboutTypeActivity's fields. It also sends clicks on the close icon, the back icon and the
 * floating action view to the activity's onClick through ButterKnife's debouncing listener. The
 * constructor does every lookup up front from a root view. unbind clears the fields and the
 * listeners, and it throws if called a second time.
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

public class KnockAboutTypeActivity_ViewBinding implements Unbinder {
    private KnockAboutTypeActivity target;

    /**
     * The back and fab views have no activity field, so keeping them here is the only way unbind
     * can reach them to remove their listeners.
     */
    private View ivCloseView;
    private View ivBackView;
    private View fabView;

    public KnockAboutTypeActivity_ViewBinding(KnockAboutTypeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public KnockAboutTypeActivity_ViewBinding(final KnockAboutTypeActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field, if the id is not found under the source
        // view.
        target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
        target.mSrFresh = Utils.findRequiredViewAsType(source, R.id.sr_fresh, "field 'mSrFresh'", SwipeRefreshLayout.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
        target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back icon and the floating action view are looked up only to attach click listeners.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fab, "method 'onClick'");
        fabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        KnockAboutTypeActivity target = this.target;
        // Because target is set to null here, any second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewStatus = null;
        target.mSrFresh = null;
        target.mRecyclerview = null;
        target.mEtSearch = null;
        target.mIvClose = null;

        // Removing the listeners lets the views drop the anonymous listeners, each of which holds
        // a reference to the activity.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        fabView.setOnClickListener(null);
        fabView = null;
    }
}

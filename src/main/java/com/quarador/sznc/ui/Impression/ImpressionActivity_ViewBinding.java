/*
 * Connects ImpressionActivity's layout views to its fields and sends clicks on five search-bar and
 * title-bar buttons to the activity's OnClick. The constructor resolves each id from the given
 * root, casts it, and records each clickable view here; unbind later nulls the activity's fields
 * and removes those listeners. Construction must follow setting the activity's content view, and
 * unbind works once per instance.
 */
package com.quarador.sznc.ui.Impression;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.sznc.R;

public class ImpressionActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a second unbind sees null and throws.
     */
    private ImpressionActivity target;

    /**
     * Kept only so unbind can detach their listeners.
     */
    private View searchBackClickTarget;
    private View searchSearchClickTarget;
    private View ivCloseClickTarget;
    private View ivBackClickTarget;
    private View ivSearchClickTarget;

    public ImpressionActivity_ViewBinding(ImpressionActivity target) {
        // Starts lookups at the decor view, so every id in the window's content can be found.
        this(target, target.getWindow().getDecorView());
    }

    public ImpressionActivity_ViewBinding(ImpressionActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method and appears in the exception raised
        // when the id is absent.
        view = Utils.findRequiredView(source, R.id.search_back, "field 'searchBack' and method 'OnClick'");
        target.searchBack = Utils.castView(view, R.id.search_back, "field 'searchBack'", ImageView.class);
        searchBackClickTarget = view;
        // Each listener forwards to OnClick, which branches on the view id; the debouncing base
        // drops rapid repeat clicks, and OnClick adds its own Common.isFastClick check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_search, "field 'searchSearch' and method 'OnClick'");
        target.searchSearch = Utils.castView(view, R.id.search_search, "field 'searchSearch'", ImageView.class);
        searchSearchClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The search box gets no click handler here; its text and editor-action listeners are
        // added by the activity in initView.
        target.searchImpression = Utils.findRequiredViewAsType(source, R.id.search_impression, "field 'searchImpression'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'OnClick'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        target.showPopLl = Utils.findRequiredViewAsType(source, R.id.show_pop_ll, "field 'showPopLl'", LinearLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.srFresh = Utils.findRequiredViewAsType(source, R.id.sr_fresh, "field 'srFresh'", SwipeRefreshLayout.class);
        target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'OnClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'OnClick'");
        target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        ivSearchClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        // Stored as a plain View, so no class check is made.
        target.viewStatustwo = Utils.findRequiredView(source, R.id.view_statustwo, "field 'viewStatustwo'");
    }

    @Override
    public void unbind() {
        ImpressionActivity target = this.target;
        // Reading and clearing target first makes a repeated unbind fail before touching any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchBack = null;
        target.searchSearch = null;
        target.searchImpression = null;
        target.ivClose = null;
        target.llSearch = null;
        target.showPopLl = null;
        target.recyclerview = null;
        target.srFresh = null;
        target.viewStatus = null;
        target.ivBack = null;
        target.ivSearch = null;
        target.ll = null;
        target.viewStatustwo = null;

        // Removing listeners drops the activity references that the anonymous listeners captured.
        searchBackClickTarget.setOnClickListener(null);
        searchBackClickTarget = null;
        searchSearchClickTarget.setOnClickListener(null);
        searchSearchClickTarget = null;
        ivCloseClickTarget.setOnClickListener(null);
        ivCloseClickTarget = null;
        ivBackClickTarget.setOnClickListener(null);
        ivBackClickTarget = null;
        ivSearchClickTarget.setOnClickListener(null);
        ivSearchClickTarget = null;
    }
}

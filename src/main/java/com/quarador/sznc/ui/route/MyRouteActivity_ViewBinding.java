/*
 * Fills MyRouteActivity's annotated view fields from views found by id under a root view, and
 * wires the five clickable images to target.OnClick through DebouncingOnClickListener. Each
 * clicked view is also kept in a field of its own so unbind can remove its listener. unbind clears
 * every bound field and those views, and may be called only once, since a second call throws.
 */
package com.quarador.sznc.ui.route;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.sznc.R;

public class MyRouteActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; null here means the bindings have already been cleared.
     */
    private MyRouteActivity target;
    /**
     * These five fields hold the clickable views only so that unbind can detach their listeners.
     */
    private View view2131296644;
    private View view2131296676;
    private View view2131296646;
    private View view2131296683;
    private View view2131296653;

    public MyRouteActivity_ViewBinding(MyRouteActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set for the
        // lookups below to find their views.
        this(target, target.getWindow().getDecorView());
    }

    public MyRouteActivity_ViewBinding(final MyRouteActivity target, View source) {
        this.target = target;
        // A view missing from the layout makes the lookup throw, and the quoted text names the
        // field in that error.
        target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
        target.mSrFresh = Utils.findRequiredViewAsType(source, R.id.sr_fresh, "field 'mSrFresh'", SwipeRefreshLayout.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'OnClick'");
        // castView checks that the found view is an ImageView before it is stored in the field.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.view2131296644 = view;
        // The debounced listener filters rapid repeats first, and OnClick then applies its own
        // Common.isFastClick check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        // The local view is reused for each clickable view in turn, and its value is saved to a
        // field before it is replaced.
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'OnClick'");
        target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        this.view2131296676 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back_search, "field 'ivBackSearch' and method 'OnClick'");
        target.ivBackSearch = Utils.castView(view, R.id.iv_back_search, "field 'ivBackSearch'", ImageView.class);
        this.view2131296646 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'OnClick'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        // This field holds iv_close and is paired with that view again in unbind, so the pairing
        // here and there must match.
        this.view2131296653 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_switch, "field 'ivSwitch' and method 'OnClick'");
        target.ivSwitch = Utils.castView(view, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
        // This field holds iv_switch, found and wired the same way as the other clickable images.
        this.view2131296683 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // etSearch has no click handler here; its listeners are added by the activity in
        // initEvent.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    }

    @Override
    public void unbind() {
        MyRouteActivity target = this.target;
        if (target == null) {
            // Calling unbind twice is treated as an error instead of being ignored.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared before the fields, so any later call finds it null and throws.
            this.target = null;
            target.mViewStatus = null;
            target.mSrFresh = null;
            target.mRecyclerview = null;
            target.ivBack = null;
            target.llSearch = null;
            target.ivSearch = null;
            target.ivBackSearch = null;
            target.title = null;
            target.ivClose = null;
            target.ivSwitch = null;
            target.etSearch = null;
            // Each listener is removed before the view is dropped, so a click on a still-live view
            // no longer reaches the activity.
            this.view2131296644.setOnClickListener(null);
            this.view2131296644 = null;
            this.view2131296676.setOnClickListener(null);
            this.view2131296676 = null;
            this.view2131296646.setOnClickListener(null);
            this.view2131296646 = null;
            this.view2131296653.setOnClickListener(null);
            this.view2131296653 = null;
            this.view2131296683.setOnClickListener(null);
            this.view2131296683 = null;
        }
    }
}

/*
 * Connects ReceiveCouponActivity's fields to views in the inflated layout and routes clicks on
 * iv_back to the activity's OnClick method. The constructor looks up every view, and unbind clears
 * them again. Because the activity checks these fields for null, unbinding also makes late
 * presenter callbacks return early.
 */
package com.quarador.sznc.ui.coupon;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.sznc.R;

public class ReceiveCouponActivity_ViewBinding implements Unbinder {
    private ReceiveCouponActivity target;

    private View ivBackView;

    @UiThread
    public ReceiveCouponActivity_ViewBinding(ReceiveCouponActivity target) {
        // Uses the window's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReceiveCouponActivity_ViewBinding(final ReceiveCouponActivity target, View source) {
        this.target = target;

        // A required lookup fails immediately if the layout lacks the id, and the string names the
        // field in that error.
        target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
        target.mTvTittle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTittle'", TextView.class);
        target.mSrFresh = Utils.findRequiredViewAsType(source, R.id.sr_fresh, "field 'mSrFresh'", SwipeRefreshLayout.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
        ivBackView = view;
        // ButterKnife's debouncing listener drops a second click that arrives before the first one
        // has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReceiveCouponActivity target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mViewStatus = null;
        target.mTvTittle = null;
        target.mSrFresh = null;
        target.mRecyclerview = null;


        // Removes the listener so the button no longer holds a reference to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}

/*
 * Binds FarmhouseActivity's view fields to views found under a root view, sends clicks on nine
 * views to the activity's single OnClick method, and undoes all of it in unbind. The constructor
 * looks up each required view by id and casts it to the field's type. For each clickable view it
 * installs a debounced listener and keeps that view in a private field. unbind clears the target's
 * fields and those listeners, and it can run only once per binding because it nulls the target
 * reference it checks.
 */
package com.quarador.sznc.ui.farmhouse;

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

/**
 * Implements Unbinder so the owner can release every view reference and click listener with one
 * unbind call.
 */
public class FarmhouseActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity between binding and unbinding; a null value means the bindings are
     * already cleared.
     */
    private FarmhouseActivity target;

    /**
     * Each of these nine fields keeps a view that got a click listener, even when the activity has
     * no field for that view, so unbind can remove the listener later.
     */
    private View view7f090485;
    private View view7f090417;
    private View view7f0903da;
    private View view7f090457;
    private View view7f09018d;
    private View view7f090184;
    private View view7f090212;
    private View view7f090195;
    private View view7f0901a4;

    public FarmhouseActivity_ViewBinding(FarmhouseActivity target) {
        // Uses the window's decor view as the search root, so every required view must already be
        // in the activity's window content when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public FarmhouseActivity_ViewBinding(final FarmhouseActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws an exception naming the quoted field if the id is missing
        // from the source tree, so a layout that drops one of these ids fails here rather than at
        // a later null access.
        target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
        target.mRzTime = Utils.findRequiredViewAsType(source, R.id.tv_rz_time, "field 'mRzTime'", TextView.class);
        target.mLdTime = Utils.findRequiredViewAsType(source, R.id.tv_ld_time, "field 'mLdTime'", TextView.class);
        target.mLl = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLl'", LinearLayout.class);
        // A view that is both a field and a click target is looked up once and cast to the field
        // type, and the same instance is stored for unbinding.
        view = Utils.findRequiredView(source, R.id.tv_znpx, "field 'mTvZnpx' and method 'OnClick'");
        target.mTvZnpx = Utils.castView(view, R.id.tv_znpx, "field 'mTvZnpx'", TextView.class);
        view7f090485 = view;
        // The debouncing listener drops further clicks on debounced views until the current click
        // has been handled, so rapid taps reach OnClick once; OnClick receives the clicked view to
        // tell the callers apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pf, "field 'mTvPf' and method 'OnClick'");
        target.mTvPf = Utils.castView(view, R.id.tv_pf, "field 'mTvPf'", TextView.class);
        view7f090417 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jl, "field 'mTvJl' and method 'OnClick'");
        target.mTvJl = Utils.castView(view, R.id.tv_jl, "field 'mTvJl'", TextView.class);
        view7f0903da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sx, "field 'mTvSx' and method 'OnClick'");
        target.mTvSx = Utils.castView(view, R.id.tv_sx, "field 'mTvSx'", TextView.class);
        view7f090457 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.mIvSx = Utils.findRequiredViewAsType(source, R.id.iv_sx, "field 'mIvSx'", ImageView.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'OnClick'");
        target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        view7f09018d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.mSrFresh = Utils.findRequiredViewAsType(source, R.id.sr_fresh, "field 'mSrFresh'", SwipeRefreshLayout.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        // These four views only trigger OnClick and have no field on the activity, so the private
        // fields here are their only references.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
        view7f090184 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_time, "method 'OnClick'");
        view7f090212 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'OnClick'");
        view7f0901a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_gotomap, "method 'OnClick'");
        view7f090195 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the target into a local before clearing this.target, so its fields can still be
        // nulled after the guard.
        FarmhouseActivity target = this.target;
        // A second unbind call finds a null target and throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mViewStatus = null;
        target.mRzTime = null;
        target.mLdTime = null;
        target.mLl = null;
        target.mTvZnpx = null;
        target.mTvPf = null;
        target.mTvJl = null;
        target.mTvSx = null;
        target.mIvSx = null;
        target.mEtSearch = null;
        target.mIvClose = null;
        target.mSrFresh = null;
        target.mRecyclerview = null;

        // Removing the listeners drops the anonymous classes that capture the activity, so the
        // views no longer reach it through their click handlers.
        view7f090485.setOnClickListener(null);
        view7f090485 = null;
        view7f090417.setOnClickListener(null);
        view7f090417 = null;
        view7f0903da.setOnClickListener(null);
        view7f0903da = null;
        view7f090457.setOnClickListener(null);
        view7f090457 = null;
        view7f09018d.setOnClickListener(null);
        view7f09018d = null;
        view7f090184.setOnClickListener(null);
        view7f090184 = null;
        view7f090212.setOnClickListener(null);
        view7f090212 = null;
        view7f0901a4.setOnClickListener(null);
        view7f0901a4 = null;
        view7f090195.setOnClickListener(null);
        view7f090195 = null;
    }
}

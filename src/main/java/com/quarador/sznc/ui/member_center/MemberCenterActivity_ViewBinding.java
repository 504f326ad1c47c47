/*
 * Connects MemberCenterActivity's bound fields to views found by id under a root view, and routes
 * back-button clicks to the activity's OnClick through a DebouncingOnClickListener. unbind()
 * undoes this by nulling every field and detaching the click listener. It may run once; a second
 * call throws IllegalStateException.
 */
package com.quarador.sznc.ui.member_center;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.sznc.R;
import com.quarador.sznc.view.MyProgressBar;

public class MemberCenterActivity_ViewBinding implements Unbinder {
    private MemberCenterActivity target;

    /**
     * Kept so unbind can still clear the back button's listener after target.mIvBack is nulled.
     */
    private View ivBackView;

    public MemberCenterActivity_ViewBinding(MemberCenterActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's window
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public MemberCenterActivity_ViewBinding(final MemberCenterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and the quoted text names the field in
        // that error.
        target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
        // The AsType variants also cast the view to the given class and fail with the field name
        // if the type differs.
        target.mIvUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'mIvUser'", RoundedImageView.class);
        target.mTvVipLavel = Utils.findRequiredViewAsType(source, R.id.tv_vip_lavel, "field 'mTvVipLavel'", TextView.class);
        target.mTvVipIntegral = Utils.findRequiredViewAsType(source, R.id.tv_vip_integral, "field 'mTvVipIntegral'", TextView.class);
        target.mTvVipUpdate = Utils.findRequiredViewAsType(source, R.id.tv_vip_upadte, "field 'mTvVipUpdate'", TextView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", MyProgressBar.class);
        target.mLlVipXSRW = Utils.findRequiredViewAsType(source, R.id.ll_vip_xsrw, "field 'mLlVipXSRW'", LinearLayout.class);
        target.mLlVipMRRW = Utils.findRequiredViewAsType(source, R.id.ll_vip_mrrw, "field 'mLlVipMRRW'", LinearLayout.class);
        target.mXsrwRecyclerView = Utils.findRequiredViewAsType(source, R.id.vip_xsrw_recyclerview, "field 'mXsrwRecyclerView'", RecyclerView.class);
        target.mMrrwRecyclerView = Utils.findRequiredViewAsType(source, R.id.vip_mrrw_recyclerview, "field 'mMrrwRecyclerView'", RecyclerView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
        target.mLL = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLL'", LinearLayout.class);
        // iv_back is found once, then both cast into mIvBack and given the click listener, so the
        // field and the handler share one view.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'OnClick'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener drops a rapid repeat click before calling the activity's
        // OnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.mTvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'mTvTittle'", TextView.class);
    }

    @Override
    public void unbind() {
        MemberCenterActivity target = this.target;
        // target is cleared before the fields so that a second unbind hits this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewStatus = null;
        target.mIvUser = null;
        target.mTvVipLavel = null;
        target.mTvVipIntegral = null;
        target.mTvVipUpdate = null;
        target.seekBar = null;
        target.mLlVipXSRW = null;
        target.mLlVipMRRW = null;
        target.mXsrwRecyclerView = null;
        target.mMrrwRecyclerView = null;
        target.mScrollView = null;
        target.mLL = null;
        target.mIvBack = null;
        target.mTvTittle = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}

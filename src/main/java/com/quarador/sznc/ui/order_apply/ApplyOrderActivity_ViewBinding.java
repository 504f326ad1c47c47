/*
 * Connects the ApplyOrderActivity fields to the views in its layout and sends every click on the
 * bound controls to the activity's single OnClick(View) method, which then tells the views apart
 * by id. The constructor fills the activity's view fields and attaches the click listeners, and
 * unbind() undoes both. The binding keeps its own references to each clickable view so that
 * unbind() can detach the listeners later. unbind() may run only once per binding.
 */
package com.quarador.sznc.ui.order_apply;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.sznc.R;

public class ApplyOrderActivity_ViewBinding implements Unbinder {
    private ApplyOrderActivity target;

    /**
     * Clickable views kept here only so unbind() can remove their listeners; the activity does not
     * hold most of them as fields.
     */
    private View clickTkyy;
    private View clickHzt;
    private View clickBack;
    private View clickSqtk;
    private View clickJian;
    private View clickJia;
    private View clickDp;

    /**
     * Uses the window's decor view as the search root, so every id below must be found somewhere
     * in the activity's whole window hierarchy.
     */
    public ApplyOrderActivity_ViewBinding(ApplyOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each Utils.findRequiredView* call throws if the id is missing or the view has the wrong
     * type, and the quoted description names the field or method in that error.
     */
    public ApplyOrderActivity_ViewBinding(final ApplyOrderActivity target, View source) {
        this.target = target;

        target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
        target.mPhotoRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_photo, "field 'mPhotoRecyclerView'", RecyclerView.class);
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        target.mTvContentNum = Utils.findRequiredViewAsType(source, R.id.tv_content_num, "field 'mTvContentNum'", TextView.class);
        // This view is both stored in a field and made clickable, so it is looked up once as a
        // plain View and then cast, instead of being found twice.
        clickTkyy = Utils.findRequiredView(source, R.id.tv_tk_yy, "field 'mTvTkyy' and method 'OnClick'");
        target.mTvTkyy = Utils.castView(clickTkyy, R.id.tv_tk_yy, "field 'mTvTkyy'", TextView.class);
        // ButterKnife's DebouncingOnClickListener drops a rapid repeat click before passing the
        // view on to doClick, and the handler hands it to the activity unchanged.
        clickTkyy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        clickHzt = Utils.findRequiredView(source, R.id.tv_hw_zt, "field 'mTvHzt' and method 'OnClick'");
        target.mTvHzt = Utils.castView(clickHzt, R.id.tv_hw_zt, "field 'mTvHzt'", TextView.class);
        clickHzt.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.mTvShName = Utils.findRequiredViewAsType(source, R.id.tv_sh_name, "field 'mTvShName'", TextView.class);
        target.mTvShPhone = Utils.findRequiredViewAsType(source, R.id.tv_sh_phone, "field 'mTvShPhone'", TextView.class);
        target.mTvShAddre = Utils.findRequiredViewAsType(source, R.id.tv_full_address, "field 'mTvShAddre'", TextView.class);
        target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
        // Views bound only for clicks have no matching activity field; only the listener connects
        // them to the activity.
        clickBack = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
        clickBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        clickSqtk = Utils.findRequiredView(source, R.id.tv_sqtk, "method 'OnClick'");
        clickSqtk.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        clickJian = Utils.findRequiredView(source, R.id.iv_jian, "method 'OnClick'");
        clickJian.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        clickJia = Utils.findRequiredView(source, R.id.iv_jia, "method 'OnClick'");
        clickJia.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        clickDp = Utils.findRequiredView(source, R.id.ll_dp, "method 'OnClick'");
        clickDp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ApplyOrderActivity target = this.target;
        // Clearing target first makes a second unbind() call fail at once instead of clearing
        // fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewStatus = null;
        target.mPhotoRecyclerView = null;
        target.mEtContent = null;
        target.mTvContentNum = null;
        target.mTvTkyy = null;
        target.mTvHzt = null;
        target.mTvShName = null;
        target.mTvShPhone = null;
        target.mTvShAddre = null;
        target.mTvShopName = null;
        target.mRecyclerView = null;
        target.mTvNum = null;

        // Removing each listener breaks the link from the view back to the activity through the
        // anonymous listener before the reference is dropped.
        clickTkyy.setOnClickListener(null);
        clickTkyy = null;
        clickHzt.setOnClickListener(null);
        clickHzt = null;
        clickBack.setOnClickListener(null);
        clickBack = null;
        clickSqtk.setOnClickListener(null);
        clickSqtk = null;
        clickJian.setOnClickListener(null);
        clickJian = null;
        clickJia.setOnClickListener(null);
        clickJia = null;
        clickDp.setOnClickListener(null);
        clickDp = null;
    }
}

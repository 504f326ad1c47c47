/*
 * Connects a ShopFragment to its inflated layout. The constructor looks up each view by resource
 * id, casts it to the field's declared type and stores it on the fragment. Seven of those views
 * also get debounced click listeners, and each listener calls the fragment's OnClick with the
 * clicked view. The seven clickable views are kept in this object's own fields so unbind can
 * detach their listeners. unbind may run only once after construction; it clears every fragment
 * field first and then every listener.
 */
package com.quarador.sznc.ui.shop.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.geek.banner.Banner;
import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.sznc.R;
import com.quarador.sznc.view.saleprogressview.SaleProgressView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShopFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled in. unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private ShopFragment target;

    /**
     * Clickable views are held here, apart from the fragment's typed fields, so unbind can still
     * reach them to remove their listeners after the fragment fields are nulled.
     */
    private View tvGoMsView;
    private View llSearchView;
    private View tvZnpxView;
    private View tvPfView;
    private View tvXlView;
    private View tvJgView;
    private View llSearchImgView;

    public ShopFragment_ViewBinding(final ShopFragment target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws IllegalStateException naming the quoted field when the id
        // is absent from source, so a layout missing any of these views fails at bind time instead
        // of leaving a null field.
        target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
        target.mShopBanner = Utils.findRequiredViewAsType(source, R.id.banner_shop, "field 'mShopBanner'", Banner.class);
        target.saleProgressView = Utils.findRequiredViewAsType(source, R.id.spv, "field 'saleProgressView'", SaleProgressView.class);
        target.mIvMsImg = Utils.findRequiredViewAsType(source, R.id.iv_sm_img, "field 'mIvMsImg'", RoundedImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'mTvHour'", TextView.class);
        target.mTvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'mTvMinute'", TextView.class);
        target.mTvSecond = Utils.findRequiredViewAsType(source, R.id.tv_sencond, "field 'mTvSecond'", TextView.class);
        // A view with a click handler is first found as a plain View. The same reference is then
        // cast into the typed fragment field, kept in tvGoMsView and given the listener. The other
        // six click bindings repeat this sequence.
        view = Utils.findRequiredView(source, R.id.tv_go_ms, "field 'mTvGoMs' and method 'OnClick'");
        target.mTvGoMs = Utils.castView(view, R.id.tv_go_ms, "field 'mTvGoMs'", TextView.class);
        tvGoMsView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // dispatched, and forwards the rest to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven listeners call the same OnClick and pass in the clicked view, so one
                // handler on the fragment serves every clickable view.
                target.OnClick(p0);
            }
        });
        target.mLlms = Utils.findRequiredViewAsType(source, R.id.ll_ms, "field 'mLlms'", LinearLayout.class);
        target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
        target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
        target.mVpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'mVpPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'OnClick'");
        target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        llSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_znpx, "field 'tvZnpx' and method 'OnClick'");
        target.tvZnpx = Utils.castView(view, R.id.tv_znpx, "field 'tvZnpx'", TextView.class);
        tvZnpxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pf, "field 'tvPf' and method 'OnClick'");
        target.tvPf = Utils.castView(view, R.id.tv_pf, "field 'tvPf'", TextView.class);
        tvPfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xl, "field 'tvXl' and method 'OnClick'");
        target.tvXl = Utils.castView(view, R.id.tv_xl, "field 'tvXl'", TextView.class);
        tvXlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jg, "field 'tvJg' and method 'OnClick'");
        target.tvJg = Utils.castView(view, R.id.tv_jg, "field 'tvJg'", TextView.class);
        tvJgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.px = Utils.findRequiredViewAsType(source, R.id.px, "field 'px'", LinearLayout.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.llSearchTop = Utils.findRequiredViewAsType(source, R.id.ll_search_top, "field 'llSearchTop'", LinearLayout.class);
        target.scrollLl = Utils.findRequiredViewAsType(source, R.id.scroll_ll, "field 'scrollLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_search_img, "field 'llSearchImg' and method 'OnClick'");
        target.llSearchImg = Utils.castView(view, R.id.ll_search_img, "field 'llSearchImg'", ImageView.class);
        llSearchImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // mbView, like mViewStatus, is bound as an untyped View and gets no listener.
        target.mbView = Utils.findRequiredView(source, R.id.mb_view, "field 'mbView'");
    }

    /**
     * Reads target into a local and nulls the field before anything else, so a repeated call
     * throws instead of clearing twice. The local is then used to null each fragment field.
     */
    @Override
    public void unbind() {
        ShopFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewStatus = null;
        target.mShopBanner = null;
        target.saleProgressView = null;
        target.mIvMsImg = null;
        target.mTvName = null;
        target.mTvPrice = null;
        target.mTvHour = null;
        target.mTvMinute = null;
        target.mTvSecond = null;
        target.mTvGoMs = null;
        target.mLlms = null;
        target.mTvSearch = null;
        target.mMagicIndicator = null;
        target.mVpPager = null;
        target.llSearch = null;
        target.ll = null;
        target.tvZnpx = null;
        target.tvPf = null;
        target.tvXl = null;
        target.tvJg = null;
        target.px = null;
        target.appbar = null;
        target.llSearchTop = null;
        target.scrollLl = null;
        target.llSearchImg = null;
        target.mbView = null;

        // Listeners are detached and the held views released using this object's own references,
        // so neither the views nor the target captured by each listener outlive the binding.
        tvGoMsView.setOnClickListener(null);
        tvGoMsView = null;
        llSearchView.setOnClickListener(null);
        llSearchView = null;
        tvZnpxView.setOnClickListener(null);
        tvZnpxView = null;
        tvPfView.setOnClickListener(null);
        tvPfView = null;
        tvXlView.setOnClickListener(null);
        tvXlView = null;
        tvJgView.setOnClickListener(null);
        tvJgView = null;
        llSearchImgView.setOnClickListener(null);
        llSearchImgView = null;
    }
}

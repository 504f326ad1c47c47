/*
 * A fragment that passes the string stored under its "id" argument, together with the bound
 * TextView, to RichTextUtils.showRichHtmlWithImageUrl when its view is set up.
 */
package com.quarador.sznc.ui.shop.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseFragment;
import com.quarador.sznc.util.RichTextUtils;

public class ProductDetailFwbFragment extends BaseFragment {
    @BindView(R.id.tv_feb)
    TextView mTvFeb;

    /**
     * Create the fragment through this method; getID reads the arguments bundle, which is only set
     * here.
     */
    public static ProductDetailFwbFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);

        ProductDetailFwbFragment fragment = new ProductDetailFwbFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private String getID() {
        // The value read here is used as the content to render, not to look anything up.
        return getArguments().getString("id");
    }


    @Override
    protected void initView() {
        RichTextUtils.showRichHtmlWithImageUrl(mTvFeb, getID());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected int setFragmentLayoutID() {
        // The layout must contain tv_feb, because the binding requires that view.
        return R.layout.fragment_fwb;
    }
}

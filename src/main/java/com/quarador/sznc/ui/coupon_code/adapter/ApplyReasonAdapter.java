/*
 * Lists refund reasons in the same item_apply_ma row layout used for codes. It puts each reason's
 * name in the code text view and picks a checked or unchecked icon from the bean's isSelected
 * flag.
 */
package com.quarador.sznc.ui.coupon_code.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.coupon_code.bean.CodeRefundReasonBean;

import java.util.List;

/**
 * 申请退款
 */
public class ApplyReasonAdapter extends BaseQuickAdapter<CodeRefundReasonBean, BaseViewHolder> {
    public ApplyReasonAdapter(List<CodeRefundReasonBean> reasonList) {
        super(R.layout.item_apply_ma, reasonList);
    }

    @Override
    protected void convert(BaseViewHolder helper, CodeRefundReasonBean bean) {
        helper.setText(R.id.tv_code, bean.getName());

        helper.setImageResource(R.id.iv_choose, bean.isSelected() ? R.mipmap.icon_apply_ma_choose_1 : R.mipmap.icon_apply_ma_choose_0);
    }
}

/*
 * Renders one after-sale record per row in item_order_apply_sh, with an application block and a
 * handling-result block. Each block is shown only when its sub-object is present, and is then
 * filled from it. The handling-result code becomes a display label in two steps. Taps on the two
 * copy views are forwarded to the adapter's item-child click listener.
 */
package com.quarador.sznc.ui.order_apply.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.order_apply.bean.ApplyOrderDetailBean;

import java.util.List;

public class ApplyOrderSHAdapter extends BaseQuickAdapter<ApplyOrderDetailBean.RefundInfoListBean, BaseViewHolder> {


    public ApplyOrderSHAdapter(List<ApplyOrderDetailBean.RefundInfoListBean> data) {
        super(R.layout.item_order_apply_sh, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyOrderDetailBean.RefundInfoListBean helperitem) {
        // Both branches set visibility explicitly because a recycled row may still show the block
        // from a previous item.
        if(helperitem.getRefundApplyVO()==null){
            helper.setVisible(R.id.ll_sqsh,false);
        }else {
            helper.setVisible(R.id.ll_sqsh,true);
            helper.setText(R.id.tv_sh_no,helperitem.getRefundApplyVO().getRefundOrderSn());
            // Only the exact string "1" selects the received label; null or any other value shows
            // the not-received label.
            helper.setText(R.id.tv_sh_hwzt,"1".equals(helperitem.getRefundApplyVO().getReceiveStatus())?"已收到货":"未收到货");
            helper.setText(R.id.tv_sh_tkyy,helperitem.getRefundApplyVO().getReason());
            helper.setText(R.id.tv_sh_thsl,helperitem.getRefundApplyVO().getProductCount()+"");
            helper.setText(R.id.tv_sh_sqsj,helperitem.getRefundApplyVO().getCreateTime());
            helper.setText(R.id.tv_sh_bz,helperitem.getRefundApplyVO().getDescription());
        }
        if(helperitem.getRefundHandleVO()==null){
            helper.setVisible(R.id.ll_result,false);
        }else {
            helper.setVisible(R.id.ll_result,true);
            helper.setText(R.id.tv_result_pt,"1".equals(helperitem.getRefundHandleVO().getHandlePlatform())?"平台处理信息":"商家处理信息");
            helper.setText(R.id.tv_result_no,helperitem.getRefundHandleVO().getRefundOrderSn());
            //处理结果
            int i = -1;
            // A null result is replaced by "" because a switch on a null String throws; "" and any
            // value other than "0" to "4" leave i at -1.
            switch (helperitem.getRefundHandleVO().getHandleResult() == null ? "" : helperitem.getRefundHandleVO().getHandleResult()){
                case "0":
                    i = 0;
                    break;
                case "1":
                    i = 1;
                    break;
                case "2":
                    i = 2;
                    break;
                case "3":
                    i = 3;
                    break;
                case "4":
                    i = 4;
                    break;
            }
            // This default label remains when i is -1. For example, a result of "2" gives i = 2
            // and the supplier-reissue label, while a null result keeps this default.
            String cljg = "未处理";
            switch (i){
                case 0:
                    cljg = "退款";
                    break;
                case 1:
                    cljg = "退款退货";
                    break;
                case 2:
                    cljg = "供应商补发";
                    break;
                case 3:
                    cljg = "已处理 ";
                    break;
                case 4:
                    cljg = "不同意";
                    break;
            }
            helper.setText(R.id.tv_result_cljg,cljg);
            helper.setText(R.id.tv_result_tksl,helperitem.getRefundHandleVO().getReturnCount()+"");
            helper.setText(R.id.tv_result_thje,"￥"+helperitem.getRefundHandleVO().getReturnAmount());
            helper.setText(R.id.tv_result_clsj,helperitem.getRefundHandleVO().getHandleTime());
            helper.setText(R.id.tv_result_bz,helperitem.getRefundHandleVO().getHandleNote());
        }

        // Registering both ids routes their taps to the adapter's item-child click listener, which
        // receives the id of the tapped view.
        helper.addOnClickListener(R.id.tv_sh_copy).addOnClickListener(R.id.tv_result_copy);

    }



}

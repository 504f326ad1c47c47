/*
 * Binds each user code of an order into an item_apply_ma row. The code is shown in four-character
 * groups. Each row also shows either a selection icon or a status label. convert first resets the
 * icon, the label and the strike-through, and the status switch then overrides them, so a reused
 * holder keeps nothing from an earlier item.
 */
package com.quarador.sznc.ui.coupon_code.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.coupon_code.bean.OrderDetailBean;

import java.util.List;

/**
 * 申请退款
 */
public class ApplyMaAdapter extends BaseQuickAdapter<OrderDetailBean.UserCodeListBean, BaseViewHolder> {
    public ApplyMaAdapter(List<OrderDetailBean.UserCodeListBean> codeList) {
        super(R.layout.item_apply_ma, codeList);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.UserCodeListBean bean) {
        // 以"-"分组，多出的字符放在最前面
        int b = bean.getCode().length() % 4;
        int a = bean.getCode().length() / 4;
        // b is the count of leading leftover characters and a is the count of full groups. For a
        // 10-character code, b = 2 and a = 2, so f starts as the first two characters and l holds
        // the other eight. getCode() must not be null.
        String f = bean.getCode().substring(0, b);
        String l = bean.getCode().substring(b);
        for (int i = 0; i < a; i++) {
            // With no leftover characters f starts empty, so the first group goes in without a
            // separator. An 8-character code gives "1234 - 5678", while a 10-character code gives
            // "12 - 3456 - 7890".
            if (TextUtils.isEmpty(f)) {
                f = l.substring(i * 4, i * 4 + 4);
            } else {
                f = f + " - " + l.substring(i * 4, i * 4 + 4);
            }
        }

        helper.setText(R.id.tv_code, f);

        helper.setVisible(R.id.iv_choose, false);
        helper.setVisible(R.id.tv_state, true);
        TextView tvCode = helper.getView(R.id.tv_code);
        // The strike-through is cleared here because only statuses "1" and "2" set it again.
        tvCode.setPaintFlags(tvCode.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        switch (bean.getStatus()) {
            case "0":
                helper.setVisible(R.id.tv_state, false);
                // Only status "0" shows the icon, and its image follows isSelected.
                helper.setVisible(R.id.iv_choose, true);

                helper.setImageResource(R.id.iv_choose, bean.isSelected() ? R.mipmap.icon_apply_ma_choose_1 : R.mipmap.icon_apply_ma_choose_0);
                break;
            case "1":
                helper.setText(R.id.tv_state, "\u5df2\u4f7f\u7528");
                helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.colorEF173A));
                tvCode.setPaintFlags(tvCode.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                break;
            case "2":
                helper.setText(R.id.tv_state, "\u5df2\u9000\u6b3e");
                helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.color4D4D4D));
                tvCode.setPaintFlags(tvCode.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                break;
        }
    }
}

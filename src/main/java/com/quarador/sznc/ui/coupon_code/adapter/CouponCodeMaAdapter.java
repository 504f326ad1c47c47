/*
 * Binds each user code of an order into an item_coupon_code row for display only. The code is
 * shown in four-character groups, with leftover characters in a short first group. The status then
 * sets the label text and colour and whether the code is struck through. No selection icon is
 * touched here.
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
 * 优惠码
 */
public class CouponCodeMaAdapter extends BaseQuickAdapter<OrderDetailBean.UserCodeListBean, BaseViewHolder> {
    public CouponCodeMaAdapter(List<OrderDetailBean.UserCodeListBean> codeList) {
        super(R.layout.item_coupon_code, codeList);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.UserCodeListBean bean) {
        // 以"-"分组，多出的字符放在最前面
        int b = bean.getCode().length() % 4;
        // b leading characters come first and then a groups of four. For example, a 6-character
        // code gives b = 2 and a = 1, and is shown as "12 - 3456". An empty code stays empty, and
        // getCode() must not be null.
        int a = bean.getCode().length() / 4;
        String f = bean.getCode().substring(0, b);
        String l = bean.getCode().substring(b);
        for (int i = 0; i < a; i++) {
            // An empty f means the length was a multiple of four, so the first group is added
            // without the " - " separator.
            if (TextUtils.isEmpty(f)) {
                f = l.substring(i * 4, i * 4 + 4);
            } else {
                f = f + " - " + l.substring(i * 4, i * 4 + 4);
            }
        }

        helper.setText(R.id.tv_code, f);


        // Status "0" clears the label and the strike-through. Statuses "1" and "2" set a label and strike through the
        // code, with the two colours swapped relative to ApplyMaAdapter. Any other value changes
        // nothing here.
        switch (bean.getStatus()) {
            case "0":
                // Status "0" empties the label text rather than hiding the view.
                helper.setText(R.id.tv_state, "");
                ((TextView) helper.getView(R.id.tv_code)).getPaint().setFlags(((TextView) helper.getView(R.id.tv_code)).getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                break;
            case "1":
                helper.setText(R.id.tv_state, "\u5df2\u4f7f\u7528");
                helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.color4D4D4D));
                ((TextView) helper.getView(R.id.tv_code)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                break;
            case "2":
                helper.setText(R.id.tv_state, "\u5df2\u9000\u6b3e");
                helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.colorEF173A));
                ((TextView) helper.getView(R.id.tv_code)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                break;
        }
    }
}

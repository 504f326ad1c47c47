/*
 * Binds hotel room entries into item_msnf_yd rows with the image, the name, an area and bed-type
 * line, a price for purchasable rooms and a low-stock badge. The badge view caches its own default
 * text colour and background in a view tag the first time it is used. This lets a recycled row
 * that once showed the grey sold-out style be put back to its normal look.
 */
package com.quarador.sznc.ui.store.adpter;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.store.bean.HotelBean;
import com.quarador.sznc.util.Common;

import java.util.List;

public class MsnfYdAdapter extends BaseQuickAdapter<HotelBean.ListBean, BaseViewHolder> {

    public MsnfYdAdapter(List<HotelBean.ListBean> data) {
        super(R.layout.item_msnf_yd, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HotelBean.ListBean item) {

        Common.glide((RoundedImageView) holder.getView(R.id.iv_img),item.getImg());
        holder.setText(R.id.tv_name,item.getName());
        //最小面积和最大面积
        String tip = item.getMinArea()+"-"+item.getMaxArea()+"平方 | ";
        //床型 0:大床；1：双床；其他：大床/双床
        switch ( item.getBedType()){
            case "0":
                tip += "大床";
                break;
            case "1":
                tip += "双床";
                break;
            default:
                tip += "大床/双床";
        }

        // Areas 20 and 35 with bed type "1" give "20-35平方 | 双床". The bed type must not be null,
        // since a switch on a null String throws NullPointerException.
        holder.setText(R.id.tv_tip,tip);

        holder.setVisible(R.id.ll_price,"1".equals(item.getCanBuy()));

        holder.setText(R.id.tv_xj,"￥"+item.getSalePrice());

        // Stock 3 shows "剩余3间" in the default style, and stock 0 replaces that text with "已售完" in
        // grey on the f5f5f5 box. Stock of 5 or more hides the badge through the visibility call
        // below.
        if (item.getStockNum()<5){
            holder.setText(R.id.tv_sy,"剩余"+item.getStockNum()+"间");
            TextView tvSy = holder.getView(R.id.tv_sy);
            // The tag is keyed by the view's own id and is written before this code applies any
            // sold-out styling, so it holds the layout's defaults.
            if (tvSy.getTag(R.id.tv_sy) == null) {
                tvSy.setTag(R.id.tv_sy, new Object[]{tvSy.getTextColors(), tvSy.getBackground()});
            }
            if (item.getStockNum()==0){
                holder.setText(R.id.tv_sy,"已售完");
                holder.setTextColor(R.id.tv_sy,mContext.getResources().getColor(R.color.color808080));
                holder.setBackgroundRes(R.id.tv_sy,R.drawable.box_shape_f5f5f5_8dp);
            } else {
                Object[] def = (Object[]) tvSy.getTag(R.id.tv_sy);
                tvSy.setTextColor((ColorStateList) def[0]);
                tvSy.setBackground((Drawable) def[1]);
            }
        }


        holder.setVisible(R.id.tv_sy,item.getStockNum()<5);

    }
}

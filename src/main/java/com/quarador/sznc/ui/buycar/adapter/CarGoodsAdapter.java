/*
 * Binds one goods row inside a shop's cart list: image, checkbox, name, attributes, price and an
 * editable quantity. Clicks on the checkbox, plus, minus, image and row are registered as child
 * clicks for the listener that CarAdapter attaches. A typed quantity is posted straight to RxBus
 * when the keyboard's done action fires.
 */
package com.quarador.sznc.ui.buycar.adapter;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.buycar.bean.ShopCartListBean;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.RxBus;
import com.quarador.sznc.util.RxBusEvent;

import java.util.List;

public class CarGoodsAdapter extends BaseQuickAdapter<ShopCartListBean.ItemListBean, BaseViewHolder> {

    public CarGoodsAdapter(List<ShopCartListBean.ItemListBean> dataList) {
        super(R.layout.item_car_goods, dataList);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ShopCartListBean.ItemListBean data) {
        RoundedImageView roundedImageView = viewHolder.getView(R.id.iv_img);
        Common.glide(roundedImageView, data.getProductPic());
        viewHolder.setImageResource(R.id.iv_choose, data.isSelected() ? R.mipmap.icon_shop_car_choose_1 : R.mipmap.icon_shop_car_choose_0);
        viewHolder.setText(R.id.tv_name, data.getProductName());
        viewHolder.setText(R.id.tv_sku, data.getProductAttr());
        // The price text is the fullwidth yen sign followed by getPrice() as Java string
        // concatenation renders it.
        viewHolder.setText(R.id.tv_price, "￥" + data.getPrice());
        viewHolder.setText(R.id.tv_num, "" + data.getQuantity());
        viewHolder.addOnClickListener(R.id.iv_choose).addOnClickListener(R.id.iv_jian).addOnClickListener(R.id.iv_jia).addOnClickListener(R.id.iv_img).addOnClickListener(R.id.ll);
        EditText mEtNum = viewHolder.getView(R.id.tv_num);
        // Setting the listener on every bind replaces the one left from the row's previous item,
        // since an EditText holds a single editor-action listener.
        mEtNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView tv, int id, KeyEvent k) {
                // an emptied quantity field has nothing to submit
                if (id == EditorInfo.IME_ACTION_DONE && !mEtNum.getText().toString().isEmpty()) {
                    try {
                        // Typing 12 and pressing done posts RxBusEvent(5, the item id, 12, 0); a
                        // negative entry such as -3 also parses and is posted.
                        RxBus.getDefault().post(new RxBusEvent(5,data.getId(), Integer.parseInt(mEtNum.getText().toString()), 0));
                    } catch (NumberFormatException e) {
                        // a quantity that does not fit in an int is not submitted
                    }

                }
                // Returning false lets the default handling of the done action still run.
                return false;
            }
        });
    }
}

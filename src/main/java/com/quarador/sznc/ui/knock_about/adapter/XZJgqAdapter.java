/*
 * Binds each item of an icon list to a cell showing its name and its icon image, which is loaded
 * through Common.glide.
 */
package com.quarador.sznc.ui.knock_about.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.knock_about.bean.XZKingKongListBean;
import com.quarador.sznc.util.Common;

import java.util.List;

public class XZJgqAdapter extends BaseQuickAdapter<XZKingKongListBean, BaseViewHolder> {
    public XZJgqAdapter(List<XZKingKongListBean> list) {
        super(R.layout.item_jgq_zz, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, XZKingKongListBean item) {
        helper.setText(R.id.item_text, item.getName());
        ImageView iv = helper.getView(R.id.iv);

        // The icon value goes straight to Common.glide with no splitting, unlike the listing
        // adapters, so it must already be a single image reference.
        Common.glide(iv, item.getIcon());

    }
}

/*
 * Shows a list of ProductDetailBean.ListBean entries as label chips, drawing each one in the
 * highlighted color and outline when its isSelect flag is true and in grey otherwise. A tap is
 * passed with the adapter position to an optional listener. The adapter never changes the
 * selection flags itself, so the caller must update the items and refresh the adapter for the
 * highlight to move.
 */
package com.quarador.sznc.ui.shop.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarador.sznc.R;
import com.quarador.sznc.ui.shop.bean.ProductDetailBean;

import java.util.List;

public class ChooseGgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    /**
     * Held by reference, not copied, so changes the caller makes to this list show up after the
     * next notify call; getItemCount calls size() on it, so a null list throws.
     */
    private List<ProductDetailBean.ListBean> list;

    private OnItemClickListener onItemClickListener;

    public ChooseGgAdapter(Context context, List<ProductDetailBean.ListBean> list){
        this.list = list;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item is inflated with a null parent, so the layout params on the item layout's root
        // are not measured against the RecyclerView.
        return new MyHolder(View.inflate(context,R.layout.item_label_flow_main_show,null));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ((MyHolder)holder).text.setText(list.get(position).getStandardsName());
        ((MyHolder)holder).text.setTextColor(list.get(position).isSelect() ? context.getResources().getColor(R.color.color21d087) : context.getResources().getColor(R.color.colorb2b2b2));
        ((MyHolder)holder).text.setBackgroundResource(list.get(position).isSelect() ? R.drawable.box_shape_21d087_1a21d087_17dp : R.drawable.box_hollow_cccccc_19dp);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read when the tap happens instead of using the bound
                    // position, so it stays right after items shift; it can be NO_POSITION (-1) if
                    // the row was just removed.
                    onItemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder{

        private TextView text;

        public MyHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.flow_text);
        }
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * The click handler reads this field on each tap, so it can be set before or after binding;
     * null turns callbacks off.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}

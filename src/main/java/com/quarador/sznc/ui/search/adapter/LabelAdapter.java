/*
 * Shows a list of HistoryListBean entries as text chips, one per item, and reports taps to an
 * optional listener. The listener is read at click time, so it can be set or replaced after rows
 * are bound. With no listener set, taps are ignored.
 */
package com.quarador.sznc.ui.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quarador.sznc.R;
import com.quarador.sznc.ui.search.bean.HistoryListBean;

import java.util.List;

public class LabelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<HistoryListBean> list;
    private Context context;

    public LabelAdapter(Context context, List<HistoryListBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with no parent, so layout params declared on the item's root in XML are not
        // applied.
        return new MyHolder(View.inflate(context, R.layout.item_label_flow_main_show, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MyHolder) holder).text.setText(list.get(position).getSearchContent());
        // Every bind attaches a new listener, replacing the one left from the item this recycled
        // row showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // getAdapterPosition is read at click time, so it reflects moves since
                    // binding. It can be RecyclerView.NO_POSITION if the item has been removed.
                    onItemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private TextView text;

        public MyHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.flow_text);
        }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}

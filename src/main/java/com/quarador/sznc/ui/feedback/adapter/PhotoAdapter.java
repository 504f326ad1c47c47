/*
 * Shows the selected photos as tiles, followed by one add tile while fewer than maxSize photos are
 * chosen. The list passed in is read directly on every count and bind, so the caller edits it and
 * then notifies the adapter. A tap on a tile's delete icon or image reports that tile's position,
 * and a tap on the add tile calls the add listener; the caller does the actual picking, removing
 * or previewing.
 */
package com.quarador.sznc.ui.feedback.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.luck.picture.lib.entity.LocalMedia;
import com.quarador.sznc.R;

import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;
    onAddPicClickListener mOnAddPicClickListener;
    onDelPicClickListener onDelPicClickListener;
    onTouchPicClickListener mOnTouchPicClickListener;
    List<LocalMedia> mAllSelectPhotoList;
    /**
     * ONE_ITEM marks a photo tile and TWO_ITEM the trailing add tile.
     */
    private static final int ONE_ITEM = 0;
    private static final int TWO_ITEM = 1;
    // 最多可上传4张图片
    private int maxSize = 4;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface onDelPicClickListener {
        void onDelPicClick(int i);
    }

    public interface onTouchPicClickListener {
        void onTouchPicClick(int i);
    }

    public PhotoAdapter(Context mContext, List<LocalMedia> allSelectPhotoList, onAddPicClickListener onAddPicClickListener, onDelPicClickListener onDelPicClickListener, onTouchPicClickListener onTouchPicClickListener) {
        this.mContext = mContext;
        this.mOnAddPicClickListener = onAddPicClickListener;
        this.mAllSelectPhotoList = allSelectPhotoList;
        this.onDelPicClickListener = onDelPicClickListener;
        this.mOnTouchPicClickListener = onTouchPicClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == ONE_ITEM) {
            view = View.inflate(parent.getContext(), R.layout.item_photo, null);
            return new OneHolder(view);
        } else {
            view = View.inflate(parent.getContext(), R.layout.item_photo_add, null);
            return new TwoHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // A photo holder loads the path of the LocalMedia at the same index through Glide. The add
        // tile sits at position size, so the list is never read for it.
        if (holder instanceof OneHolder) {
            Glide.with(mContext)
                    .load(mAllSelectPhotoList.get(position).getPath())
                    .into(((OneHolder) holder).ivImage);

            ((OneHolder) holder).ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDelPicClickListener != null) {
                        onDelPicClickListener.onDelPicClick(position);
                    }
                }
            });
            ((OneHolder) holder).ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnTouchPicClickListener != null) {
                        mOnTouchPicClickListener.onTouchPicClick(position);
                    }

                }
            });
        } else {
            ((TwoHolder) holder).ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Adds one slot for the add tile while the list is below maxSize. With maxSize 4, three
        // photos give 4 items, the last being the add tile. Four photos give 4 items and no add
        // tile. An empty list gives 1 item, the add tile alone.
        if (mAllSelectPhotoList.size() <= maxSize-1) {
            return mAllSelectPhotoList.size() + 1;
        } else {
            return mAllSelectPhotoList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The add tile is only the slot just past the last photo, and only when that slot is not
        // maxSize, which matches getItemCount. With 2 photos, position 2 is TWO_ITEM. With 4
        // photos and maxSize 4, no position reaches 4.
        if (mAllSelectPhotoList.size() == position && position != maxSize) {
            return TWO_ITEM;
        } else {
            return ONE_ITEM;
        }
    }

    class OneHolder extends RecyclerView.ViewHolder {

        private final ImageView ivDelete;
        private final ImageView ivImage;

        public OneHolder(View view) {
            super(view);
            ivImage = (ImageView) view.findViewById(R.id.iv_image);
            ivDelete = (ImageView) view.findViewById(R.id.iv_delete);
        }
    }

    class TwoHolder extends RecyclerView.ViewHolder {

        private final ImageView ivAdd;

        public TwoHolder(View view) {
            super(view);
            ivAdd = (ImageView) view.findViewById(R.id.iv_add);
        }
    }

    /**
     * Does not notify the adapter, so a new limit shows only after the next notify or rebind.
     */
    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }
}

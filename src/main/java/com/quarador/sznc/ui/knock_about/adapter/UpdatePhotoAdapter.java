/*
 * Shows picked local media as a grid of thumbnails followed by one add tile while there is room
 * below maxSize. The list is stored by reference, and every count and view-type decision reads it
 * live, so the owner must notify the adapter after changing it. Taps are not acted on here: add,
 * delete and image taps are forwarded to the three listener interfaces with the bound position,
 * and the caller decides what to do, such as removing an item.
 */
package com.quarador.sznc.ui.knock_about.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.luck.picture.lib.entity.LocalMedia;
import com.quarador.sznc.R;

import java.util.List;

public class UpdatePhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes: ONE_ITEM is a thumbnail row and TWO_ITEM is the trailing add tile.
     */
    private static final int ONE_ITEM = 0;
    private static final int TWO_ITEM = 1;
    /**
     * Upper limit of photos; once the list holds this many, the add tile disappears. It defaults
     * to 4 and can be changed with setMaxSize.
     */
    private int maxSize = 4;
    Context mContext;
    List<LocalMedia> mAllSelectPhotoList;
    onAddPicClickListener mOnAddPicClickListener;
    onDelPicClickListener onDelPicClickListener;
    onTouchPicClickListener mOnTouchPicClickListener;


    public UpdatePhotoAdapter(Context mContext, List<LocalMedia> mAllSelectPhotoList, onAddPicClickListener onAddPicClickListener, onDelPicClickListener onDelPicClickListener, onTouchPicClickListener onTouchPicClickListener) {
        this.mContext = mContext;
        this.mOnAddPicClickListener = onAddPicClickListener;
        this.mAllSelectPhotoList = mAllSelectPhotoList;
        this.onDelPicClickListener = onDelPicClickListener;
        this.mOnTouchPicClickListener = onTouchPicClickListener;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Each view type maps to its own layout and holder, which onBindViewHolder tells apart
        // with instanceof.
        if (viewType == ONE_ITEM) {
            view = View.inflate(parent.getContext(), R.layout.item_photo, null);
            return new OneHolder(view);
        } else {
            view = View.inflate(parent.getContext(), R.layout.item_photo_add, null);
            return new TwoHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof OneHolder) {
            // Thumbnail positions are always below the list size here, because the add tile takes
            // the position equal to the size.
            RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(mContext).load(mAllSelectPhotoList.get(position)
                    .getPath());
            drawableRequestBuilder.into(((OneHolder) holder).ivImage);
            ((OneHolder) holder).ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position passed is the one captured when this row was bound. Each
                    // listener is optional, and a null one makes the tap do nothing.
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
        // With the default maxSize of 4, 0 to 3 photos give size + 1 items with the add tile last,
        // so 2 photos give 3 items. Four photos give exactly 4 items and no add tile.
        if (mAllSelectPhotoList.size() <= maxSize - 1) {
            return mAllSelectPhotoList.size() + 1;
        } else {
            return mAllSelectPhotoList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the slot right after the last photo is the add tile, and not when that slot equals
        // maxSize. With maxSize 4 and 2 photos, positions 0 and 1 are thumbnails and position 2 is
        // the add tile.
        if (mAllSelectPhotoList.size() == position && position != maxSize) {
            return TWO_ITEM;
        } else {
            return ONE_ITEM;
        }
    }

    /**
     * getItemCount and getItemViewType read this on every call, so a new limit shows once the list
     * is redrawn.
     */
    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * Called when the add tile is tapped. It takes no position because there is at most one add
     * tile.
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    /**
     * Receives the position of the thumbnail whose delete icon was tapped; the adapter removes
     * nothing itself.
     */
    public interface onDelPicClickListener {
        void onDelPicClick(int i);
    }

    public interface onTouchPicClickListener {
        void onTouchPicClick(int i);
    }

    /**
     * Holder for a thumbnail row, caching the image view and its delete icon.
     */
    class OneHolder extends RecyclerView.ViewHolder {
        private final ImageView ivImage;
        private final ImageView ivDelete;

        public OneHolder(View view) {
            super(view);
            this.ivImage = view.findViewById(R.id.iv_image);
            this.ivDelete = view.findViewById(R.id.iv_delete);
        }
    }

    class TwoHolder extends RecyclerView.ViewHolder {
        private final ImageView ivAdd;

        public TwoHolder(View view) {
            super(view);
            this.ivAdd = view.findViewById(R.id.iv_add);
        }
    }

}

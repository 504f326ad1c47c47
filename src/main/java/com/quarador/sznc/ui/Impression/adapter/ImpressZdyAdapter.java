/*
 * Supplies image views to an AbsListView for a list of image addresses. A full-width view is
 * created only when no view is recycled, and every call loads the address through Common.glide.
 */
package com.quarador.sznc.ui.Impression.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.quarador.sznc.util.Common;

import java.util.List;

/**
 * Shows one image a row, full width, for the image list of an impression detail entry.
 */
public class ImpressZdyAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mList;

    public ImpressZdyAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows instead of an exception.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is always an ImageView built below, so the cast holds. Its layout
        // settings carry over and only the image is reloaded.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(mContext);
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The height follows the picture's own proportions.
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        Common.glide(imageView, mList.get(position));
        return imageView;
    }
}

/*
 * Shows a single image full screen. The factory stores the URL in the fragment arguments, and
 * initView reads it back and paints the container black. initData then loads the image into the
 * view with Glide, using the url field that initView sets, so it loads nothing if it runs before
 * initView.
 */
package com.quarador.sznc.ui.exciting_events.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseFragment;

/**
 * 查看大图fm
 */
public class ShowBigImageFragment extends BaseFragment{
    @BindView(R.id.newimageview)
    ImageView newImageView;
    private String url;
    @BindView(R.id.container)
    RelativeLayout container;
    /**
     * Keeping the URL in the arguments bundle lets it survive the system recreating the fragment.
     */
    public static ShowBigImageFragment getInstance(String url){
        ShowBigImageFragment fragment = new ShowBigImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }
    private String getUrl(){

        // Arguments exist only when the fragment came from getInstance, and a missing key yields
        // null.
        return getArguments().getString("url",null);


    }
    @Override
    protected void initView() {
        container.setBackgroundColor(0xff000000);
        url=getUrl();
    }

    @Override
    protected void initData() {
        if (url != null && !TextUtils.isEmpty(url)) {

            // Both the memory and disk caches are bypassed, so each opening fetches the image
            // again. A failed load shows icon_load_err.
            Glide.with(getActivity())//activity转上下文
                    .load(url)
                    .error(R.mipmap.icon_load_err)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)

                    .into(newImageView);
        }

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected int setFragmentLayoutID() {
        return R.layout.fragment_show_big_image;
    }
}

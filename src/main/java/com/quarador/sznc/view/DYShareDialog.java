/*
 * Bottom sheet for sharing a poster. onCreate loads the image at imageUrl() into the preview, and
 * onClick sends the three buttons to savePoster, openDouyin or dismiss. savePoster fetches the
 * same URL again as a Bitmap, inserts it into the device's image store and reports the result with
 * a toast. openDouyin launches the app of DOUYIN_PACKAGE and closes the sheet only when that
 * launch happens. mActivity, not the dialog's own context, is used for every image load, toast and
 * package lookup.
 */
package com.quarador.sznc.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.base.bean.ShareInfoBean;

/**
 * Douyin share sheet: shows the share poster (ShareImgInfoBean.getImgUrl()), saves it to the
 * gallery, and opens the Douyin app, where the user posts the saved picture.
 */
public class DYShareDialog extends Dialog implements View.OnClickListener {
    /**
     * Package looked up by openDouyin; when no installed app has it, getLaunchIntentForPackage
     * returns null and only a toast is shown.
     */
    private static final String DOUYIN_PACKAGE = "com.ss.android.ugc.aweme";

    private final Activity mActivity;
    private final ShareInfoBean.ShareImgInfoBean mBean;

    /**
     * context and themeResId go to Dialog, and activity is kept for image loads, toasts and
     * starting the other app. bean may be null, in which case imageUrl() returns null.
     */
    public DYShareDialog(Context context, int themeResId, Activity activity, ShareInfoBean.ShareImgInfoBean bean) {
        super(context, themeResId);
        mActivity = activity;
        mBean = bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dy_share_dialog);
        // Pinned to the bottom edge and widened to MATCH_PARENT, so the sheet spans the screen
        // width.
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);

        ImageView image = findViewById(R.id.dy_share_dialog_image);
        String url = imageUrl();
        // Without a usable URL the preview shows the error icon directly and no load is started.
        if (url != null) {
            Glide.with(mActivity).load(url).placeholder(R.mipmap.icon_loading).error(R.mipmap.icon_load_err).into(image);
        } else {
            image.setImageResource(R.mipmap.icon_load_err);
        }
        findViewById(R.id.dy_share_dialog_save).setOnClickListener(this);
        findViewById(R.id.dy_share_dialog_open).setOnClickListener(this);
        findViewById(R.id.dy_share_dialog_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any click that is neither save nor open (here the cancel button) closes the dialog.
        int id = v.getId();
        if (id == R.id.dy_share_dialog_save) {
            savePoster();
        } else if (id == R.id.dy_share_dialog_open) {
            openDouyin();
        } else {
            dismiss();
        }
    }

    private String imageUrl() {
        if (mBean == null || TextUtils.isEmpty(mBean.getImgUrl())) {
            return null;
        }
        String url = mBean.getImgUrl();
        return url.startsWith("http") ? url : "http://" + url;
    }

    private void savePoster() {
        String url = imageUrl();
        if (url == null) {
            Toast.makeText(mActivity, "没有可保存的图片", Toast.LENGTH_SHORT).show();
            return;
        }
        // Loads the poster a second time, now as a Bitmap; exactly one toast follows, from either
        // onResourceReady or onLoadFailed.
        Glide.with(mActivity).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                String saved = null;
                try {
                    // insertImage returns the new entry's URI string, or null when the insert
                    // fails. A RuntimeException also leaves saved null, so both cases count as
                    // failure. The current time in milliseconds makes each save's title distinct.
                    saved = MediaStore.Images.Media.insertImage(mActivity.getContentResolver(), resource,
                            "sznc_share_" + System.currentTimeMillis(), null);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                Toast.makeText(mActivity, saved != null ? "图片已保存到相册" : "图片保存失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                Toast.makeText(mActivity, "图片保存失败", Toast.LENGTH_SHORT).show();
            }

            // Nothing to release here, because the bitmap is used only inside onResourceReady.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private void openDouyin() {
        Intent intent = mActivity.getPackageManager().getLaunchIntentForPackage(DOUYIN_PACKAGE);
        if (intent == null) {
            Toast.makeText(mActivity, "尚未安装抖音", Toast.LENGTH_SHORT).show();
            return;
        }
        // The sheet is dismissed only after a successful launch; on the not-installed path it
        // stays open.
        mActivity.startActivity(intent);
        dismiss();
    }
}

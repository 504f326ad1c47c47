/*
 * Builds the same kind of dialog as DialogBuilder, but inflates pic_dialog_builder and adds a
 * picture and a version line. Chained setters only store values, and build() shows each optional
 * part only when it has content. The card background comes from DialogBuilder.roundedWhite, and
 * DialogBuilder.fitWindow gives a transparent window at 80% of screen width. Each build() creates
 * a fresh Dialog from the current fields.
 */
package com.quarador.sznc.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarador.sznc.R;

/**
 * Builds a dialog with a picture on top, a title, a version line and a message (the app update
 * prompt), a sure button and an optional cancel button. Each button closes the dialog and then
 * runs its listener.
 */
public class PicDialogBuilder {
    private final Context context;
    private String title;
    private String version;
    private String message;
    private String sureText;
    private String cancelText;
    /**
     * 0 means no picture; build() then leaves the image view as the layout defines it.
     */
    private int imageRes;
    private View.OnClickListener sureListener;
    private View.OnClickListener cancelListener;

    public PicDialogBuilder(Context context) {
        this.context = context;
    }

    public PicDialogBuilder title(String title) {
        this.title = title;
        return this;
    }

    /**
     * Shown as "V" + version.
     */
    public PicDialogBuilder version(String version) {
        this.version = version;
        return this;
    }

    public PicDialogBuilder message(String message) {
        this.message = message;
        return this;
    }

    public PicDialogBuilder sureText(String sureText) {
        this.sureText = sureText;
        return this;
    }

    public PicDialogBuilder cancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    /**
     * The picture, a drawable or mipmap resource.
     */
    public PicDialogBuilder imgurl(int imageRes) {
        // Passing 0 leaves the picture out of the next build.
        this.imageRes = imageRes;
        return this;
    }

    public PicDialogBuilder setSureOnClickListener(View.OnClickListener listener) {
        this.sureListener = listener;
        return this;
    }

    public PicDialogBuilder setCancelOnClickListener(View.OnClickListener listener) {
        this.cancelListener = listener;
        return this;
    }

    /**
     * The dialog, not yet shown. Tapping outside does not close it.
     */
    public Dialog build() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.pic_dialog_builder, null);
        view.setBackground(DialogBuilder.roundedWhite(context));
        // Clipping to the outline given by the rounded background keeps the top picture inside the
        // rounded corners.
        view.setClipToOutline(true);

        ImageView ivImage = view.findViewById(R.id.pic_dialog_builder_image);
        TextView tvTitle = view.findViewById(R.id.pic_dialog_builder_title);
        TextView tvVersion = view.findViewById(R.id.pic_dialog_builder_version);
        TextView tvMessage = view.findViewById(R.id.pic_dialog_builder_message);
        TextView tvSure = view.findViewById(R.id.pic_dialog_builder_sure);
        TextView tvCancel = view.findViewById(R.id.pic_dialog_builder_cancel);
        View divider = view.findViewById(R.id.pic_dialog_builder_divider);

        // Each optional part becomes visible only when set; otherwise it keeps the visibility the
        // layout gives it.
        if (imageRes != 0) {
            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageResource(imageRes);
        }
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(version)) {
            tvVersion.setVisibility(View.VISIBLE);
            tvVersion.setText("V" + version);
        }
        if (!TextUtils.isEmpty(message)) {
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(message);
            // Lets a long message scroll inside its text view when the layout limits its height.
            tvMessage.setMovementMethod(new ScrollingMovementMethod());
        }
        // A null or empty sureText falls back to the default label.
        tvSure.setText(TextUtils.isEmpty(sureText) ? "确定" : sureText);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss first, then the listener, in the same order as DialogBuilder.
                dialog.dismiss();
                if (sureListener != null) {
                    sureListener.onClick(v);
                }
            }
        });
        // With no cancel text, the button and the divider are both hidden, so the sure button
        // stands alone.
        if (TextUtils.isEmpty(cancelText)) {
            tvCancel.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else {
            tvCancel.setText(cancelText);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (cancelListener != null) {
                        cancelListener.onClick(v);
                    }
                }
            });
        }

        // The window is sized only after the content is set.
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        DialogBuilder.fitWindow(dialog, context);
        return dialog;
    }
}

/*
 * Builds a confirm dialog through chained setters that only store values. build() then inflates
 * dialog_builder, shows only the parts that were set and wires the buttons. Each build() call
 * makes a new Dialog from the builder's current fields, so one builder can be built again.
 * roundedWhite and fitWindow are package-level helpers that PicDialogBuilder reuses for the same
 * card background and window width. linkParts gives each 《…》 part of the message a link colour,
 * but only when a message listener is set.
 */
package com.quarador.sznc.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quarador.sznc.R;

/**
 * Builds a confirm dialog: optional title and message, a sure button and an optional cancel
 * button. Each button closes the dialog and then runs its listener. A message listener makes the
 * message tappable (the dialog stays open) and colours its 《…》 parts as links.
 */
public class DialogBuilder {
    private final Context context;
    private String title;
    private String message;
    private String sureText;
    private String cancelText;
    private View.OnClickListener sureListener;
    private View.OnClickListener cancelListener;
    /**
     * When set, the message gets link colouring and this listener. Tapping the message does not
     * dismiss the dialog.
     */
    private View.OnClickListener msgListener;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public DialogBuilder title(String title) {
        this.title = title;
        return this;
    }

    public DialogBuilder message(String message) {
        this.message = message;
        return this;
    }

    public DialogBuilder sureText(String sureText) {
        this.sureText = sureText;
        return this;
    }

    /**
     * Without a cancel text the dialog has only the sure button.
     */
    public DialogBuilder cancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public DialogBuilder setSureOnClickListener(View.OnClickListener listener) {
        this.sureListener = listener;
        return this;
    }

    public DialogBuilder setCancelOnClickListener(View.OnClickListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public DialogBuilder setMsgOnClickListener(View.OnClickListener listener) {
        this.msgListener = listener;
        return this;
    }

    /**
     * The dialog, not yet shown. Tapping outside does not close it.
     */
    public Dialog build() {
        // The button listeners below capture this dialog, so each can dismiss it before calling
        // its own listener.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_builder, null);
        // The inflated view carries the rounded card. fitWindow later makes the window background
        // transparent so the corners show.
        view.setBackground(roundedWhite(context));

        TextView tvTitle = view.findViewById(R.id.dialog_builder_title);
        TextView tvMessage = view.findViewById(R.id.dialog_builder_message);
        TextView tvSure = view.findViewById(R.id.dialog_builder_sure);
        TextView tvCancel = view.findViewById(R.id.dialog_builder_cancel);
        View divider = view.findViewById(R.id.dialog_builder_divider);

        // Title and message keep the layout's own visibility unless they hold text; null and ""
        // both count as empty.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(message)) {
            tvMessage.setVisibility(View.VISIBLE);
            if (msgListener != null) {
                tvMessage.setText(linkParts(message));
                tvMessage.setOnClickListener(msgListener);
            } else {
                tvMessage.setText(message);
            }
        }
        // A null or empty sureText falls back to the default label.
        tvSure.setText(TextUtils.isEmpty(sureText) ? "确定" : sureText);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first and the listener runs second. A listener that
                // opens another dialog or finishes the activity therefore acts after this one is
                // gone.
                dialog.dismiss();
                if (sureListener != null) {
                    sureListener.onClick(v);
                }
            }
        });
        // With no cancel text, both the cancel button and the divider between the buttons are
        // hidden, leaving the sure button alone. cancelListener is then never attached.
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

        // Window setup follows setContentView; fitWindow returns without change if the dialog has
        // no window.
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        fitWindow(dialog, context);
        return dialog;
    }

    /**
     * White background with 10 dp corners.
     */
    static GradientDrawable roundedWhite(Context context) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        // 10 dp converted to pixels with the display density, e.g. 30 px at density 3.
        background.setCornerRadius(10 * context.getResources().getDisplayMetrics().density);
        return background;
    }

    /**
     * Transparent window, 80% of the screen width.
     */
    static void fitWindow(Dialog dialog, Context context) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        // 80% of the screen width in pixels, truncated: a 1080 px wide screen gives 864 px. The
        // height keeps the window's own value.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
        window.setAttributes(lp);
    }

    /**
     * Colours each run from a 《 to the next 》 after it, both marks included. The search for the
     * next 《 starts at the closing mark. A 《 with no later 》 ends the loop and stays plain, so
     * "a《b》c《d" colours only "《b》".
     */
    private static SpannableString linkParts(String message) {
        SpannableString text = new SpannableString(message);
        int start = message.indexOf('《');
        while (start >= 0) {
            int end = message.indexOf('》', start);
            if (end < 0) {
                break;
            }
            text.setSpan(new ForegroundColorSpan(Color.parseColor("#49A9F1")), start, end + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = message.indexOf('《', end);
        }
        return text;
    }
}

package com.quarador.sznc.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.quarador.sznc.R;

/**
 * The one loading dialog of the app: showing a new one closes the one before.
 */
public class LoadingDialog {
    private static Dialog loadingDialog;

    /**
     * Shows a spinner with tips. cancelable lets the back key close it.
     */
    public static synchronized void showLoadingDialog(Context context, String tips, boolean cancelable) {
        closeLoadingDialog();
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#B3000000"));
        background.setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
        view.setBackground(background);
        TextView tvTips = view.findViewById(R.id.loading_dialog_tips);
        tvTips.setText(tips);

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
        }
        dialog.show();
        loadingDialog = dialog;
    }

    /**
     * Closes the loading dialog if one is showing.
     */
    public static synchronized void closeLoadingDialog() {
        if (loadingDialog != null) {
            try {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            } catch (RuntimeException e) {
                // Its window is already gone with its activity.
            }
            loadingDialog = null;
        }
    }
}

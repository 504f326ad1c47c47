package com.quarador.sznc.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts shared by the base screens.
 */
public class MyToast {
    private static final String ERROR_TEXT = "网络或服务器异常，请稍后重试";

    /**
     * The generic toast for a network or server failure.
     */
    public static void showError(Context context) {
        Toast.makeText(context, ERROR_TEXT, Toast.LENGTH_SHORT).show();
    }
}

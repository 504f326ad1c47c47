/*
 * Maps server replies and transport errors onto two abstract hooks that subclasses implement:
 * onSuccess for data and onFailure for a user-facing message. onResponse reads the code of a
 * ResponseBean, and onFailure(Throwable) sorts exceptions by class. Codes 401 and 402 on either
 * path clear login state and open ThirdLoginActivity in a new task instead of calling onFailure,
 * so the caller gets no callback in that case.
 */
package com.quarador.sznc.network;

import android.content.Intent;
import android.util.Log;

import com.quarador.sznc.base.MyApplication;
import com.quarador.sznc.ui.login.ThirdLoginActivity;
import com.quarador.sznc.util.AppManager;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.MSPUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public abstract class ApiCallBack<T> {
    public void onResponse(ResponseBean<T> body) {
        if (body == null) {
            onFailure("系统错误");
            return;
        }
        // A 200 reply reaches onSuccess whether or not data is present, so subclasses must accept
        // a null t.
        if (body.getCode() == 200) {
            if (body.getData() != null) {
                onSuccess(body.getData(), body.getMsg());
            } else {
                onSuccess(null, body.getMsg());
            }
        } else if (body.getCode() == 400) {
            onFailure(body.getMsg());
        } else if (body.getCode() == 402 || body.getCode() == 401) {
            // Login restarts only when AppManager.selectActivity returns true for
            // ThirdLoginActivity. Only is_login is reset here; login_type and login_token are
            // kept, unlike the exception path below.
            if (AppManager.selectActivity(ThirdLoginActivity.class)) {
                MSPUtils.put("is_login", false);
                Intent intent = new Intent(MyApplication.getContext(), ThirdLoginActivity.class);
                intent.putExtra("msg", "token过期,请重新登录");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getContext().startActivity(intent);
            }
        } else {
            onFailure(body.getMsg());
        }
    }

    public void onFailure(Throwable throwable) {
        throwable.printStackTrace();
        Log.e("log", "throwable" + throwable.getMessage() + "," + throwable.toString());
        // For HTTP errors, 401 and 402 lead to login and any other code except 200 reports the
        // server message. A 200 here produces no callback.
        if (throwable instanceof HttpException) {
            int code = ((HttpException) throwable).code();
            if (code == 402 || code == 401) {
                // The login screen opens only when it is not already in the foreground, which
                // avoids stacking it. CLEAR_TASK then drops the existing back stack.
                boolean isForeground = Common.isForeground(MyApplication.getContext(), ThirdLoginActivity.class.getName());
                if (!isForeground) {
                    MSPUtils.put("is_login", false);
                    MSPUtils.put("login_type", "");
                    MSPUtils.put("login_token", "");
                    Intent intent = new Intent(MyApplication.getContext(), ThirdLoginActivity.class);
                    intent.putExtra("msg", "token过期,请重新登录");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    MyApplication.getContext().startActivity(intent);
                }
            } else if (code != 200) {
                onFailure("服务器问题");
            }
        } else if (throwable instanceof ConnectException) { // 连接异常
            onFailure("网络问题");
        } else if (throwable instanceof SocketTimeoutException) {
            onFailure("网络问题");
        } else if (throwable instanceof MyAPIException) {
            onFailure(throwable.getMessage());
        }else if (throwable instanceof UnknownHostException){
            onFailure("网络问题");
        } else {
            // Any other throwable gets the generic server message.
            onFailure("服务器问题");
        }
    }

    /**
     * 处理逻辑onSuccess(T t)
     *
     * @param t
     */
    protected abstract void onSuccess(T t, String msg);

    /**
     * 错误处理
     *
     * @param error
     */
    protected abstract void onFailure(String error);
}

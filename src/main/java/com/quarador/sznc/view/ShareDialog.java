/*
 * Shows a full-width sheet with six tappable options, anchored to the bottom of the screen.
 * onCreate sets the gravity, inflates the dialog_share layout, widens the window, and then
 * registers the dialog itself as the click handler for each option. onClick maps the tapped view's
 * id to one callback on the listener passed to setOnclickListener, then dismisses the dialog after
 * any tap. Without a listener, taps only close the dialog.
 */
package com.quarador.sznc.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.quarador.sznc.R;

public class ShareDialog extends Dialog implements View.OnClickListener{

    TextView mDialogTvWechat;
    TextView mDialogTvMoment;
    TextView mDialogTvDy;
    TextView mDialogTvQq;
    TextView mDialogTvZone;
    TextView mDialogTvCancel;

    public ShareDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_share);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // This is the raw display width in pixels, so on a 1080-pixel-wide screen lp.width is 1080
        // and the sheet spans edge to edge instead of the theme's default dialog width.
        lp.width = display.getWidth();
        getWindow().setAttributes(lp);
        initView();
    }

    /**
     * This must run after setContentView, because findViewById searches the inflated layout;
     * called earlier it returns null and setOnClickListener throws.
     */
    private void initView() {
        mDialogTvWechat = (TextView) findViewById(R.id.dialog_tv_wechat);
        mDialogTvMoment = (TextView) findViewById(R.id.dialog_tv_moment);
        mDialogTvDy = (TextView) findViewById(R.id.dialog_tv_dy);
        mDialogTvQq = (TextView) findViewById(R.id.dialog_tv_qq);
        mDialogTvZone = (TextView) findViewById(R.id.dialog_tv_zone);
        mDialogTvCancel = (TextView) findViewById(R.id.dialog_tv_cancel);
        mDialogTvWechat.setOnClickListener(this);
        mDialogTvMoment.setOnClickListener(this);
        mDialogTvDy.setOnClickListener(this);
        mDialogTvQq.setOnClickListener(this);
        mDialogTvZone.setOnClickListener(this);
        mDialogTvCancel.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dialog_tv_cancel:
                // Cancel fires no callback and only reaches the shared dismiss below.
                break;
            case R.id.dialog_tv_dy:
                if(onclickListener != null){
                    onclickListener.onDy();
                }
                break;
            case R.id.dialog_tv_moment:
                if(onclickListener != null){
                    onclickListener.onMoment();
                }
                break;
            case R.id.dialog_tv_qq:
                if(onclickListener != null){
                    onclickListener.onQQ();
                }
                break;
            case R.id.dialog_tv_wechat:
                if(onclickListener != null){
                    onclickListener.onWechat();
                }
                break;
            case R.id.dialog_tv_zone:
                if(onclickListener != null){
                    onclickListener.onZone();
                }
                break;
            default:
                break;
        }
        // This runs for every id, so each option both fires its callback and closes the dialog.
        this.dismiss();
    }

    /**
     * This stays null until setOnclickListener is called, which is why each case checks it first.
     */
    private OnclickListener onclickListener;

    public interface OnclickListener{
        void onWechat();
        void onMoment();
        void onDy();
        void onQQ();
        void onZone();
    }

    public void setOnclickListener(OnclickListener onclickListener){
        this.onclickListener = onclickListener;
    }
}

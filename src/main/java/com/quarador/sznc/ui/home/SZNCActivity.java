/*
 * A screen with a back icon and one other tappable view, iv_dp, that opens StoreDetialActivity for
 * a fixed store id. At setup, the top placeholder view is sized to the status bar height.
 */
package com.quarador.sznc.ui.home;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.ui.store.StoreDetialActivity;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.WidgetController;

public class SZNCActivity extends BaseActivity {

    @BindView(R.id.view_status)
    View mViewStatus;

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_sznc;
    }

    @Override
    protected int setTittleColor() {
        return R.color.transparent;
    }


    @Override
    protected void initView() {
        // Uses Common.getStatusBarHeight() for mViewStatus, so the placeholder takes up the status
        // bar's height above the content.
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back, R.id.iv_dp})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_dp:
                // The store id is a constant string put under the "id" extra; other views reaching
                // OnClick fall to default and do nothing.
                startActivity(new Intent(SZNCActivity.this, StoreDetialActivity.class).putExtra("id", "1393159319244083201"));
                break;
            default:
                break;
        }
    }
}

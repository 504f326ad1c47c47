package com.quarador.sznc.ui.order;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.ui.order.fragment.OrderListFragment;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.WidgetController;

/**
 * The user's orders in after-sales (status "5"). The rows, their buttons, paging and refresh are
 * those of the order list, so the same OrderListFragment is shown here for that one status.
 */
public class ApplyListActicity extends BaseActivity {
    @BindView(R.id.view_status)
    View mViewStatus;

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_apply_list;
    }

    @Override
    protected int setTittleColor() {
        return R.color.colorWhite;
    }

    @Override
    protected void initView() {
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
        // A recreated activity gets its fragment back from the manager, so it is added only once.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, OrderListFragment.newInstance("5"))
                    .commit();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.iv_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }
}

/*
 * A fragment form of the SZNC screen with no back icon: only iv_dp opens StoreDetialActivity for a
 * fixed store id. The status placeholder is sized to the status bar.
 */
package com.quarador.sznc.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseFragment;
import com.quarador.sznc.ui.store.StoreDetialActivity;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.WidgetController;

public class SZNCFragment extends BaseFragment{

    @BindView(R.id.view_status)
    View mViewStatus;

    /**
     * Creates the fragment with an empty arguments Bundle; no values are read from it.
     */
    public static SZNCFragment newInstance() {
        Bundle args = new Bundle();
        SZNCFragment fragment = new SZNCFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setFragmentLayoutID() {
        return R.layout.fragment_sznc;
    }

    @Override
    protected void initView() {
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_dp})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_dp:
                // getActivity() supplies the Context for the Intent, so this works only while the
                // fragment is attached.
                startActivity(new Intent(getActivity(), StoreDetialActivity.class).putExtra("id", "1393159319244083201"));
                break;
            default:
                break;
        }
    }


}

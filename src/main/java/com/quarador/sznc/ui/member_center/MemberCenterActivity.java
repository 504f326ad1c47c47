/*
 * Shows the member-center screen: the user's avatar, VIP level, integral progress toward the next
 * level, and two task lists. initView builds the presenter and both list adapters. initData and
 * onResume ask the presenter for VIP and user info, and the MyContract.View callbacks below fill
 * the views and lists. Tapping a row's tv_state opens the screen that the row's app code names,
 * using the user info cached from the last successful load. Scrolling past 300 pixels swaps the
 * title bar between a transparent style and a white style.
 */
package com.quarador.sznc.ui.member_center;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.ui.main.MainActivity;
import com.quarador.sznc.ui.member_center.adapter.VipMRRwAdapter;
import com.quarador.sznc.ui.member_center.adapter.VipXsRwAdapter;
import com.quarador.sznc.ui.my.PersonalInfoActivity;
import com.quarador.sznc.ui.my.bean.MyUserInfoBean;
import com.quarador.sznc.ui.my.bean.PersonCenterInfoBean;
import com.quarador.sznc.ui.my.bean.VipInfoBean;
import com.quarador.sznc.ui.my.mvp.contract.MyContract;
import com.quarador.sznc.ui.my.mvp.presenter.MyPresenter;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.RxBus;
import com.quarador.sznc.util.RxBusEvent;
import com.quarador.sznc.util.WidgetController;
import com.quarador.sznc.view.MyProgressBar;

public class MemberCenterActivity extends BaseActivity implements MyContract.View {
    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.iv_user)
    RoundedImageView mIvUser;
    @BindView(R.id.tv_vip_lavel)
    TextView mTvVipLavel;
    @BindView(R.id.tv_vip_integral)
    TextView mTvVipIntegral;
    @BindView(R.id.tv_vip_upadte)
    TextView mTvVipUpdate;
    @BindView(R.id.seek_bar)
    MyProgressBar seekBar;
    @BindView(R.id.ll_vip_xsrw)
    LinearLayout mLlVipXSRW;
    @BindView(R.id.ll_vip_mrrw)
    LinearLayout mLlVipMRRW;
    @BindView(R.id.vip_xsrw_recyclerview)
    RecyclerView mXsrwRecyclerView;
    @BindView(R.id.vip_mrrw_recyclerview)
    RecyclerView mMrrwRecyclerView;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.ll)
    LinearLayout mLL;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_tittle)
    TextView mTvTittle;



    private VipXsRwAdapter mXsrwAdapter;
    private VipMRRwAdapter mMrrwAdapter;

    private MyPresenter mPresenter;
    /**
     * Last user info received, and null until getUserInfoSuccess runs. The task handlers serialise
     * it with Gson into the "bean" extra, so a tap before it arrives sends the JSON text null.
     */
    private MyUserInfoBean mMyUserInfoBean;

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_member_center;
    }

    @Override
    protected int setTittleColor() {
        return R.color.colorTransparent;
    }

    @Override
    protected void initView() {
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
        // Created first because initData and onResume both call the presenter.
        mPresenter = new MyPresenter(this);
        //新手任务
        mXsrwRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters start empty; getVipInfoSuccess supplies their rows with setNewData.
        mXsrwAdapter = new VipXsRwAdapter(null);
        mXsrwRecyclerView.setAdapter(mXsrwAdapter);

        //每日任务
        mMrrwRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mMrrwAdapter = new VipMRRwAdapter(null);
        mMrrwRecyclerView.setAdapter(mMrrwAdapter);
    }

    @Override
    protected void initData() {
        mPresenter.getVipInfo();
        mPresenter.getUserInfo();
    }

    @Override
    protected void initEvent() {
        // Only taps on a row's tv_state child act. App code "1" opens PersonalInfoActivity with
        // the cached user info, and "2" posts an RxBus event and then opens MainActivity. Either
        // does nothing once the row's isOk() is true, and any other code is ignored. Example: a
        // row with code "2" and isOk() false posts the event and starts MainActivity.
        mXsrwRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.tv_state:
                        switch (mXsrwAdapter.getData().get(i).getAppCode()) {
                            case "1":
                                if (!mXsrwAdapter.getData().get(i).isOk()) {
                                    startActivity(new Intent(MemberCenterActivity.this, PersonalInfoActivity.class)
                                            .putExtra("bean", new Gson().toJson(mMyUserInfoBean)));
                                }
                                break;
                            case "2":
                                if (!mXsrwAdapter.getData().get(i).isOk()) {
                                    RxBus.getDefault().post(new RxBusEvent(1, "", 1, 0));
                                    startActivity(new Intent(MemberCenterActivity.this, MainActivity.class));
                                }
                                break;
                        }
                        break;
                }
            }
        });

        // Mirrors the handler above line for line, except that rows come from mMrrwAdapter.
        mMrrwRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.tv_state:
                        switch (mMrrwAdapter.getData().get(i).getAppCode()) {
                            case "1":
                                if (!mMrrwAdapter.getData().get(i).isOk()) {
                                    startActivity(new Intent(MemberCenterActivity.this, PersonalInfoActivity.class)
                                            .putExtra("bean", new Gson().toJson(mMyUserInfoBean)));
                                }
                                break;
                            case "2":
                                if (!mMrrwAdapter.getData().get(i).isOk()) {
                                    RxBus.getDefault().post(new RxBusEvent(1, "", 1, 0));
                                    startActivity(new Intent(MemberCenterActivity.this, MainActivity.class));
                                }
                                break;
                        }
                        break;
                }
            }
        });

        //滚动改变
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bar switches only when scrollY crosses 300. Going down it switches on
                // reaching exactly 300; going up it switches back once scrollY is below 300.
                // Scrolling that stays on one side changes nothing.
                if (scrollY >= 300 && oldScrollY < 300) {
                    // Opaque white bar, so the back icon and title switch to their dark variants.
                    mLL.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                    mIvBack.setImageResource(R.mipmap.icon_bar_back_black);
                    mTvTittle.setTextColor(getResources().getColor(R.color.color4D4D4D));
                } else if (scrollY < 300 && oldScrollY >= 300) {
                    // Back below 300: transparent bar, with the white icon and white title
                    // restored.
                    mLL.setBackgroundColor(getResources().getColor(R.color.transparent));
                    mIvBack.setImageResource(R.mipmap.icon_bar_back_white);
                    mTvTittle.setTextColor(getResources().getColor(R.color.colorWhite));
                }
            }
        });
    }

    @OnClick({R.id.iv_back})
    public void OnClick(View v) {
        // The click proceeds only when Common.isFastClick() returns true; this check sits on top
        // of the debouncing listener that the binding attaches.
        if (!Common.isFastClick()) return;
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Required by MyContract.View. This screen never requests person-center info and leaves both
     * of these callbacks empty.
     */
    @Override
    public void getPersonCenterInfoSuccess(PersonCenterInfoBean bean) {

    }

    @Override
    public void getPersonCenterInfoFail(String errMessage) {

    }

    @Override
    public void getUserInfoSuccess(MyUserInfoBean bean) {
        // Cached so the task handlers can pass it on; getSysUser() supplies the avatar that
        // Common.glide loads.
        Common.glide(mIvUser, bean.getSysUser().getAvatar());
        mMyUserInfoBean = bean;
    }

    /**
     * A failure is not shown, and mMyUserInfoBean keeps its previous value, which is null if no
     * load has succeeded yet.
     */
    @Override
    public void getUserInfoFail(String errMessage) {

    }

    @Override
    public void getVipInfoSuccess(VipInfoBean bean) {
        mTvVipLavel.setText("LV." + bean.getLevel());
        seekBar.setTouch(false);
        //设置最大值（下一等级积分）
        seekBar.setMax(bean.getNextIntegral());
        // Example: integral 120 and next integral 200, with level 3 and next level 4, give a bar
        // at 120 of 200, the text "120/200", "LV.3" and "升级LV.4".
        seekBar.setProgress(bean.getIntegral());
        mTvVipIntegral.setText(bean.getIntegral() + "/" + bean.getNextIntegral());
        mTvVipUpdate.setText("升级LV." + bean.getNextLevel());

        //新手任务列表
        if (bean.getFarmVipUserTaskListVo().getNewTaskListVo().size() == 0) {
            mLlVipXSRW.setVisibility(View.GONE);
        } else {
            mLlVipXSRW.setVisibility(View.VISIBLE);
            mXsrwAdapter.setNewData(bean.getFarmVipUserTaskListVo().getNewTaskListVo());
        }

        //每日任务列表

        if (bean.getFarmVipUserTaskListVo().getOldListVo().size() == 0) {

            mLlVipMRRW.setVisibility(View.GONE);

        } else {
            mLlVipMRRW.setVisibility(View.VISIBLE);
            // Rows for the daily section come from getOldListVo.
            mMrrwAdapter.setNewData(bean.getFarmVipUserTaskListVo().getOldListVo());

        }

    }

    @Override
    public void getVipInfoFail(String errMessage) {
        // Only a message is shown; the level, bar and lists keep their previous values.
        showMsg(errMessage);
    }

    @Override
    protected void onResume() {
        // Runs each time the screen returns to the foreground and re-fetches both, so task rows
        // reflect work done in the screens that the task taps open.
        super.onResume();
        mPresenter.getVipInfo();
        mPresenter.getUserInfo();
    }
}

/*
 * Builds the user-centre screen: the signed-in user's name, avatar, VIP progress, order badges per
 * status, and counts of activities, routes and coupons, or a logged-out placeholder when isLogin()
 * is false. A MyPresenter fetches user, person-centre and VIP data and an AboutPresenter fetches
 * platform info. Each answers through its success or fail callback here, which writes into the
 * bound views. The same refresh runs from initData, from onResume, and when an RxBusEvent with
 * type 0 and position1 3 arrives on the subscription opened in initEvent and released in
 * onDestroy.
 */
package com.quarador.sznc.ui.my.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseFragment;
import com.quarador.sznc.ui.coupon.MyCouponActivity;
import com.quarador.sznc.ui.exciting_events.ExcitingEventsActivity;
import com.quarador.sznc.ui.feedback.FeedBackActivity;
import com.quarador.sznc.ui.login.ThirdLoginActivity;
import com.quarador.sznc.ui.member_center.MemberCenterActivity;
import com.quarador.sznc.ui.my.AboutActivity;
import com.quarador.sznc.ui.my.PersonalInfoActivity;
import com.quarador.sznc.ui.my.SettingActivity;
import com.quarador.sznc.ui.my.USASCActivity;
import com.quarador.sznc.ui.my.bean.MyUserInfoBean;
import com.quarador.sznc.ui.my.bean.PersonCenterInfoBean;
import com.quarador.sznc.ui.my.bean.PlateformInfoBean;
import com.quarador.sznc.ui.my.bean.VersionBean;
import com.quarador.sznc.ui.my.bean.VipInfoBean;
import com.quarador.sznc.ui.my.mvp.contract.AboutContract;
import com.quarador.sznc.ui.my.mvp.contract.MyContract;
import com.quarador.sznc.ui.my.mvp.presenter.AboutPresenter;
import com.quarador.sznc.ui.my.mvp.presenter.MyPresenter;
import com.quarador.sznc.ui.order.ApplyListActicity;
import com.quarador.sznc.ui.order.OrderListActicity;
import com.quarador.sznc.ui.route.MyRouteActivity;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.MSPUtils;
import com.quarador.sznc.util.RxBus;
import com.quarador.sznc.util.RxBusEvent;
import com.quarador.sznc.view.MyProgressBar;
import com.quarador.sznc.view.PointImageView;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Implements both MyContract.View and AboutContract.View, so this one fragment instance is the
 * callback target of both presenters built in initView.
 */
public class MyFragment extends BaseFragment implements MyContract.View, AboutContract.View {
    @BindView(R.id.iv_tx)
    RoundedImageView mIvImg;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_dltip)
    TextView mTvDlTip;
    @BindView(R.id.img_vip)
    ImageView mImgVip;
    @BindView(R.id.tv_vip_integral)
    TextView mTvVipIntegral;
    @BindView(R.id.tv_vip_upadte)
    TextView mTvVipUpdate;
    @BindView(R.id.ll_vip)
    LinearLayout mLlVip;

    /**
     * Order badges; getPersonCenterInfoSuccess maps status "0" to mIvOederDfk, "1" to mIvOederDsy,
     * "2" to mIvOederDfh, "3" to mIvOederDsh and "5" to mIvOederSh.
     */
    @BindView(R.id.im_order_sh)
    PointImageView mIvOederSh;
    @BindView(R.id.im_order_dsh)
    PointImageView mIvOederDsh;
    @BindView(R.id.im_order_dsy)
    PointImageView mIvOederDsy;
    @BindView(R.id.im_order_dfh)
    PointImageView mIvOederDfh;
    @BindView(R.id.im_order_dfk)
    PointImageView mIvOederDfk;

    @BindView(R.id.tv_my_hd_time)
    TextView mTvMyHdTime;
    @BindView(R.id.tv_my_lx_num)
    TextView mTvMyLxNum;
    @BindView(R.id.tv_my_yhj_num)
    TextView mTvMyYhjNum;
    /**
     * Filled by getVipInfoSuccess, with its max taken from the next level's points and its
     * progress from the current points.
     */
    @BindView(R.id.seek_bar)
    MyProgressBar seekBar;
    /**
     * Text set from the platform info's mobile field; the ll_kf click dials whatever this view
     * currently shows, so before that callback it holds the layout's initial text.
     */
    @BindView(R.id.tv_kf)
    TextView mTvKf;

    private MyPresenter mPresenter;
    /**
     * Latest user info from the presenter; null until getUserInfoSuccess runs, and serialized to
     * JSON for the "bean" extra by the avatar, name and ll_aqzx clicks.
     */
    private MyUserInfoBean mMyUserInfoBean;
    /**
     * Bus subscription created in initEvent; onDestroy unsubscribes it so the callback stops
     * touching this fragment's views.
     */
    private Subscription rxSbscription;
    private AboutPresenter mAboutPresenter;

    /**
     * Attaches an empty Bundle, so the fragment reads no arguments and every instance starts the
     * same way.
     */
    public static MyFragment newInstance() {
        Bundle bundle = new Bundle();
        MyFragment fragment = new MyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setFragmentLayoutID() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView() {
        // The presenters must exist before initData, onResume or the bus callback call them; the
        // VIP row stays hidden until a VIP request succeeds.
        mPresenter = new MyPresenter(this);
        mAboutPresenter = new AboutPresenter(this);
        mLlVip.setVisibility(View.GONE);
    }


    @Override
    protected void initData() {
        // When logged in, three independent requests are sent, and each fills its own part of the
        // screen through its own callback, in whatever order they return.
        if (isLogin()) {
            mPresenter.getUserInfo();
            mPresenter.getPersonCenterInfo();
            mPresenter.getVipInfo();

        } else {
            // Logged-out reset: shows the login prompt and tip, sets every order badge to point
            // mode 1 and clears the three count texts; the same block appears in the bus callback
            // and onResume and must stay in step with them.
            mTvName.setText("去登录");
            mLlVip.setVisibility(View.GONE);
            mTvDlTip.setVisibility(View.VISIBLE);
            mIvOederSh.setPointMode(1);
            mIvOederDsh.setPointMode(1);
            mIvOederDsy.setPointMode(1);
            mIvOederDfh.setPointMode(1);
            mIvOederDfk.setPointMode(1);

            mTvMyHdTime.setText("");
            mTvMyLxNum.setText("");
            mTvMyYhjNum.setText("");
        }
        // Runs in both branches, so the customer-service number shown for ll_kf is refreshed
        // whether or not the user is logged in.
        mAboutPresenter.getPlateformInfo();
    }

    @Override
    protected void initEvent() {
        // Listens to every RxBusEvent on the default bus; only type 0 with position1 equal to 3
        // triggers a refresh, and other events are ignored.
        rxSbscription = RxBus.getDefault().toObservable(RxBusEvent.class)
                .subscribe(new Action1<RxBusEvent>() {
                    @Override
                    public void call(RxBusEvent event) {
                        if (event.getType() == 0) {
                            if (event.getPosition1() == 3) {
                                if (isLogin()) {
                                    mPresenter.getUserInfo();
                                    mPresenter.getPersonCenterInfo();
                                    mPresenter.getVipInfo();
                                } else {
                                    mLlVip.setVisibility(View.GONE);
                                    mTvName.setText("去登录");
                                    mTvDlTip.setVisibility(View.VISIBLE);

                                    mIvOederSh.setPointMode(1);
                                    mIvOederDsh.setPointMode(1);
                                    mIvOederDsy.setPointMode(1);
                                    mIvOederDfh.setPointMode(1);
                                    mIvOederDfk.setPointMode(1);

                                    mTvMyHdTime.setText("");
                                    mTvMyLxNum.setText("");
                                    mTvMyYhjNum.setText("");
                                }
                                // Same as initData: platform info is requested after either
                                // branch.
                                mAboutPresenter.getPlateformInfo();

                            }
                        }
                    }
                });
    }

    @OnClick({R.id.ll_vip,
            R.id.iv_tx,
            R.id.iv_setting,
            R.id.tv_name,
            R.id.ll_1,
            R.id.ll_2,
            2131296721,
            R.id.ll_4,
            R.id.tv_order_all,
            R.id.ll_aqzx,
            R.id.ll_5,
            R.id.ll_my_hd,
            R.id.ll_my_xl,
            R.id.ll_yhj,
            R.id.ll_about,
            R.id.ll_yjfk,
            R.id.ll_kf
    })
    public void OnClick(View view) {
        // The handler continues only when Common.isFastClick() returns true; otherwise the click
        // is dropped before any screen starts.
        if (!Common.isFastClick()) return;
        switch (view.getId()) {
            // Apart from ll_about and ll_kf, each target below opens its screen only when
            // isLogin() is true and opens ThirdLoginActivity otherwise.
            case R.id.ll_vip:
                if (isLogin()) {
                    startActivity(new Intent(getActivity(), MemberCenterActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), ThirdLoginActivity.class));
                }
                break;
            case R.id.iv_tx:
            case R.id.tv_name:
                if (isLogin()) {
                    // If user info has not arrived yet, mMyUserInfoBean is null and Gson writes
                    // the string "null" into the "bean" extra.
                    startActivity(new Intent(getActivity(), PersonalInfoActivity.class).putExtra("bean", new Gson().toJson(mMyUserInfoBean)));
                } else {
                    startActivity(new Intent(getActivity(), ThirdLoginActivity.class));
                }
                break;
            case R.id.iv_setting:
                if (isLogin()) {
                    startActivity(new Intent(getActivity(), SettingActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), ThirdLoginActivity.class));
                }
                break;

            case R.id.ll_1:
                if (isLogin()) {
                    // OrderListActicity receives a tab index: ll_1 sends 1, ll_2 sends 2, ll_4
                    // sends 3 and tv_order_all sends 0.
                    startActivity(new Intent(getActivity(), OrderListActicity.class).putExtra("index", 1));
                } else {
                    startActivity(new Intent(getActivity(), ThirdLoginActivity.class));
                }
                break;

            case R.id.ll_2:
                if (isLogin()) {
                    startActivity(new Intent(getActivity(), OrderListActicity.class).putExtra("index", 2));
                } else {
                    startActivity(new Intent(getActivity(), ThirdLoginActivity.class));
                }
                break;

            case R.id.ll_4:
                if (isLogin()) {
                    startActivity(new Intent(getActivity(), OrderListActicity.class).putExtra("index", 3));
                } else {
                    startActivity(new Intent(getActivity(), ThirdLoginActivity.class));
                }
                break;

            case R.id.tv_order_all:
                if (isLogin()) {
                    startActivity(new Intent(getActivity(), OrderListActicity.class).putExtra("index", 0));
                } else {
                    startActivity(new Intent(getActivity(), ThirdLoginActivity.class));
                }
                break;
            case R.id.ll_aqzx:
                if (isLogin()) {
                    startActivity(new Intent(getActivity(), USASCActivity.class).putExtra("bean", new Gson().toJson(mMyUserInfoBean)));
                } else {
                    startActivity(new Intent(getActivity(), ThirdLoginActivity.class));
                }
                break;
            case R.id.ll_5:
                if (isLogin()) {
                    startActivity(new Intent(getActivity(), ApplyListActicity.class));
                } else {
                    startActivity(new Intent(getActivity(), ThirdLoginActivity.class));
                }
                break;
            case R.id.ll_my_hd:
                if (isLogin()) {
                    // Opens the events screen with the string status "1", not an int.
                    startActivity(new Intent(getActivity(), ExcitingEventsActivity.class).putExtra("status", "1"));
                } else {
                    startActivity(new Intent(getActivity(), ThirdLoginActivity.class));
                }
                break;
            case R.id.ll_my_xl:
                if (isLogin()) {
                    startActivity(new Intent(getActivity(), MyRouteActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), ThirdLoginActivity.class));
                }
                break;
            case R.id.ll_yhj:
                if (isLogin()) {
                    startActivity(new Intent(getActivity(), MyCouponActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), ThirdLoginActivity.class));
                }
                break;
            case R.id.ll_about:
                // The about screen needs no login, so there is no isLogin() check here.
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.ll_yjfk:
                if (isLogin()) {
                    startActivity(new Intent(getActivity(), FeedBackActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), ThirdLoginActivity.class));
                }
                break;
            case R.id.ll_kf:
                // Passes the displayed text straight to call(); the number shown is whatever
                // getPlateformInfoSuccess last wrote.
                call(mTvKf.getText().toString());
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the bus subscription after the base class's teardown, so later events no longer
        // reach this fragment.
        if (!rxSbscription.isUnsubscribed()) {
            rxSbscription.unsubscribe();
        }
    }

    @Override
    public void getUserInfoSuccess(MyUserInfoBean myUserInfoBean) {
        // Caches the bean for the click handlers that forward it, then shows the real name and
        // avatar and hides the login tip.
        mMyUserInfoBean = myUserInfoBean;
        mTvName.setText(myUserInfoBean.getSysUser().getRealName());
        mTvDlTip.setVisibility(View.GONE);
        Common.glide(mIvImg, myUserInfoBean.getSysUser().getAvatar());
        // Stores the user's phone under the key "phone" through MSPUtils each time user info
        // loads.
        MSPUtils.put("phone",myUserInfoBean.getSysUser().getPhone());
    }

    @Override
    public void getUserInfoFail(String error) {
        showMsg(error);
    }

    @Override
    public void getVipInfoSuccess(VipInfoBean vipInfoBean) {
        // Example: integral 120 and nextIntegral 200 show "120/200" and a bar filled 120 out of
        // 200; nextLevel 3 shows the upgrade text ending in "LV.3".
        mLlVip.setVisibility(View.VISIBLE);
        Common.glide(mImgVip, vipInfoBean.getFarmVipInfo().getImage2());
        mTvVipIntegral.setText(vipInfoBean.getIntegral() + "/" + vipInfoBean.getNextIntegral());
        mTvVipUpdate.setText("升级LV." + vipInfoBean.getNextLevel());
        // setTouch(false) is applied before max and progress are set, on every successful VIP
        // load.
        seekBar.setTouch(false);
        seekBar.setMax(vipInfoBean.getNextIntegral());
        seekBar.setProgress(vipInfoBean.getIntegral());
    }

    @Override
    public void getVipInfoFail(String error) {
        // Any VIP failure hides the whole VIP row rather than showing a message.
        mLlVip.setVisibility(View.GONE);
    }

    @Override
    public void getPersonCenterInfoSuccess(PersonCenterInfoBean subBean) {

        // Walks the order counts by status; statuses other than "0", "1", "2", "3" and "5" are
        // ignored, and a badge whose status is absent from the list keeps its previous state.
        for (int i = 0; i < subBean.getOrderCount().size(); i++) {
            switch (subBean.getOrderCount().get(i).getStatus()) {
                case "0":
                    // A zero count puts the badge in point mode 1; a nonzero count switches to
                    // mode 3 with the number shown, e.g. 4 pending orders display 4.
                    if (subBean.getOrderCount().get(i).getOrderCount() == 0) {
                        mIvOederDfk.setPointMode(1);
                    } else {
                        mIvOederDfk.setPointMode(3);
                        mIvOederDfk.setHaveMesage(true);
                        mIvOederDfk.setMessageNum(subBean.getOrderCount().get(i).getOrderCount());
                    }
                    break;
                case "1":
                    if (subBean.getOrderCount().get(i).getOrderCount() == 0) {
                        mIvOederDsy.setPointMode(1);
                    } else {
                        mIvOederDsy.setPointMode(3);
                        mIvOederDsy.setHaveMesage(true);
                        mIvOederDsy.setMessageNum(subBean.getOrderCount().get(i).getOrderCount());
                    }
                    break;
                case "2":
                    if (subBean.getOrderCount().get(i).getOrderCount() == 0) {
                        mIvOederDfh.setPointMode(1);
                    } else {
                        mIvOederDfh.setPointMode(3);
                        mIvOederDfh.setHaveMesage(true);
                        mIvOederDfh.setMessageNum(subBean.getOrderCount().get(i).getOrderCount());
                    }
                    break;
                case "3":
                    if (subBean.getOrderCount().get(i).getOrderCount() == 0) {
                        mIvOederDsh.setPointMode(1);
                    } else {
                        mIvOederDsh.setPointMode(3);
                        mIvOederDsh.setHaveMesage(true);
                        mIvOederDsh.setMessageNum(subBean.getOrderCount().get(i).getOrderCount());
                    }
                    break;
                case "5":
                    if (subBean.getOrderCount().get(i).getOrderCount() == 0) {
                        mIvOederSh.setPointMode(1);
                    } else {
                        // For status "5" the count is set before the mode, while the other cases
                        // set the mode first; both end with the same three calls.
                        mIvOederSh.setMessageNum(subBean.getOrderCount().get(i).getOrderCount());
                        mIvOederSh.setPointMode(3);
                        mIvOederSh.setHaveMesage(true);
                    }
                    break;
            }
        }
        // The latest activity time is shown as returned; route and coupon counts get a unit
        // suffix, e.g. a routeCount of 2 displays as "2条".
        mTvMyHdTime.setText(subBean.getLatestActiveTime());
        mTvMyLxNum.setText(subBean.getRouteCount() + "条");
        mTvMyYhjNum.setText(subBean.getCouponCount() + "张");
    }

    @Override
    public void getPersonCenterInfoFail(String error) {
        showMsg(error);
    }

    @Override
    public void getCurrVersionSuccess(VersionBean psBean) {

    }

    @Override
    public void getCurrVersionFail(String error) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the initData refresh each time the fragment resumes, so returning from login,
        // logout or other screens shows current data.
        if (isLogin()) {
            mPresenter.getUserInfo();
            mPresenter.getPersonCenterInfo();
            mPresenter.getVipInfo();

        } else {
            mLlVip.setVisibility(View.GONE);
            mTvName.setText("去登录");
            mTvDlTip.setVisibility(View.VISIBLE);
            mIvOederSh.setPointMode(1);
            mIvOederDsh.setPointMode(1);
            mIvOederDsy.setPointMode(1);
            mIvOederDfh.setPointMode(1);
            mIvOederDfk.setPointMode(1);
            mTvMyHdTime.setText("");
            mTvMyLxNum.setText("");
            mTvMyYhjNum.setText("");
        }
        mAboutPresenter.getPlateformInfo();
    }

    @Override
    public void getPlateformInfoSuccess(PlateformInfoBean bean) {
        // Feeds mTvKf, which the ll_kf click reads as the number to dial.
        mTvKf.setText(bean.getMobile());

    }

    @Override
    public void getPlateformInfoFail(String error) {
        // Platform info failures show the error text, while the previously displayed number in
        // mTvKf is left unchanged.
        showMsg(error);
    }
}

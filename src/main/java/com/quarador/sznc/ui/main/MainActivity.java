/*
 * Hosts the app's bottom-tab shell: four fragments are added once into one container and switched
 * by showing one and hiding the rest. Switching is driven by the radio group or by RxBus events of
 * type 1. On start it stores the screen size and asks for location permissions, behind consent
 * dialogs on first launch only. Both permission outcomes start a one-shot location fix unless one
 * is already saved, and the coordinates go to MSPUtils. The presenter's version check may end in
 * an update dialog, and leaving the app needs two back presses within two seconds.
 */
package com.quarador.sznc.ui.main;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.perssion.PermissionHelper;
import com.quarador.sznc.perssion.PermissionInterface;
import com.quarador.sznc.ui.buycar.fragment.BuyCarFragment;
import com.quarador.sznc.ui.home.fragment.HomeFragment;
import com.quarador.sznc.ui.login.UserServiceAgreementActivity;
import com.quarador.sznc.ui.main.mvp.contract.MainContract;
import com.quarador.sznc.ui.main.mvp.presenter.MainPresenter;
import com.quarador.sznc.ui.my.bean.VersionBean;
import com.quarador.sznc.ui.my.fragment.MyFragment;
import com.quarador.sznc.ui.shop.fragment.ShopFragment;
import com.quarador.sznc.util.AppManager;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.MSPUtils;
import com.quarador.sznc.util.RxBus;
import com.quarador.sznc.util.RxBusEvent;
import com.quarador.sznc.view.DialogBuilder;
import com.quarador.sznc.view.PicDialogBuilder;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class MainActivity extends BaseActivity implements PermissionInterface, MainContract.View {
    @BindView(R.id.rg_main)
    RadioGroup mRgMain;
    /**
     * Receives every RxBusEvent; it is created in initEvent and released in onDestroy.
     */
    private Subscription rxSbscription;
    private HomeFragment mHomeFragment;
    private BuyCarFragment mBuyCarFragment;
    private ShopFragment mShopFragment;
    private MyFragment mMyFragment;
    /**
     * Order here defines the tab index (0 home, 1 shop, 2 buy-car, 3 my), matching the ids given
     * to the radio children in initView.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    private long mExitTime;
    private PermissionHelper mPermissionHelper;
    private MainPresenter mPresnteter;

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        mPermissionHelper = new PermissionHelper(this, this);
        mPresnteter = new MainPresenter(this);
        // Sizes are stored as strings, so readers must parse them back to numbers.
        MSPUtils.put("Screen_width", getScreenWidth() + "");
        MSPUtils.put("Screen_height", getScreenHeight() + "");
        // Each radio child gets its position as its id, so the checked id passed to
        // onCheckedChanged is the same index showFragment uses, and mRgMain.check(i) selects by
        // that index.
        for (int i = 0; i < mRgMain.getChildCount(); i++) {
            View view = mRgMain.getChildAt(i);
            view.setId(i);
        }

        if (mHomeFragment == null) {
            mHomeFragment = HomeFragment.newInstance();
        }
        if (mShopFragment == null) {
            mShopFragment = ShopFragment.newInstance();
        }
        if (null == mBuyCarFragment) {
            mBuyCarFragment = BuyCarFragment.newInstance();
        }
        if (mMyFragment == null) {
            mMyFragment = MyFragment.newInstance();
        }
        fragmentList.add(mHomeFragment);
        fragmentList.add(mShopFragment);
        fragmentList.add(mBuyCarFragment);
        fragmentList.add(mMyFragment);
        // All four fragments are attached in one transaction and stay attached; tab switches later
        // only toggle visibility, so fragment state survives switching.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, mMyFragment).add(R.id.fl_content, mBuyCarFragment).add(R.id.fl_content, mShopFragment).add(R.id.fl_content, mHomeFragment).commit();
        // readXz is set before the dialog is shown, so the consent dialog appears only on first
        // launch even if the user declines; declining requests no permissions on this run, and
        // later launches go straight to the else branch.
        if (!(boolean) MSPUtils.get("readXz", false)) {
            MSPUtils.put("readXz", true);
            new DialogBuilder(this).title("同意隐私条款").message("已阅读并同意《手掌农场隐私政策》")
                    .cancelText("不同意").sureText("确定")
                    .setSureOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // This second dialog appears only after consent, and only its confirm
                            // button leads to the permission request.
                            new DialogBuilder(MainActivity.this).title("温馨提示").message("我们需要获取本机位置信息用于推荐附近吃喝玩乐")
                                    .cancelText("不授权").sureText("授权")
                                    .setSureOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The request and the initLocal flag happen only when
                                            // Common.isFastClick() returns true; otherwise the
                                            // click does nothing.
                                            if (!Common.isFastClick()) {
                                                return;
                                            }
                                            mPermissionHelper.requestPermissions();
                                            // initLocal marks that a permission request was made;
                                            // both requesting paths set it.
                                            MSPUtils.put("initLocal", true);
                                        }
                                    }).setCancelOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            }).build().show();
                        }
                    }).setCancelOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            }).setMsgOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the dialog's message text opens the agreement screen.
                    Intent intent = new Intent(MainActivity.this, UserServiceAgreementActivity.class);
                    startActivity(intent);
                }
            }).build().show();
        } else {
            mPermissionHelper.requestPermissions();
            MSPUtils.put("initLocal", true);
        }
    }

    @Override
    protected void initData() {
        // Home is shown first; the version check answers later through getCurrVersionSuccess or
        // getCurrVersionFail.
        showFragment(0);
        mPresnteter.getCurrVersion();
    }

    @Override
    protected void initEvent() {
        mRgMain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Each tab change is broadcast as a type-0 event with the new index. The
                // subscriber below acts only on type 1, so this does not loop back. A type-1 event
                // reaches this listener through the check(i) call in showFragment, which then
                // repeats showFragment for the same index.
                RxBus.getDefault().post(new RxBusEvent(0, "", i, 0));
                showFragment(i);
            }
        });
        rxSbscription = RxBus.getDefault()
                .toObservable(RxBusEvent.class)
                .subscribe(new Action1<RxBusEvent>() {
                    @Override
                    public void call(RxBusEvent rxEvent) {
                        // Only type-1 events switch tabs, with getPosition1 as the index; other
                        // types are ignored here.
                        if (rxEvent.getType() == 1) {
                            showFragment(rxEvent.getPosition1());
                        }
                    }
                });
    }

    @Override
    protected int setTittleColor() {
        return R.color.colorTransparent;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops RxBus from calling showFragment on this destroyed activity.
        if (!rxSbscription.isUnsubscribed()) {
            rxSbscription.unsubscribe();
        }
        if (null != mLocationClient) {
            mLocationClient.stopLocation();//停止定位后，本地定位服务并不会被销毁
            mLocationClient.onDestroy();
            // Nulling the field makes the listener's null check skip any later stopLocation call.
            mLocationClient = null;
        }
    }

    /**
     * Shows fragmentList[i], hides every other fragment, then syncs the radio button. An index
     * outside 0..3 hides all four, because no j matches. commitAllowingStateLoss lets this run
     * from RxBus or onActivityResult even after state was saved, though such a change can be lost
     * on restore.
     */
    private void showFragment(int i) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int j = 0; j < fragmentList.size(); j++) {
            if (i == j) {
                transaction.show(fragmentList.get(j));
            } else {
                transaction.hide(fragmentList.get(j));
            }
        }
        transaction.commitAllowingStateLoss();
        mRgMain.check(i);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning activity result, whatever its codes, resets to the home tab and broadcasts
        // a type-0 event with index 0.
        RxBus.getDefault().post(new RxBusEvent(0, "", 0, 0));
        showFragment(0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // When the helper reports that it handled the result, the superclass handling is skipped.
        if (mPermissionHelper.requestPermissionsResult(requestCode, permissions, grantResults)) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    /**
     * Records the outcome of the last permission callback.
     */
    boolean isPermissionOk = false;

    @Override
    public int getPermissionsRequestCode() {
        //设置权限请求码
        return 1000;
    }

    @Override
    public String[] getPermissions() {
        // Coarse, background and fine location are requested as one set under request code 1000.
        return new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION

        };
    }

    @Override
    public void requestPermissionsSuccess() {
        isPermissionOk = true;
        // jwd is set by the listener after a successful fix. Once a location is stored, no client
        // is created on later launches.
        if ((boolean) MSPUtils.get("jwd", false)) {
            return;
        }
//声明AMapLocationClient类对象
        //初始化定位

        mLocationClient = new AMapLocationClient(getApplicationContext());
//设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
//声明AMapLocationClientOption对象
        //初始化AMapLocationClientOption对象


        mLocationOption = new AMapLocationClientOption();
//设置定位模式为低功耗模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
//启动定位
        mLocationClient.setLocationOption(mLocationOption);
        // Results go to mLocationListener, which saves the coordinates and stops the client after
        // the first good fix.
        mLocationClient.startLocation();
        mLocationOption.setOnceLocation(true);
    }

    @Override
    public void requestPermissionsFail() {
        isPermissionOk = false;

        // Same jwd guard and client setup as requestPermissionsSuccess: locating starts even after
        // a refusal, and any fix still arrives through the same listener.
        if ((boolean) MSPUtils.get("jwd", false)) {
            return;
        }
        mLocationClient = new AMapLocationClient(getApplicationContext());
//设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
//声明AMapLocationClientOption对象
        //初始化AMapLocationClientOption对象


        mLocationOption = new AMapLocationClientOption();
//设置定位模式为低功耗模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
//启动定位
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
        mLocationOption.setOnceLocation(true);

        // 1.5秒后若仍无定位结果则提示用户授权
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A non-empty stored 'log' value means a fix arrived within 1.5 s; get returns ""
                // when the key is absent, so the hint is shown. The Handler runs this on the
                // thread that created it.
                if (TextUtils.isEmpty(MSPUtils.get("log", "").toString())) {
                    showMsg("请到设置页面中的权限管理中授予始终允许的定位权限");
                }
            }
        }, 1500);
    }
    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    double log = amapLocation.getLatitude();
                    double lat = amapLocation.getLongitude();
                    // The local names are crossed, so key 'log' ends up holding the longitude and
                    // 'lat' the latitude. For example, a fix at latitude 22.5, longitude 114.0
                    // stores log=114.0 and lat=22.5.
                    MSPUtils.put("jwd", true);
                    MSPUtils.put("log", lat);
                    MSPUtils.put("lat", log);
                    Log.e("AmapError", log + ":" + lat);
                    // Stopping here keeps locating to one good fix; an error result is only logged
                    // and leaves the client running.
                    if (null != mLocationClient) {
                        mLocationClient.stopLocation();//停止定位后，本地定位服务并不会被销毁
                    }

                } else {
                    //显示错误信息ErrCode是错误码，errInfo是错误信息
                    Log.e("AmapError", "location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo());
                }
            }
        }
    };
    //        声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is handled on key-up and consumed, so the default handling never finishes this
        // activity directly.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            exit();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    private void exit() {
        // Two back presses within 2000 ms exit. A press at 1500 ms after the toast finishes all
        // activities and ends the process, while one at 2500 ms only shows the toast again and
        // resets the timer.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            AppManager.finishAllActivity();
            System.exit(0);
        }
    }

    @Override
    public void getCurrVersionSuccess(VersionBean bean) {
        try {

            // A compareVersion result of -1 means the installed version is older than the
            // server's. Any other result records the server version as old_version and shows
            // nothing.
            if (Common.compareVersion(Common.getVersion().trim(), bean.getCurrVersion().trim()) != -1) {

                MSPUtils.put("old_version", bean.getCurrVersion());
            } else {
                // A stored old_version equal to the server version means this version was already
                // declined or already current, so the dialog is skipped.
                if (MSPUtils.get("old_version", "").equals(bean.getCurrVersion())) {

                } else {
                    new PicDialogBuilder(this).title("发现新版本").version(bean.getCurrVersion()).message(bean.getDescription()).cancelText("以后再来")
                            .sureText("马上升级").imgurl(R.mipmap.icon_verson_update)
                            .setSureOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (!Common.isFastClick()) {
                                        return;
                                    }
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    // A generic VIEW intent opens the download URL in whatever app
                                    // handles that URI, such as a browser.
                                    Uri content_url = Uri.parse(bean.getDownloadUrl());
                                    intent.setData(content_url);
                                    startActivity(intent);
                                }
                            }).setCancelOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!Common.isFastClick()) {
                                return;
                            }
                            // Declining stores this version, so the dialog will not appear again
                            // until the server reports a different one.
                            MSPUtils.put("old_version", bean.getCurrVersion());
                        }
                    }).build().show();
                }

            }
        } catch (Exception e) {
            // Any exception, such as a null version field reaching trim(), is only logged, and no
            // dialog appears.
            Log.e("zsnc", e.getMessage());
        }

    }

    /**
     * A failed version check is ignored; the tabs work regardless.
     */
    @Override
    public void getCurrVersionFail(String msg) {

    }
}

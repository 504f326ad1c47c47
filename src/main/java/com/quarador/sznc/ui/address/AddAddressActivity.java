/*
 * Collects a contact, phone, region and detail address and saves them through AddAddressPresenter:
 * as an update when a "bean" extra was parsed, and as a new address otherwise. Tapping the region
 * row opens GodMapActivity for a result. The returned coordinates go to getCode, and
 * getCodeSuccess fills the province, city and area fields that save sends. An empty mAreaCode
 * marks a region not yet resolved and blocks saving. Each save shows a loading dialog, which every
 * save callback dismisses.
 */
package com.quarador.sznc.ui.address;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.ui.address.bean.AddressCodeBean;
import com.quarador.sznc.ui.address.bean.AddressListBean;
import com.quarador.sznc.ui.address.mvp.contract.AddAddressContract;
import com.quarador.sznc.ui.address.mvp.presenter.AddAddressPresenter;
import com.quarador.sznc.ui.map.GodMapActivity;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.WidgetController;

/**
 * Adds an address, or edits the one passed as JSON in the "bean" extra. The point is picked on the
 * map screen; its region names and codes then come from app/gao. The typed detail is what the
 * address list shows.
 */
public class AddAddressActivity extends BaseActivity implements AddAddressContract.View {
    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.et_detail)
    EditText mEtDetail;

    /**
     * Request code of the map screen; onActivityResult only reads results for it.
     */
    private static final int REQUEST_MAP = 101;

    private AddAddressPresenter mPresenter;
    /**
     * The address being edited; null when adding.
     */
    private AddressListBean mEditBean;
    /**
     * Coordinates as strings, taken from the edited address or the map result. They are "" until
     * known and are sent as longitude and latitude.
     */
    private String mLng = "";
    private String mLat = "";
    /**
     * Region names and codes, filled only by initData or getCodeSuccess; save sends all six.
     */
    private String mProvinceName = "", mProvinceCode = "";
    private String mCityName = "", mCityCode = "";
    private String mAreaName = "", mAreaCode = "";

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_add_address;
    }

    @Override
    protected int setTittleColor() {
        return R.color.colorWhite;
    }

    @Override
    protected void initView() {
        // Sizes the spacer view to the status bar height so the title sits below the bar.
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
        mPresenter = new AddAddressPresenter(this);
    }

    /**
     * Leaves the form in add mode when the extra is absent or empty, or when it parses to null.
     * Otherwise it fills every field from the bean and keeps the bean for its id.
     */
    @Override
    protected void initData() {
        String json = getIntent().getStringExtra("bean");
        if (TextUtils.isEmpty(json)) {
            return;
        }
        mEditBean = new Gson().fromJson(json, AddressListBean.class);
        if (mEditBean == null) {
            return;
        }
        mTitle.setText("编辑收货地址");
        mEtName.setText(mEditBean.getContactName());
        mEtPhone.setText(mEditBean.getContactMobile());
        mEtDetail.setText(mEditBean.getAddress());
        mLng = nonNull(mEditBean.getLongitude());
        mLat = nonNull(mEditBean.getLatitude());
        mProvinceName = nonNull(mEditBean.getProvinceName());
        mProvinceCode = nonNull(mEditBean.getProvinceCode());
        mCityName = nonNull(mEditBean.getCityName());
        mCityCode = nonNull(mEditBean.getCityCode());
        mAreaName = nonNull(mEditBean.getAreaName());
        mAreaCode = nonNull(mEditBean.getAreaCode());
        // The names are joined with no separator: province "A", city "B" and area "C" show as
        // "ABC".
        mTvAddress.setText(mProvinceName + mCityName + mAreaName);
    }

    /**
     * Turns null into "", so the joined names never show "null" and the TextUtils.isEmpty checks
     * treat a missing code as unset.
     */
    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.iv_back, R.id.ll_address, R.id.tv_save})
    public void OnClick(View view) {
        // The tap is handled only when Common.isFastClick() returns true.
        if (!Common.isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ll_address:
                // Opens the map with type "1"; its result comes back to onActivityResult under
                // REQUEST_MAP.
                startActivityForResult(new Intent(this, GodMapActivity.class).putExtra("type", "1"), REQUEST_MAP);
                break;
            case R.id.tv_save:
                save();
                break;
        }
    }

    /**
     * Checks name, phone, region and detail in that order. The first check that fails shows its
     * message, and nothing is sent.
     */
    private void save() {
        String name = mEtName.getText().toString().trim();
        String mobile = mEtPhone.getText().toString().trim();
        String detail = mEtDetail.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showMsg("请输入联系人姓名");
            return;
        }
        if (!RegexUtils.isMobileSimple(mobile)) {
            showMsg("请输入正确的手机号码");
            return;
        }
        // The region is known only once the picked point has been looked up.
        if (TextUtils.isEmpty(mAreaCode)) {
            showMsg("请在地图上选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(detail)) {
            showMsg("请输入详细地址");
            return;
        }
        JsonObject body = new JsonObject();
        // The id is added only when editing, and the same condition below chooses update over add.
        if (mEditBean != null) {
            body.addProperty("id", mEditBean.getId());
        }
        body.addProperty("contactName", name);
        body.addProperty("contactMobile", mobile);
        body.addProperty("address", detail);
        body.addProperty("provinceName", mProvinceName);
        body.addProperty("provinceCode", mProvinceCode);
        body.addProperty("cityName", mCityName);
        body.addProperty("cityCode", mCityCode);
        body.addProperty("areaName", mAreaName);
        body.addProperty("areaCode", mAreaCode);
        body.addProperty("longitude", mLng);
        body.addProperty("latitude", mLat);
        // The dialog stays up until one of the add or update callbacks dismisses it.
        LoadingDialogShow("保存中");
        if (mEditBean != null) {
            mPresenter.getUpadteAddress(body.toString());
        } else {
            mPresenter.getAddAddress(body.toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or any other request code, leaves the form unchanged.
        if (requestCode == REQUEST_MAP && resultCode == RESULT_OK && data != null) {
            String address = data.getStringExtra("address");
            // The map result carries longitude as "lgt" and latitude as "lat"; a missing one
            // becomes "".
            mLng = nonNull(data.getStringExtra("lgt"));
            mLat = nonNull(data.getStringExtra("lat"));
            mTvAddress.setText(address);
            // The picked place is a starting point for the detail, which the user can refine.
            if (TextUtils.isEmpty(mEtDetail.getText().toString().trim()) && !TextUtils.isEmpty(address)) {
                mEtDetail.setText(address);
            }
            // The old region no longer applies until the new one arrives.
            mAreaCode = "";
            // The lookup takes longitude first, then latitude.
            mPresenter.getCode(mLng + "," + mLat);
        }
    }

    /**
     * Closes the form. When it was opened from AddressListActivity, that screen reloads in its
     * onResume.
     */
    @Override
    public void getAddAddressSuccess(String bean) {
        LoadingDialogDis();
        showMsg("保存成功");
        finish();
    }

    @Override
    public void getAddAddressFail(String data) {
        LoadingDialogDis();
        showMsg(data);
    }

    @Override
    public void getUpadteAddressSuccess(String bean) {
        LoadingDialogDis();
        showMsg("保存成功");
        finish();
    }

    @Override
    public void getUpadteAddressFail(String data) {
        LoadingDialogDis();
        showMsg(data);
    }

    /**
     * A null result changes nothing, so after a new pick mAreaCode stays "" and save keeps asking
     * for a region.
     */
    @Override
    public void getCodeSuccess(AddressCodeBean bean) {
        if (bean == null) {
            return;
        }
        mProvinceName = nonNull(bean.getProvinceName());
        mProvinceCode = nonNull(bean.getProvinceCode());
        mCityName = nonNull(bean.getCityName());
        mCityCode = nonNull(bean.getCityCode());
        mAreaName = nonNull(bean.getAreaName());
        mAreaCode = nonNull(bean.getAreaCode());
        mTvAddress.setText(mProvinceName + mCityName + mAreaName);
    }

    /**
     * mAreaCode keeps the "" set before the lookup, so the user must pick a point again before
     * saving.
     */
    @Override
    public void getCodeFail(String data) {
        showMsg(data);
    }
}

/*
 * Lists the user's addresses from AddressListPresenter in a RecyclerView whose adapter shares
 * mList. The list loads in onResume, so it also reloads after the add or edit form closes; a
 * delete reloads it too. Tapping a row asks the presenter to make that address the default, and
 * the screen finishes on success. A row's child views either delete the address after a confirm
 * dialog or open AddAddressActivity with the row as JSON.
 */
package com.quarador.sznc.ui.address;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.ui.address.adapter.AddressListAdapter;
import com.quarador.sznc.ui.address.bean.AddressListBean;
import com.quarador.sznc.ui.address.mvp.contract.AddressListContract;
import com.quarador.sznc.ui.address.mvp.presenter.AddressListPresenter;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.WidgetController;
import com.quarador.sznc.view.DialogBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's delivery addresses. Tapping one makes it the default and closes the screen, so the
 * order screen that opened it picks the default up again. Rows can be edited or deleted, and new
 * ones added.
 */
public class AddressListActivity extends BaseActivity implements AddressListContract.View {
    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    /**
     * Holds the same mList instance, so rows change only after mList is mutated and
     * notifyDataSetChanged is called.
     */
    private AddressListAdapter mAdapter;
    /**
     * Never reassigned, because the adapter keeps this exact list.
     */
    private List<AddressListBean> mList = new ArrayList<>();
    private AddressListPresenter mPresenter;

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_address_list;
    }

    @Override
    protected int setTittleColor() {
        return R.color.colorWhite;
    }

    @Override
    protected void initView() {
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
        mPresenter = new AddressListPresenter(this);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AddressListAdapter(mList);
        mRecyclerview.setAdapter(mAdapter);
    }

    /**
     * Empty because loading happens in onResume, which also runs after creation.
     */
    @Override
    protected void initData() {

    }

    /**
     * Reloads on every return, so an address added or edited on the form shows at once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getAddressList();
    }

    @Override
    protected void initEvent() {
        mRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!Common.isFastClick()) return;
                // The dialog stays up until the default callback dismisses it; on success the
                // screen finishes.
                LoadingDialogShow();
                // The position indexes mList directly because the adapter shows that same list.
                mPresenter.setDefaultAddress(mList.get(position).getId());
            }
        });
        mRecyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!Common.isFastClick()) return;
                // The row's bean is captured now, so the confirm dialog deletes this address even
                // if the list reloads while the dialog is open.
                final AddressListBean bean = mList.get(position);
                switch (view.getId()) {
                    case R.id.tv_del:
                        // Cancel sends no request; only the sure button deletes.
                        new DialogBuilder(AddressListActivity.this)
                                .message("确定删除该地址吗？")
                                .cancelText("取消")
                                .sureText("删除")
                                .setSureOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        LoadingDialogShow();
                                        mPresenter.delAddress(bean.getId());
                                    }
                                })
                                .setCancelOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                }).build().show();
                        break;
                    case R.id.tv_change:
                        // The row goes as JSON under "bean", which AddAddressActivity.initData
                        // parses to enter edit mode.
                        startActivity(new Intent(AddressListActivity.this, AddAddressActivity.class)
                                .putExtra("bean", new Gson().toJson(bean)));
                        break;
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_add})
    public void OnClick(View view) {
        if (!Common.isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_add:
                // With no extra, the form opens in add mode.
                startActivity(new Intent(this, AddAddressActivity.class));
                break;
        }
    }

    @Override
    public void getAddressListSuccess(List<AddressListBean> bean) {
        // The list is replaced, not appended to; a null result leaves it empty.
        mList.clear();
        if (bean != null) {
            mList.addAll(bean);
        }
        mAdapter.notifyDataSetChanged();
        // The empty view is built and set only when the reload yields no rows.
        if (mList.size() == 0) {
            View emptyView = View.inflate(this, R.layout.empty_data_layout, null);
            TextView textView = emptyView.findViewById(R.id.tv_describe);
            textView.setText(getResources().getString(R.string.no_data));
            mAdapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void getAddressListFail(String data) {
        // The previous rows stay. List loads show no loading dialog, so none is dismissed here.
        showMsg(data);
    }

    @Override
    public void delAddressSuccess(String bean) {
        LoadingDialogDis();
        showMsg("删除成功");
        // Reloads so that the deleted row disappears.
        mPresenter.getAddressList();
    }

    @Override
    public void delAddressFail(String data) {
        LoadingDialogDis();
        showMsg(data);
    }

    @Override
    public void setDefaultAddressSuccess(String bean) {
        LoadingDialogDis();
        // Finishing returns to the previous screen.
        finish();
    }

    @Override
    public void setDefaultAddressFail(String data) {
        LoadingDialogDis();
        showMsg(data);
    }
}

/*
 * Shared base for this app's fragments. onCreateView inflates and binds the layout, captures the
 * host activity as mContext, then calls initView, initData and initEvent in that order.
 * onDestroyView releases the bindings and closes any loading dialog. The remaining helpers repeat
 * those of BaseActivity for use inside a fragment. Here the loading dialog is attached through
 * getActivity() and has no automatic timeout. Activity results are passed on to child fragments.
 */
package com.quarador.sznc.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.luck.picture.lib.tools.ToastUtils;
import com.quarador.sznc.util.MSPUtils;
import com.quarador.sznc.util.MyToast;
import com.quarador.sznc.view.DialogBuilder;
import com.quarador.sznc.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    protected View view;
    protected Intent mIntent;
    protected View EmptyView;

    protected Handler handler = new Handler();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout parameters declared on the root element are not
        // applied, and the view is returned for the fragment to attach.
        view = inflater.inflate(setFragmentLayoutID(), null);
        ButterKnife.bind(this, view);
        // mContext is the host activity and is only meaningful while the fragment is attached.
        mContext = getActivity();
        Bundle bundle = getArguments();//获取传入的参数bundle
        initView();
        initData();
        initEvent();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // bind returns an Unbinder that is unbound at once, which clears the bound fields so they
        // no longer point into the destroyed view.
        ButterKnife.bind(this, view).unbind();
        LoadingDialogDis();

    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initEvent();

    /**
     * 初始化布局View
     *
     * @return 布局ID
     */
    protected abstract int setFragmentLayoutID();


    public void LoadingDialogShow() {

        // Unlike BaseActivity, no timeout is scheduled, so the dialog stays until LoadingDialogDis
        // or onDestroyView closes it.
        LoadingDialog.showLoadingDialog(getActivity(), "加载中", false);
    }


    public void LoadingDialogDis() {
        LoadingDialog.closeLoadingDialog();
    }

    public void LoadingDialogShow(String tip) {

        LoadingDialog.showLoadingDialog(getActivity(),tip, false);
    }


    public void showMsg(final String msg) {
        switch (msg) {
            case "服务器问题":
            case "网络问题":
                LoadingDialogDis();
                MyToast.showError(MyApplication.getContext());
                break;
            default:
                // getActivity() must be non-null here, so the default branch needs the fragment to
                // be attached.
                new Handler(getActivity().getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.s(MyApplication.getContext(), msg);
                    }
                });
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //Fragment中嵌套Fragment接受数据
        if (getChildFragmentManager().getFragments() != null && getChildFragmentManager().getFragments().size() > 0) {
            for (Fragment fragment : getChildFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    public List<String> getList(int number) {

        List<String> adapterList = new ArrayList<>();

        // Same as BaseActivity.getList: number 2 yields "0","1", and number must not be negative.
        while (adapterList.size() != number) {
            adapterList.add(adapterList.size() + "");
        }

        return adapterList;
    }


    public void call(final String tel) {
        // An empty or null number only produces a toast; otherwise the user confirms before the
        // dialer opens with the number.
        if (TextUtils.isEmpty(tel)) {
            showMsg("电话号码不能为空");
        } else {
            new DialogBuilder(getActivity())
                    .message("拨打电话")
                    .cancelText("取消")
                    .sureText("拨打")
                    .setSureOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + tel);
                            intent.setData(data);
                            startActivity(intent);
                        }
                    })
                    .setCancelOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).build().show();

        }

    }

    public boolean isLogin() {
        // False by default, so a missing is_login entry means logged out.
        return (boolean) MSPUtils.get(SPFixed.isLogin, false);
    }

}

/*
 * Shows a list of activities for the id the fragment was created with. initView reads that id from
 * the arguments, creates the presenter with this fragment as its view, and loads the stored
 * longitude and latitude. initData then asks the presenter for the first page. The answer arrives
 * through getUserActListSuccess, which appends the records and installs an adapter, or through
 * getUserActListFail, which shows the message. initData uses the presenter and coordinates that
 * initView sets, so initView has to run first.
 */
package com.quarador.sznc.ui.user_activity.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseFragment;
import com.quarador.sznc.ui.user_activity.adapter.ActListAdapter;
import com.quarador.sznc.ui.user_activity.bean.ActListBean;
import com.quarador.sznc.ui.user_activity.mvp.contract.ActListContract;
import com.quarador.sznc.ui.user_activity.mvp.presenter.ActListPresenter;
import com.quarador.sznc.util.MSPUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivityListFragment extends BaseFragment implements ActListContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Bundle key under which newInstance stores the id and getID reads it back.
     */
    public static String KEY = "id";
    @BindView(R.id.sr_fresh)
    SwipeRefreshLayout mSrFresh;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    private String activityId;
    private String longitude;
    private String latitude;
    private ActListPresenter actListPresenter;
    private List<ActListBean.ActBean> actBeans;

    /**
     * Putting the id in the arguments Bundle rather than a field lets Android restore it when it
     * recreates the fragment.
     */
    public static ActivityListFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString(KEY, id);
        ActivityListFragment fragment = new ActivityListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        mSrFresh.setColorSchemeResources(R.color.color30CF89, R.color.color30CF89);
        activityId = getID();
        actListPresenter = new ActListPresenter(this);
        // String.valueOf turns whatever object the stored value comes back as into text, with ""
        // as the default for a missing key.
        longitude = String.valueOf(MSPUtils.get("log", ""));
        latitude = String.valueOf(MSPUtils.get("lat", ""));
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Requires the fragment to have been built through newInstance; otherwise getArguments() is
     * null and this call throws.
     */
    private String getID() {
        return getArguments().getString(KEY);
    }

    @Override
    protected int setFragmentLayoutID() {
        return R.layout.fragment_act_list;
    }

    @Override
    protected void initData() {
        // By position the values are page 0, perPage 10, status "0", lat, lng, sort "0", category
        // set to the activity id, and pre_info empty.
        actListPresenter.getUserActList(0, 10, "0", latitude, longitude, "0", activityId, "");
        actBeans = new ArrayList<>();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds an empty-state view whose describe text is the no_data string and sets it as the
     * adapter's empty view, shown when the adapter holds no items.
     */
    private void noMoreData() {
        View view = View.inflate(getContext(), R.layout.empty_search_layout, null);
        TextView textView = view.findViewById(R.id.tv_describe);
        textView.setText(getResources().getString(R.string.no_data));
        adapter.setEmptyView(view);
    }

    /**
     * Records are added to the same actBeans list on every success, so repeated calls pile up
     * items; a new adapter over that list then replaces the old one.
     */
    @Override
    public void getUserActListSuccess(ActListBean bean) {
        actBeans.addAll(bean.getRecords());

        adapter = new ActListAdapter(actBeans);
        mRecyclerview.setAdapter(adapter);
    }

    @Override
    public void getUserActListFail(String msg) {
        showMsg(msg);
    }

    ActListAdapter adapter;
}

/*
 * Shows the paid amount passed in the "price" extra, with an endless two-column grid of
 * recommended items under it. Pages come from EWDWPresenter ten at a time: initData asks for page
 * 1, each load-more request raises current and asks again, and getRecommendSuccess or
 * getRecommendFail reports back, appending rows or undoing the page step. The top bar switches
 * between transparent and white as the scroll position crosses 400 px. Tapping an item opens the
 * package details screen with a JSON list holding that one item. The back and home buttons post an
 * RxBus event and open the main screen.
 */
package com.quarador.sznc.ui.sub_order;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.ui.eat_well_drink_well.EatWellDrinkWellPackageDetailsActicity;
import com.quarador.sznc.ui.main.MainActivity;
import com.quarador.sznc.ui.shop.adapter.ProductLikeAdapter;
import com.quarador.sznc.ui.store.bean.NameIdBean;
import com.quarador.sznc.ui.store.bean.PLBean;
import com.quarador.sznc.ui.store.bean.RecommendBean;
import com.quarador.sznc.ui.store.mvp.contract.EWDWContract;
import com.quarador.sznc.ui.store.mvp.presenter.EWDWPresenter;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.RxBus;
import com.quarador.sznc.util.RxBusEvent;
import com.quarador.sznc.util.WidgetController;

import java.util.ArrayList;
import java.util.List;

public class PaySuccessActivity extends BaseActivity implements EWDWContract.View {
    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.ll)
    LinearLayout mLL;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    private ProductLikeAdapter mAdapter;
    /**
     * Shared with mAdapter by reference; getRecommendSuccess appends to this list and then
     * notifies, so the grid sees the new rows without a new list.
     */
    private List<RecommendBean.RecordsBean> mList = new ArrayList<>();
    private EWDWPresenter mPresenter;
    /**
     * Reused for each item tap and cleared first, so it always holds exactly the tapped item.
     */
    private List<NameIdBean> mTransmitList = new ArrayList<>();

    private String getPrice(){
        // Returns null when the extra is missing, and setText(null) then shows empty text.
        return getIntent().getStringExtra("price");
    }

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initView() {
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
        mPresenter = new EWDWPresenter(this);
        mTvPrice.setText(getPrice());
        // Two cells per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new ProductLikeAdapter(mList);
        // The adapter takes mList at this point, so later appends must go into this same list
        // object.
        mRecyclerView.setAdapter(mAdapter);
    }
    /**
     * Page number for the recommendation request. It starts at 1, the load-more path raises it,
     * and getRecommendFail lowers it again.
     */
    int current = 1;
    @Override
    protected void initData() {
        // Requests page current, which is 1 here, with a page size of 10; the 0 is passed
        // unchanged as the first argument.
        mPresenter.getRecommend(0, current,10);
    }
    @Override
    protected void initEvent() {
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int height, int oldScrollX, int oldHeight) {
                // The height parameters carry the vertical scroll positions, and the bar changes
                // only on a crossing. For example, going from 390 to 410 turns it white with a
                // black back icon, and going from 410 to 390 makes it transparent with a white
                // one. At exactly 400, the direction of travel picks the branch.
                if (height >= 400 && oldHeight < 400){
                    mLL.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                    mIvBack.setImageResource(R.mipmap.icon_bar_back_black);
                }else if (height <= 400 && oldHeight > 400){
                    mLL.setBackgroundColor(getResources().getColor(R.color.transparent));
                    mIvBack.setImageResource(R.mipmap.icon_bar_back_white);
                }
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Posts the page step to the current thread's message queue instead of running it
                // inside the adapter callback.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        current++;
                        mPresenter.getRecommend(0,current,10);
                    }
                });
            }
        });
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Carries on only when Common.isFastClick returns true.
                if (!Common.isFastClick())return;
                mTransmitList.clear();
                NameIdBean nameIdBean = new NameIdBean();
                nameIdBean.setId(mList.get(position).getId());
                nameIdBean.setName(mList.get(position).getName());
                mTransmitList.add(nameIdBean);
                // The details screen gets a JSON array with one id/name entry and index 0,
                // pointing at that entry.
                startActivity(new Intent(PaySuccessActivity.this, EatWellDrinkWellPackageDetailsActicity.class)
                        .putExtra("list", new Gson().toJson(mTransmitList))
                        .putExtra("index", 0));
            }
        });
    }
    @OnClick({R.id.iv_back, R.id.tv_home, R.id.tv_order})
    public void OnClick(View view) {
        if (!Common.isFastClick())return;
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_home:
                // Posts an RxBusEvent with type 1 before opening MainActivity; back and home share
                // this path.
                RxBus.getDefault().post(new RxBusEvent(1, "", 0, 0));
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.tv_order:

                break;
           default:
        }
    }
    @Override
    public void getRecommendSuccess(RecommendBean bean) {
        // Appends the page and refreshes the whole grid.
        mList.addAll(bean.getRecords());
        mAdapter.notifyDataSetChanged();
        // A page of fewer than 10 rows ends paging. A full page of exactly 10 keeps load-more on,
        // so if it is the last page, one more request returns 0 rows and then ends paging.
        if (bean.getRecords().size() < 10)
            mAdapter.loadMoreEnd();
        else
            mAdapter.loadMoreComplete();
    }

    @Override
    public void getRecommendFail(String msg) {
        showMsg(msg);
        // A failed first page only shows the message. A failed later page undoes its step so a
        // retry asks for it again: current 3 fails, drops to 2, and the next load-more raises it
        // back to 3.
        if (current > 1) {
            current--;
            mAdapter.loadMoreFail();
        }
    }


    @Override
    public void getCommentSuccess(PLBean bean) {

    }

    @Override
    public void getCommentFail(String msg) {

    }

    @Override
    protected int setTittleColor() {
        // A transparent title color lets the content show through under the status bar area.
        return R.color.transparent;
    }


}

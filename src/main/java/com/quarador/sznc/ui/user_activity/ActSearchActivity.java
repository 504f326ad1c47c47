/*
 * Search screen for user activities. When the keyboard's search action fires, the id from the
 * intent and the trimmed text from the search box go to ActListPresenter, together with the stored
 * lat and log values. Each successful reply replaces the list's adapter with the new records, and
 * a failure is shown as a message. A clear button shows while the box has text and empties the box
 * when tapped.
 */
package com.quarador.sznc.ui.user_activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.ui.user_activity.adapter.ActListAdapter;
import com.quarador.sznc.ui.user_activity.bean.ActListBean;
import com.quarador.sznc.ui.user_activity.mvp.contract.ActListContract;
import com.quarador.sznc.ui.user_activity.mvp.presenter.ActListPresenter;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.MSPUtils;
import com.quarador.sznc.util.WidgetController;

public class ActSearchActivity extends BaseActivity implements ActListContract.View {
    /**
     * Intent extra key for the id that initData reads and that every search sends.
     */
    public  static  String KEY_ID  = "id";
    /**
     * The bound fields are package-private because ActSearchActivity_ViewBinding assigns them
     * directly.
     */
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.view_status)
    View mViewStatus;
    private String mIdString;
    private String mSearchString;
    private ActListPresenter actListPresenter;
    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_act_search;
    }

    @Override
    protected int setTittleColor() {
        return R.color.colorWhite;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Passes width 0 and the status-bar height to WidgetController for the status spacer view.
        WidgetController.setViewSize(mViewStatus,0, Common.getStatusBarHeight());
        actListPresenter=new ActListPresenter(this);
    }

    @Override
    protected void initData() {
        // Null when the extra is missing, and that null is passed to the presenter as is.
        mIdString = getIntent().getStringExtra(KEY_ID);
    }

    @Override
    protected void initEvent() {
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including setText from the clear button, so the close
                // icon shows only while the box has text.
                if(TextUtils.isEmpty(s)){
                    mIvClose.setVisibility(View.GONE);
                }else {
                    mIvClose.setVisibility(View.VISIBLE);
                }
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed by returning true. Other actions return false
                // and get the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                    return true;
                }
                return false;
            }
        });
    }

    private void doSearch() {
        //隐藏键盘
        hideSoftKeyboard(this);
        onRefresh();
    }

    public void onRefresh() {
        // Trimming turns text of only spaces into an empty search string. The coordinates come
        // from MSPUtils with an empty-string default, so without stored lat and log the presenter
        // gets "" for both.
        mSearchString = mEtSearch.getText().toString().trim();
        actListPresenter.getUserActList(0, 10, "0", String.valueOf(MSPUtils.get("lat", "")), String.valueOf(MSPUtils.get("log", "")), "0", mIdString, mSearchString);
    }

    @OnClick({R.id.iv_back, R.id.iv_close})
    void event_onClick(View view) {
        if (!Common.isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                event_iv_back();
                break;
            case R.id.iv_close:
                event_iv_close();
                break;
        }
    }
    private void event_iv_close() {
        mEtSearch.setText("");
        // The text watcher already hides the icon once the text is empty, and this line hides it
        // directly as well.
        mIvClose.setVisibility(View.GONE);
    }
    private void event_iv_back() {
        finish();
    }

    @Override
    public void getUserActListSuccess(ActListBean bean) {
        // Each reply sets a new layout manager and adapter, so results replace the list rather
        // than append to it. rv_list is looked up every time because it is not a bound field.
        RecyclerView list = findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new ActListAdapter(bean.getRecords()));
    }

    @Override
    public void getUserActListFail(String msg) {
        showMsg(msg);
    }
}

// Stand-in for the BaseRecyclerViewAdapterHelper library (not served on Maven Central): only the members this app calls.
package com.chad.library.adapter.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter that inflates one layout per item and hands each row to
 * {@link #convert(BaseViewHolder, Object)}. It keeps the list it is given (no copy), so callers may
 * change that list and call notifyDataSetChanged. While the list is empty the view given to
 * {@link #setEmptyView(View)} is shown as the only row. With a load-more listener set, binding the
 * last item asks for the next page, until {@link #loadMoreEnd()}; one request is outstanding at a
 * time, and {@link #loadMoreComplete()} allows the next one. After {@link #loadMoreFail()} the
 * page is asked for again the next time the last item is bound.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    protected static final String TAG = BaseQuickAdapter.class.getSimpleName();


    /** View type of the empty-view row; kept away from the item types callers use. */
    public static final int EMPTY_VIEW = 0x00000555;

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;
    private final int mLayoutResId;

    private View mEmptyView;

    private RequestLoadMoreListener mRequestLoadMoreListener;
    private boolean mLoading;
    private boolean mLoadMoreEnd;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    /** Replaces the list (null means empty) and shows it; paging starts over. */
    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        mLoading = false;
        mLoadMoreEnd = false;
        notifyDataSetChanged();
    }

    /** The view shown as the only row while the list is empty. */
    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        notifyDataSetChanged();
    }

    /** Turns on paging: binding the last item calls the listener. */
    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener) {
        mRequestLoadMoreListener = requestLoadMoreListener;
        mLoading = false;
        mLoadMoreEnd = false;
    }

    /** The requested page has arrived and there may be more. */
    public void loadMoreComplete() {
        mLoading = false;
        mLoadMoreEnd = false;
        footerChanged();
    }

    /** There are no more pages: no further load-more requests. */
    public void loadMoreEnd() {
        mLoading = false;
        mLoadMoreEnd = true;
        footerChanged();
    }

    /** The requested page failed to arrive. */
    public void loadMoreFail() {
        mLoading = false;
    }

    /**
     * The library redraws its load-more footer (shown under a non-empty list while paging is on)
     * here, which also lays out rows added to the data without a notify.
     */
    private void footerChanged() {
        if (mRequestLoadMoreListener != null && !mData.isEmpty()) {
            notifyDataSetChanged();
        }
    }

    private boolean showsEmptyView() {
        return mEmptyView != null && mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        return showsEmptyView() ? 1 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmptyView()) {
            return EMPTY_VIEW;
        }
        return getDefItemViewType(position);
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    /** Layout inflated for rows of the given view type. */
    protected int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        if (viewType == EMPTY_VIEW) {
            FrameLayout container = new FrameLayout(mContext);
            container.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return (K) new BaseViewHolder(container);
        }
        return (K) new BaseViewHolder(mLayoutInflater.inflate(getLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == EMPTY_VIEW) {
            FrameLayout container = (FrameLayout) holder.itemView;
            if (mEmptyView != null && mEmptyView.getParent() != container) {
                ViewParent oldParent = mEmptyView.getParent();
                if (oldParent instanceof ViewGroup) {
                    ((ViewGroup) oldParent).removeView(mEmptyView);
                }
                container.removeAllViews();
                container.addView(mEmptyView);
            }
            return;
        }
        convert(holder, mData.get(position));
        if (position == mData.size() - 1) {
            requestLoadMore();
        }
    }

    private void requestLoadMore() {
        if (mRequestLoadMoreListener == null || mLoadMoreEnd || mLoading) {
            return;
        }
        mLoading = true;
        final RequestLoadMoreListener listener = mRequestLoadMoreListener;
        // Posted so the caller's list updates never run inside the RecyclerView's layout pass.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mLoading && !mLoadMoreEnd && listener == mRequestLoadMoreListener) {
                    listener.onLoadMoreRequested();
                }
            }
        });
    }
}

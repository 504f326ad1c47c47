/*
 * Connects a HotelFragment to its inflated layout by looking up each view by resource id, storing
 * it in the fragment's fields, and giving six views a click listener that forwards to the
 * fragment's OnClick method. The constructor does all the binding in one pass; unbind reverses it
 * by clearing the fragment's view fields and detaching every click listener. Only one unbind call
 * is valid for each binding: the target reference is cleared on the first call, so a second call
 * throws.
 */
package com.quarador.sznc.ui.store.frgament;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.sznc.R;

public class HotelFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by the first unbind call; a null value is how unbind
     * detects that the bindings are already released.
     */
    private HotelFragment target;
    /**
     * The six viewSource fields keep each view that received a click listener so unbind can remove
     * the listeners again; for tv_ydxz, tv_phone and ll_choose_time they are the only references,
     * since those views have no field in the fragment.
     */
    private View viewSource1;
    private View viewSource2;
    private View viewSource3;
    private View viewSource4;
    private View viewSource5;
    private View viewSource6;

    public HotelFragment_ViewBinding(HotelFragment target, View source) {
        this.target = target;

        View viewSource;
        // findRequiredViewAsType throws IllegalStateException if the id is missing from the layout
        // or the view is not of the requested class, and the description string appears in that
        // error; a missing view therefore fails here rather than later.
        target.mYdRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_yd, "field 'mYdRecyclerView'", RecyclerView.class);
        target.mGgssRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_ggss, "field 'mGgssRecyclerView'", RecyclerView.class);
        target.mNsjqRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_nsjq, "field 'mNsjqRecyclerView'", RecyclerView.class);
        target.mJdjsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_jdjs, "field 'mJdjsRecyclerView'", RecyclerView.class);
        target.mPlRecyclerView = Utils.findRequiredViewAsType(source, R.id.pl_recyclerview, "field 'mPlRecyclerView'", RecyclerView.class);
        target.mTjRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mTjRecyclerView'", RecyclerView.class);
        // Views that are both a field and a click target are looked up once and then cast, so the
        // field and the listener refer to the same view object.
        viewSource = Utils.findRequiredView(source, R.id.tv_hot_top, "field 'mHotTop' and method 'OnClick'");
        target.mHotTop = Utils.castView(viewSource, R.id.tv_hot_top, "field 'mHotTop'", TextView.class);
        viewSource1 = viewSource;
        // Every listener calls the same target.OnClick with the clicked view, so the fragment must
        // tell the six sources apart by view id; the debouncing base class suppresses rapid
        // repeated clicks before doClick runs.
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        target.mTvAddresstime = Utils.findRequiredViewAsType(source, R.id.tv_address_time, "field 'mTvAddresstime'", TextView.class);
        target.mTvFeb = Utils.findRequiredViewAsType(source, R.id.tv_feb, "field 'mTvFeb'", TextView.class);
        target.mTvPlNum = Utils.findRequiredViewAsType(source, R.id.tv_pl_num, "field 'mTvPlNum'", TextView.class);
        viewSource = Utils.findRequiredView(source, R.id.tv_pl_more, "field 'mTvPlMore' and method 'OnClick'");
        target.mTvPlMore = Utils.castView(viewSource, R.id.tv_pl_more, "field 'mTvPlMore'", TextView.class);
        viewSource2 = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        viewSource = Utils.findRequiredView(source, R.id.tv_like_more, "field 'mTvLikeMore' and method 'OnClick'");
        target.mTvLikeMore = Utils.castView(viewSource, R.id.tv_like_more, "field 'mTvLikeMore'", TextView.class);
        viewSource3 = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.mLLPl = Utils.findRequiredViewAsType(source, R.id.ll_pl, "field 'mLLPl'", LinearLayout.class);
        target.mLLTj = Utils.findRequiredViewAsType(source, R.id.ll_tj, "field 'mLLTj'", LinearLayout.class);
        target.mTvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'mTvStartDate'", TextView.class);
        target.mTvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'mTvEndDate'", TextView.class);
        target.mTvRz = Utils.findRequiredViewAsType(source, R.id.tv_rz, "field 'mTvRz'", TextView.class);
        target.mTvLd = Utils.findRequiredViewAsType(source, R.id.tv_ld, "field 'mTvLd'", TextView.class);
        target.mTvJw = Utils.findRequiredViewAsType(source, R.id.tv_jw, "field 'mTvJw'", TextView.class);
        // These three views are bound only for clicks, so a missing id still throws even though
        // nothing is stored in the fragment.
        viewSource = Utils.findRequiredView(source, R.id.tv_ydxz, "method 'OnClick'");
        viewSource4 = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        viewSource = Utils.findRequiredView(source, R.id.tv_phone, "method 'OnClick'");
        viewSource5 = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        viewSource = Utils.findRequiredView(source, R.id.ll_choose_time, "method 'OnClick'");
        viewSource6 = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local variable and the field is nulled before any other
        // clearing, so a repeated unbind fails at the null check instead of clearing twice.
        HotelFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the fragment's view fields are null, so any fragment code that reads
        // them later must check for null first.
        target.mYdRecyclerView = null;
        target.mGgssRecyclerView = null;
        target.mNsjqRecyclerView = null;
        target.mJdjsRecyclerView = null;
        target.mPlRecyclerView = null;
        target.mTjRecyclerView = null;
        target.mHotTop = null;
        target.mTvDate = null;
        target.mTvTime = null;
        target.mTvAddress = null;
        target.mTvAddresstime = null;
        target.mTvFeb = null;
        target.mTvPlNum = null;
        target.mTvPlMore = null;
        target.mTvLikeMore = null;
        target.mLLPl = null;
        target.mLLTj = null;
        target.mTvStartDate = null;
        target.mTvEndDate = null;
        target.mTvRz = null;
        target.mTvLd = null;
        target.mTvJw = null;

        // Removing the listeners drops the anonymous listener objects that hold the fragment, and
        // nulling the fields releases the views themselves.
        viewSource1.setOnClickListener(null);
        viewSource1 = null;
        viewSource2.setOnClickListener(null);
        viewSource2 = null;
        viewSource3.setOnClickListener(null);
        viewSource3 = null;
        viewSource4.setOnClickListener(null);
        viewSource4 = null;
        viewSource5.setOnClickListener(null);
        viewSource5 = null;
        viewSource6.setOnClickListener(null);
        viewSource6 = null;
    }
}

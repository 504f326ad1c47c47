/*
 * Connects an EvaluationOrderActivity to its layout. The constructor looks up ten views by id and
 * stores them in the activity's fields. It then attaches debounced click listeners to three views,
 * and all three forward to the activity's single OnClick handler. It keeps its own references to
 * those three views so that unbind can detach their listeners. unbind must be called only once;
 * afterwards the activity's bound fields are null, and a second call throws.
 */
package com.quarador.sznc.ui.order_apply;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cb.ratingbar.CBRatingBar;
import com.quarador.sznc.R;

public class EvaluationOrderActivity_ViewBinding implements Unbinder {
  private EvaluationOrderActivity target;

  private View ivBackView;

  private View tvSqtkView;

  private View llDpView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public EvaluationOrderActivity_ViewBinding(EvaluationOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationOrderActivity_ViewBinding(final EvaluationOrderActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup fail with an exception whose message carries the given field
    // description; the AsType form also casts the found view to the requested class.
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mPhotoRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_photo, "field 'mPhotoRecyclerView'", RecyclerView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mTvContentNum = Utils.findRequiredViewAsType(source, R.id.tv_content_num, "field 'mTvContentNum'", TextView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mBar1 = Utils.findRequiredViewAsType(source, R.id.store_bar_1, "field 'mBar1'", CBRatingBar.class);
    target.mTvScore1 = Utils.findRequiredViewAsType(source, R.id.tv_score_1, "field 'mTvScore1'", TextView.class);
    target.mBar2 = Utils.findRequiredViewAsType(source, R.id.store_bar_2, "field 'mBar2'", CBRatingBar.class);
    target.mTvScore2 = Utils.findRequiredViewAsType(source, R.id.tv_score_2, "field 'mTvScore2'", TextView.class);
    // All three click targets call the same handler with the clicked view, so OnClick has to tell
    // them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sqtk, "method 'OnClick'");
    tvSqtkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dp, "method 'OnClick'");
    llDpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EvaluationOrderActivity target = this.target;
    // Nulling target before clearing anything makes a repeated unbind fail fast instead of running
    // the clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
    target.mPhotoRecyclerView = null;
    target.mEtContent = null;
    target.mTvContentNum = null;
    target.mTvShopName = null;
    target.mRecyclerView = null;
    target.mBar1 = null;
    target.mTvScore1 = null;
    target.mBar2 = null;
    target.mTvScore2 = null;

    // Removing each listener drops that listener's reference to the activity, so these views no
    // longer hold on to it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSqtkView.setOnClickListener(null);
    tvSqtkView = null;
    llDpView.setOnClickListener(null);
    llDpView = null;
  }
}

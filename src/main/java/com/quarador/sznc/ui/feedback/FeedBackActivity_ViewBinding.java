/*
 * Connects FeedBackActivity to its layout. The constructor looks up the status view, the photo
 * RecyclerView, three EditTexts and the count TextView by id and stores them in the activity's
 * fields. It then routes clicks on the back icon and on the submit view to the activity's OnClick.
 * unbind() reverses all of this and may run only once; a second call throws.
 */
package com.quarador.sznc.ui.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.sznc.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Kept so unbind() can detach the back icon's listener; view1287 does the same for the submit
   * view.
   */
  private View view1275;

  private View view1287;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // With no explicit root, the whole window's decor view is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if its id is absent, naming the field, so a layout missing
    // any of these views fails here.
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_photo, "field 'mRecyclerView'", RecyclerView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mEtEmail'", EditText.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    view1275 = view;
    // The debouncing listener drops a click that follows too closely on another, so a fast double
    // tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub, "method 'OnClick'");
    view1287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
    target.mRecyclerView = null;
    target.mEtContent = null;
    target.mEtMobile = null;
    target.mEtEmail = null;
    target.mTvNum = null;

    view1275.setOnClickListener(null);
    view1275 = null;
    view1287.setOnClickListener(null);
    view1287 = null;
  }
}

/*
 * Connects PersonalInfoActivity's annotated fields and its click handler to the views in a layout.
 * The constructor looks up each required view by id and stores those the activity declares as
 * fields. It gives five views debounced listeners that all call OnClick. unbind clears the fields
 * and listeners and may run only once.
 */
package com.quarador.sznc.ui.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.sznc.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  private PersonalInfoActivity target;

  private View view7f090403;

  private View view7f0901ae;

  private View view7f090184;

  private View view7f090215;

  private View view7f0901f6;

  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // With only an activity given, the binding searches the window's decor view, which holds the
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    // tv_name and iv_tx are both fields and click targets, so each is looked up once, cast to its
    // field type, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'mTvName' and method 'OnClick'");
    target.mTvName = Utils.castView(view, R.id.tv_name, "field 'mTvName'", TextView.class);
    view7f090403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tx, "field 'mIVTX' and method 'OnClick'");
    target.mIVTX = Utils.castView(view, R.id.iv_tx, "field 'mIVTX'", RoundedImageView.class);
    view7f0901ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // iv_back, ll_tx and ll_name are click targets only. They are kept here for unbind but not
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    view7f090184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tx, "method 'OnClick'");
    view7f090215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_name, "method 'OnClick'");
    view7f0901f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // Nulling target first makes a second unbind call throw instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
    target.mTvName = null;
    target.mIVTX = null;

    // Removing each listener drops the link from the views back to the activity through OnClick.
    view7f090403.setOnClickListener(null);
    view7f090403 = null;
    view7f0901ae.setOnClickListener(null);
    view7f0901ae = null;
    view7f090184.setOnClickListener(null);
    view7f090184 = null;
    view7f090215.setOnClickListener(null);
    view7f090215 = null;
    view7f0901f6.setOnClickListener(null);
    view7f0901f6 = null;
  }
}

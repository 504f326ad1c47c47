/*
 * Connects AddressListActivity to its layout. The constructor looks up the status view and the
 * RecyclerView, and routes clicks on the back and add views to OnClick. unbind clears all of these
 * and throws if it is called twice.
 */
package com.quarador.sznc.ui.address;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.sznc.R;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  private View ivBackView;

  private View tvAddView;

  public AddressListActivity_ViewBinding(AddressListActivity target) {
    // When no root is given, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    // The lookup throws an exception naming the field when the id is missing or the view is not a
    // RecyclerView.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'OnClick'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
    target.mRecyclerview = null;

    // Removing the listeners stops clicks from reaching the released activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}

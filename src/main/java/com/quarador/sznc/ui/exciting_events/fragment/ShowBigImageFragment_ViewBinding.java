/*
 * Connects the fragment's two view fields to views in its layout and clears them again on unbind.
 * Construction must come before unbind, and unbind may run only once.
 */
package com.quarador.sznc.ui.exciting_events.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarador.sznc.R;

public class ShowBigImageFragment_ViewBinding implements Unbinder {
  private ShowBigImageFragment target;

  public ShowBigImageFragment_ViewBinding(ShowBigImageFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the message names
    // the field.
    target.newImageView = Utils.findRequiredViewAsType(source, R.id.newimageview, "field 'newImageView'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShowBigImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newImageView = null;
    target.container = null;
  }
}

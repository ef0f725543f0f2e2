/*
 * Binds the clear button, the list and the ad container of TwoMainFragment from a root view, and
 * releases them again. The constructor looks up each view by id and fails if one is missing or has
 * the wrong type. unbind nulls the fields and throws if it is called a second time.
 */
package com.prilania.vtbsignin.ui.mime.main.fra;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilania.vtbsignin.R;

public class TwoMainFragment_ViewBinding implements Unbinder {
  private TwoMainFragment target;

  public TwoMainFragment_ViewBinding(TwoMainFragment target, View source) {
    this.target = target;

    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.layout_ad = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'layout_ad'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TwoMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClear = null;
    target.recycler = null;
    target.layout_ad = null;
  }
}

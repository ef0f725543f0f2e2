/*
 * Connects ThreeMainFragment's four view fields to the inflated layout and clears them on unbind.
 * Each typed lookup throws, naming the field, if its id is missing or holds another view type.
 */
package com.prilania.vtbsignin.ui.mime.main.fra;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilania.vtbsignin.R;

public class ThreeMainFragment_ViewBinding implements Unbinder {
  private ThreeMainFragment target;

  @UiThread
  public ThreeMainFragment_ViewBinding(ThreeMainFragment target, View source) {
    this.target = target;

    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.llWarn = Utils.findRequiredViewAsType(source, R.id.ll_warn, "field 'llWarn'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.layout_ad = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'layout_ad'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreeMainFragment target = this.target;
    // unbind works only once: it nulls target first so a repeat call throws, then drops each view
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAdd = null;
    target.llWarn = null;
    target.recycler = null;
    target.layout_ad = null;
  }
}

/*
 * Connects OneMainFragment's five view fields, including the calendar and the list, to the
 * inflated layout, and clears them on unbind. Each typed lookup throws if its id is missing or
 * holds another view type, and the quoted field name goes into the error message.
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

import com.haibin.calendarview.CalendarView;
import com.prilania.vtbsignin.R;

public class OneMainFragment_ViewBinding implements Unbinder {
  private OneMainFragment target;

  @UiThread
  public OneMainFragment_ViewBinding(OneMainFragment target, View source) {
    this.target = target;

    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.llWarn = Utils.findRequiredViewAsType(source, R.id.ll_warn, "field 'llWarn'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.layout_ad = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'layout_ad'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw instead of nulling again. The field nulls
    // that follow release the fragment's views.
    this.target = null;

    target.calendarView = null;
    target.ivAdd = null;
    target.llWarn = null;
    target.recycler = null;
    target.layout_ad = null;
  }
}

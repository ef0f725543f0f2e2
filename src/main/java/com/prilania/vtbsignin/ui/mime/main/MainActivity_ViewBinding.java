/*
 * Fills and clears MainActivity's four tab fields: the constructor finds each view by id in source
 * and stores it in target, and unbind sets all four back to null.
 */
package com.prilania.vtbsignin.ui.mime.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilania.vtbsignin.R;

/**
 * Binds the four tabs of MainActivity's bottom bar.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // A missing view, or one that is not a TextView, makes this lookup fail with the quoted field
    // name in the message.
    target.tvTabOne = Utils.findRequiredViewAsType(source, R.id.tv_tab_one, "field 'tvTabOne'", TextView.class);
    target.tvTabTwo = Utils.findRequiredViewAsType(source, R.id.tv_tab_two, "field 'tvTabTwo'", TextView.class);
    target.tvTabThree = Utils.findRequiredViewAsType(source, R.id.tv_tab_three, "field 'tvTabThree'", TextView.class);
    target.tvTabFour = Utils.findRequiredViewAsType(source, R.id.tv_tab_four, "field 'tvTabFour'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabOne = null;
    target.tvTabTwo = null;
    target.tvTabThree = null;
    target.tvTabFour = null;
  }
}

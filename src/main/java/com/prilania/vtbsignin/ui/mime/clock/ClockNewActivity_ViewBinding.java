/*
 * Butter Knife binding for ClockNewActivity: it finds the three annotated views by id and writes
 * them into the activity's fields, and unbind nulls them again. The base class binds the views
 * that WrapperBaseActivity declares.
 */
package com.prilania.vtbsignin.ui.mime.clock;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.prilania.commonlibrary.base.WrapperBaseActivity_ViewBinding;
import com.prilania.vtbsignin.R;

public class ClockNewActivity_ViewBinding extends WrapperBaseActivity_ViewBinding {
  private ClockNewActivity target;

  public ClockNewActivity_ViewBinding(ClockNewActivity target) {
    // Binds against the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ClockNewActivity_ViewBinding(ClockNewActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is not in the layout or the view is of another type,
    // naming the field in the message.
    target.conTime = Utils.findRequiredViewAsType(source, R.id.con_time, "field 'conTime'", ConstraintLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
  }

  @Override
  public void unbind() {
    ClockNewActivity target = this.target;
    // Unbinding twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.conTime = null;
    target.tvTime = null;
    target.etTitle = null;

    super.unbind();
  }
}

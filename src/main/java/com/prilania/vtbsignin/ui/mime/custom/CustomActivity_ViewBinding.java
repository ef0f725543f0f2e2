/*
 * Butter Knife binding for CustomActivity: the constructor finds the ten annotated views by id and
 * assigns each to its field, and unbind sets them back to null. The superclass binding handles
 * whatever WrapperBaseActivity itself declares, and this class calls it first when binding and
 * last when unbinding.
 */
package com.prilania.vtbsignin.ui.mime.custom;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.prilania.commonlibrary.base.WrapperBaseActivity_ViewBinding;
import com.prilania.vtbsignin.R;

public class CustomActivity_ViewBinding extends WrapperBaseActivity_ViewBinding {
  private CustomActivity target;

  public CustomActivity_ViewBinding(CustomActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public CustomActivity_ViewBinding(CustomActivity target, View source) {
    // The superclass binds first, so views from the shared base layout are in place before this
    // class's fields are filled.
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has another type; the
    // quoted field name appears in that error.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etReward = Utils.findRequiredViewAsType(source, R.id.et_reward, "field 'etReward'", EditText.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.conStart = Utils.findRequiredViewAsType(source, R.id.con_time_start, "field 'conStart'", ConstraintLayout.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.conEnd = Utils.findRequiredViewAsType(source, R.id.con_time_end, "field 'conEnd'", ConstraintLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.conCount = Utils.findRequiredViewAsType(source, R.id.con_count, "field 'conCount'", ConstraintLayout.class);
    target.tvRepeat = Utils.findRequiredViewAsType(source, R.id.tv_repeat, "field 'tvRepeat'", TextView.class);
    target.conRepeat = Utils.findRequiredViewAsType(source, R.id.con_repeat, "field 'conRepeat'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    CustomActivity target = this.target;
    // A second unbind throws because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views, so they are not kept after
    // unbinding.
    target.etTitle = null;
    target.etReward = null;
    target.tvStart = null;
    target.conStart = null;
    target.tvEnd = null;
    target.conEnd = null;
    target.tvCount = null;
    target.conCount = null;
    target.tvRepeat = null;
    target.conRepeat = null;

    // The superclass unbinds last, mirroring the order used in the constructor.
    super.unbind();
  }
}

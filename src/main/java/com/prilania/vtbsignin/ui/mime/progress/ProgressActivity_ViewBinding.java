/*
 * Binds ProgressActivity's four views after the base class binding has run. unbind clears them
 * again before handing over to the base class.
 */
package com.prilania.vtbsignin.ui.mime.progress;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.prilania.commonlibrary.base.WrapperBaseActivity_ViewBinding;
import com.prilania.vtbsignin.R;
import com.prilania.vtbsignin.widget.view.CustomCircleProgressBar;

/**
 * Binds ProgressActivity's views on top of the base title bar bindings.
 */
public class ProgressActivity_ViewBinding extends WrapperBaseActivity_ViewBinding {
  private ProgressActivity target;

  public ProgressActivity_ViewBinding(ProgressActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The view with id progress must be a CustomCircleProgressBar, or the lookup fails.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", CustomCircleProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
  }

  @Override
  public void unbind() {
    ProgressActivity target = this.target;
    // A second call throws here, before super.unbind runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.progressBar = null;
    target.tvProgress = null;
    target.tvButton = null;

    // This class's own fields are nulled first, then the base class clears the bindings it made.
    super.unbind();
  }
}

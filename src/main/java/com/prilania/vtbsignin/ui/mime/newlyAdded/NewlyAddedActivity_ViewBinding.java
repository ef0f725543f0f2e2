/*
 * Binds the submit button and grid of NewlyAddedActivity, in addition to the views its base
 * binding handles. The one-argument constructor uses the window's decor view as the root. The
 * superclass binds first, and unbind clears this class's fields before calling super.unbind,
 * throwing if the bindings were already cleared.
 */
package com.prilania.vtbsignin.ui.mime.newlyAdded;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.prilania.commonlibrary.base.WrapperBaseActivity_ViewBinding;
import com.prilania.vtbsignin.R;

public class NewlyAddedActivity_ViewBinding extends WrapperBaseActivity_ViewBinding {
  private NewlyAddedActivity target;

  public NewlyAddedActivity_ViewBinding(NewlyAddedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewlyAddedActivity_ViewBinding(NewlyAddedActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewlyAddedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubmit = null;
    target.recycler = null;

    super.unbind();
  }
}

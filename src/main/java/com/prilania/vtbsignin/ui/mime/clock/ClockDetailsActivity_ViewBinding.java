/*
 * Connects ClockDetailsActivity's annotated view fields to the views with matching ids, and clears
 * them again on unbind. The one-argument constructor searches the activity window's decor view;
 * the two-argument form takes any root view. Each lookup requires the view to exist and be of the
 * given type, and names the field in the exception thrown otherwise.
 */
package com.prilania.vtbsignin.ui.mime.clock;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.prilania.commonlibrary.base.WrapperBaseActivity_ViewBinding;
import com.prilania.vtbsignin.R;
import com.prilania.vtbsignin.widget.view.CustomCircleProgressBar;

public class ClockDetailsActivity_ViewBinding extends WrapperBaseActivity_ViewBinding {
    private ClockDetailsActivity target;

    public ClockDetailsActivity_ViewBinding(ClockDetailsActivity target) {
        // Uses the whole window's view tree, so this must run after the activity has set its
        // content view.
        this(target, target.getWindow().getDecorView());
    }

    public ClockDetailsActivity_ViewBinding(ClockDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", CustomCircleProgressBar.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
        target.rbOne = Utils.findRequiredViewAsType(source, R.id.rb_one, "field 'rbOne'", RadioButton.class);
        target.rbTwo = Utils.findRequiredViewAsType(source, R.id.rb_two, "field 'rbTwo'", RadioButton.class);
        target.rbThree = Utils.findRequiredViewAsType(source, R.id.rb_three, "field 'rbThree'", RadioButton.class);
        target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    }

    @Override
    public void unbind() {
        ClockDetailsActivity target = this.target;
        // unbind can succeed only once; a second call throws because the target reference was
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All the fields are nulled so the activity no longer holds these views, and the base
        // binding is released last.
        target.progressBar = null;
        target.tvTime = null;
        target.tvButton = null;
        target.rbOne = null;
        target.rbTwo = null;
        target.rbThree = null;
        target.tvOk = null;

        super.unbind();
    }
}

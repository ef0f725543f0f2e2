/*
 * Butter Knife binding for WrapperBaseActivity's title bar. The constructors look up three views
 * and store them in the activity's package-private fields, and unbind clears those fields once.
 */
package com.prilania.commonlibrary.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilania.commonlibrary.R;

/**
 * Binds the shared title bar; each screen's own binding extends this one.
 */
public class WrapperBaseActivity_ViewBinding implements Unbinder {
    private WrapperBaseActivity target;

    public WrapperBaseActivity_ViewBinding(WrapperBaseActivity target) {
        // An activity binds against its window's decor view, so the ids are searched across the
        // whole screen.
        this(target, target.getWindow().getDecorView());
    }

    public WrapperBaseActivity_ViewBinding(WrapperBaseActivity target, View source) {
        this.target = target;

        // These views are required. A layout that lacks one of these ids, or holds it on a view of
        // another type, fails here.
        target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    }

    @Override
    public void unbind() {
        WrapperBaseActivity target = this.target;
        // Guards against a second unbind. The activity calls it only once, from onDestroy.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTitleBack = null;
        target.tvTitle = null;
        target.tvTitleRight = null;
    }
}

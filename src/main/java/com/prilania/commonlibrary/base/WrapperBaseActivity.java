/*
 * A subclass must call super.onCreate before setContentView, because onCreate only sets mContext
 * and setContentView does the whole build, initView and bindEvent included.
 * WrapperBaseActivity_ViewBinding fills the title bar fields, and onDestroy releases that binding.
 */
package com.prilania.commonlibrary.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.prilania.commonlibrary.R;

/**
 * Base screen: puts each layout under a shared title bar, binds the views with Butter Knife, then
 * runs initView and bindEvent. The back arrow finishes the screen unless a subclass routes it to
 * onClick with setLeftImageOnClickListener.
 */
public abstract class WrapperBaseActivity extends Activity implements View.OnClickListener {
    protected Activity mContext;
    /**
     * Package-private so WrapperBaseActivity_ViewBinding in this package can assign them. They are
     * null before setContentView and after onDestroy.
     */
    ImageView ivTitleBack;
    TextView tvTitle;
    TextView tvTitleRight;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    @Override
    public void setContentView(int layoutResID) {
        View root = LayoutInflater.from(this).inflate(R.layout.activity_wrapper_base, null);
        // Passing the content frame with attach set to true adds the subclass layout to that
        // frame, and the layout gets the frame's layout params.
        LayoutInflater.from(this).inflate(layoutResID, (ViewGroup) root.findViewById(R.id.fl_base_content), true);
        super.setContentView(root);
        // Binding must come after super.setContentView, because the views are looked up in the
        // window that this call fills.
        unbinder = ButterKnife.bind(this);
        // This is the default back action. setLeftImageOnClickListener replaces it with this
        // activity's onClick, which does nothing unless a subclass overrides it.
        ivTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initView();
        bindEvent();
    }

    public abstract void initView();

    public abstract void bindEvent();

    @Override
    public void onClick(View v) {
    }

    public void initToolBar(String title) {
        tvTitle.setText(title);
    }

    public void showRightTitle(String text) {
        tvTitleRight.setText(text);
        tvTitleRight.setVisibility(View.VISIBLE);
    }

    public void setRightTitleOnClickListener() {
        tvTitleRight.setOnClickListener(this);
    }

    public void setLeftImageOnClickListener() {
        ivTitleBack.setOnClickListener(this);
    }

    public void skipAct(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void skipAct(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(this, cls).putExtras(bundle));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when setContentView was never called.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}

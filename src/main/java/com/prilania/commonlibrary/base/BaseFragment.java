/*
 * Fragment base whose subclasses supply a layout id, initView and bindEvent, and the view
 * lifecycle calls them. onDestroyView undoes what onCreateView set up: it hides the loading dialog
 * and releases the bindings. Subclasses also share Intent shortcuts and one reusable progress
 * dialog.
 */
package com.prilania.commonlibrary.base;

import android.app.Activity;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.prilania.commonlibrary.R;

/**
 * Base tab: inflates onSetLayoutId, binds it with Butter Knife, then runs initView and bindEvent.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    protected Activity mContext;
    private Unbinder unbinder;
    private ProgressDialog loadingDialog;

    public abstract int onSetLayoutId();

    public abstract void initView();

    public abstract void bindEvent();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before initView runs, so subclasses can use mContext there. It is the host activity
        // at the moment the view is built.
        mContext = getActivity();
        View view = inflater.inflate(onSetLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        bindEvent();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissed here so a dialog still up when the view goes away is closed with it.
        hideLoadingDialog();
        unbinder.unbind();
    }

    public void skipAct(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }

    public void skipAct(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(mContext, cls).putExtras(bundle));
    }

    public void showLoadingDialog() {
        // Built once and then reused. Later calls only show it again, so its message stays
        // R.string.loading.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(mContext);
            loadingDialog.setMessage(getString(R.string.loading));
        }
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}

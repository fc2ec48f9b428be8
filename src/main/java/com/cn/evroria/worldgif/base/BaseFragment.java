/*
 * Shared base for the app's fragments, mirroring BaseActivity: createView inflates the subclass
 * layout, binds views and calls initData with the saved state. initComponents builds the
 * fragment's Dagger component, then runs initViews, and only then fills dataManager and
 * imageHelper, so code in initViews cannot yet rely on those two fields. BaseView calls are routed
 * to the inherited toast helpers and loading dialog.
 */
package com.cn.evroria.worldgif.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cn.evroria.worldgif.injection.component.FragmentComponent;
import com.cn.evroria.worldgif.injection.component.FragmentComponentImpl;
import com.cn.evroria.worldgif.injection.module.FragmentModule;
import com.cn.evroria.worldgif.share.CommonParams;
import com.cn.galvatro.library.util2.ImageHelper;

public abstract class BaseFragment extends com.cn.galvatro.library.base.BaseLibFragment implements BaseView {
    public ImageHelper imageHelper;

    protected abstract void initViews();

    protected abstract void initData(Bundle savedInstanceState);

    public MyApplication getApp() {
        return (MyApplication) getActivity().getApplication();
    }

    @Override
    public View createView(LayoutInflater inflater,
                           ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so no container applies the layout params declared on the
        // layout file's root.
        View view = inflater.inflate(getLayoutId(), null);
        bindButterKnife(this, view);
        initData(savedInstanceState);
        return view;
    }

    @Override
    public void initComponents(Bundle savedInstanceState) {
        // The component exists before super.initComponents and initViews run, so both can inject
        // from it.
        fragmentComponent = FragmentComponentImpl.builder()
                .fragmentModule(new FragmentModule(this))
                .appComponent(getApp().getAppComponent())
                .build();
        super.initComponents(savedInstanceState);
        initViews();
        dataManager = getApp().getAppComponent().getDataManager();
        imageHelper = getApp().getAppComponent().getHelper();
    }

    public abstract int getLayoutId();


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here follows the view lifetime, since a fragment can outlive its views.
        unbindButterKnife(this);
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    public FragmentComponent fragmentComponent;
    public CommonParams dataManager;


    @Override
    public void showLoading() {
        if (loadingDialog != null)
            loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null)
            loadingDialog.hide();
    }

    @Override
    public void showToast(String message) {
        showToastText(message);
    }

    @Override
    public void showToast(int message) {
        showToastResId(message);
    }

    @Override
    public CommonParams getDataManager() {
        return dataManager;
    }

    @Override
    public MyApplication getMyApplication() {
        return getApp();
    }
}

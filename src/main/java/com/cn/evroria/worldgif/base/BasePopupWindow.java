/*
 * Base for full-width popup panels that act as a BaseView. The constructor builds a Dagger
 * component, calls initViews, sizes the window and lets outside touches dismiss it, inflates and
 * binds the subclass layout, then fetches the data manager, creates its own loading dialog and
 * finally calls initData. Because initViews runs before the layout is inflated and bound, bound
 * views are only usable from initData onward. Toasts go straight through ToastUtil with the stored
 * context.
 */
package com.cn.evroria.worldgif.base;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.cn.evroria.worldgif.injection.component.SimilarComponent;
import com.cn.evroria.worldgif.injection.component.SimilarComponentImpl;
import com.cn.evroria.worldgif.injection.module.PopupWindowModule;
import com.cn.evroria.worldgif.share.CommonParams;
import com.cn.galvatro.library.dialog.LoadingDialog;
import com.cn.galvatro.library.util2.ToastUtil;

public abstract class BasePopupWindow extends PopupWindow implements BaseView {

    public final String tag = getClass().getSimpleName();

    public MyApplication getApp() {
        return context == null ? null : (MyApplication) context.getApplicationContext();
    }

    public Context context;
    private CommonParams dataManager;
    LoadingDialog loadingDialog;

    public SimilarComponent component;

    public BasePopupWindow(Context context) {
        this.context = context;
        component = SimilarComponentImpl.builder()
                .popupWindowModule(new PopupWindowModule(this))
                .appComponent(((MyApplication) context.getApplicationContext()).getAppComponent())
                .build();
        initViews();
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(new BitmapDrawable());// 这样设置才能点击屏幕外dismiss窗口
        View mMenuView = View.inflate(context, getLayoutId(), null);
        // Focusable together with outside-touchable lets a touch outside the popup, or the back
        // key, close it.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(mMenuView);
        ButterKnife.bind(this, mMenuView);
        /** 刷新状态 */
        this.update();
        dataManager =getApp().getAppComponent().getDataManager();
        // Created near the end of the constructor; until then showLoading and hideLoading do
        // nothing because of their null checks.
        loadingDialog = new LoadingDialog(context);
        initData();
    }

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void initViews();

    /**
     * Closes any open loading dialog before the window itself, so none outlives the popup.
     */
    @Override
    public void dismiss() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
        super.dismiss();
    }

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
        ToastUtil.showToast(context, message);
    }

    @Override
    public void showToast(int message) {
        ToastUtil.showToast(context, message);
    }

    @Override
    public CommonParams getDataManager() {
        return dataManager;
    }

    @Override
    public MyApplication getMyApplication() {
        return (MyApplication) context.getApplicationContext();
    }
}

/*
 * Provides a screen where the user types the old password and the new one twice. A title-bar save
 * button hands the three inputs to the injected password presenter, which validates them and posts
 * the request. On a reported success the screen shows a toast, posts the passWord profile field on
 * the event bus and closes.
 */
package com.cn.evroria.worldgif.ui.password;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.cn.evroria.worldgif.R;
import com.cn.evroria.worldgif.base.TitleBarActivity;
import com.cn.evroria.worldgif.constant.ProfileField;
import com.cn.evroria.worldgif.ui.password.presenter.PasswordPresenterImpl;
import com.cn.evroria.worldgif.widget.ErrorHintEditText;

import javax.inject.Inject;

public class ChangePasswordActivity extends TitleBarActivity implements PasswordView {

    @Inject
    PasswordPresenterImpl passwordPresenter;

    @Bind(R.id.change_password_edit_old)
    ErrorHintEditText editOldPassword;
    @Bind(R.id.change_password_edit_new)
    ErrorHintEditText editNewPassword;
    @Bind(R.id.change_password_edit_confirm)
    ErrorHintEditText editConfirmPassword;


    /**
     * Created during field initialisation, before injection, which works because the listener
     * reads the presenter and inputs from the activity only when clicked.
     */
    private View.OnClickListener changeClickListener = new ChangePasswordClickListener(this);

    @Override
    public int getLayoutId() {
        return R.layout.act_change_password;
    }

    @Override
    public void initPresenter() {
        activityComponent.inject(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setRightButton(R.string.change_password_title, changeClickListener, R.string.top_save);

        // The presenter reports through this view, so it must be attached before the save button
        // is used.
        passwordPresenter.attachView(this);
    }

    /**
     * @see PasswordView
     */

    @Override
    public void onSuccess() {
        showToast("修改成功");
        getEventBus().post(ProfileField.passWord);
        this.finish();
    }


}

/*
 * Screen where the user enters a new mobile number and a verification code to bind to the account.
 * The title bar's save button submits both through BindMobilePresenter. Tapping the code view asks
 * VerifyCodePresenter to send a code, and once the send succeeds it starts that presenter's
 * countdown on the same view. Both presenters are injected in initPresenter and attached in
 * initViews, and every click handler relies on both steps having run. After a successful bind, the
 * cached login info takes the new number, a ProfileField.mobile event is posted and the screen
 * closes.
 */
package com.cn.evroria.worldgif.ui.mobile;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cn.evroria.worldgif.R;
import com.cn.evroria.worldgif.base.TitleBarActivity;
import com.cn.evroria.worldgif.constant.LoginType;
import com.cn.evroria.worldgif.constant.ProfileField;
import com.cn.evroria.worldgif.ui.Login.UserInfoModel;
import com.cn.evroria.worldgif.ui.mobile.presenter.BindMobilePresenter;
import com.cn.evroria.worldgif.ui.mobile.presenter.VerifyCodePresenter;
import com.cn.evroria.worldgif.widget.ErrorHintEditText;

import javax.inject.Inject;

public class ChangeMobileActivity extends TitleBarActivity implements ChangeMobileView, VerifyCodeView {

    @Bind(R.id.change_mobile_tv_verify_code)
    TextView tv_verify_code;
    @Bind(R.id.change_mobile_edit_mobile)
    ErrorHintEditText editMobile;
    @Bind(R.id.change_mobile_edit_verify_code)
    ErrorHintEditText editVerifyCode;

    @Inject
    BindMobilePresenter bindPresenter;
    @Inject
    VerifyCodePresenter verifyPresenter;
    /**
     * Set in initViews when the logged-in user signed in by account; it picks the title and the
     * type value (2, otherwise 3) sent with verify-code requests.
     */
    boolean isAccount;

    @Override
    public int getLayoutId() {
        return R.layout.act_change_mobile;
    }

    @Override
    public void initPresenter() {
        activityComponent.inject(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        UserInfoModel model = getApp().getLoginInfo();
        if (LoginType.Account == model.login_state) {
            isAccount = true;
            setRightButton(R.string.update_change_mobile_title,saveClickListener,R.string.top_save);
        } else {
            setRightButton(R.string.update_change_mobile_title1,saveClickListener,R.string.top_save);
        }
        verifyPresenter.attachView(this);
        bindPresenter.attachView(this);
    }

    @OnClick(R.id.change_mobile_tv_verify_code)
    public void click(View view) {
        if(isAccount) {
            verifyPresenter.sendVerifyCode(editMobile, 2);
        } else {
            verifyPresenter.sendVerifyCode(editMobile, 3);
        }
    }

    @Override
    public void onVerifyCodeSent() {
        verifyPresenter.startCountdown(tv_verify_code);
    }

    private View.OnClickListener saveClickListener = new SubmitClickListener(this);

    @Override
    public void onBindSuccess() {
        UserInfoModel model = getApp().getLoginInfo();
        // Uses the same trimmed text that SubmitClickListener sent with the bind request.
        model.setBindPhone(editMobile.getEditTextContent().trim());
        getApp().setLoginInfo(model);
        getEventBus().post(ProfileField.mobile);
        finish();
    }
}

/*
 * Validates the registration form and, when every field passes, posts it to "user/info".
 * RegisterResponseCallback handles the reply and reads this presenter's view, phone and password
 * fields. attachView must run before submitRegister, because the checks report through view. The
 * two text methods only restyle labels: setErrorState colors a birthday label and grays single
 * characters in it, and applyHintStyle recolors the tail of an agreement label.
 */
package com.cn.evroria.worldgif.ui.register.presenter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.cn.evroria.worldgif.R;
import com.cn.evroria.worldgif.base.BaseView;
import com.cn.evroria.worldgif.base.EntryFactory;
import com.cn.evroria.worldgif.qualifier.ContextQualifier;
import com.cn.evroria.worldgif.ui.register.RegisterView;
import com.cn.evroria.worldgif.widget.ErrorHintEditText;
import com.cn.galvatro.library.http.callback.HttpCallback;
import com.cn.galvatro.library.util2.CommonUtil;
import com.cn.galvatro.library.util2.Crypto;

import java.util.HashMap;

import javax.inject.Inject;

public class RegisterPresenter extends EntryFactory implements RegisterContract {

    Context context;
    RegisterView view;

    /**
     * Built once with this presenter, so every submit shares it, and the reply reads this object's
     * state as it is when the response arrives.
     */
    HttpCallback callback = new RegisterResponseCallback(this);
    /**
     * Kept as fields rather than locals because the response callback later saves them as the
     * account credentials; a second submit overwrites them before an earlier reply is handled.
     */
    String phone, password;


    @Inject
    public RegisterPresenter(@ContextQualifier(value = "Activity") Context context) {
        this.context = context;
    }

    @Override
    public void submitRegister(ErrorHintEditText et_nickname, ErrorHintEditText et_mobile, ErrorHintEditText et_valid_code,
                               ErrorHintEditText et_password, String birthDate, boolean isValidDate, int sex) {

        String nickName = et_nickname.getEditTextContent().trim();
        phone = et_mobile.getEditTextContent().trim();
        String verifyCode = et_valid_code.getEditTextContent().trim();
        password = et_password.getEditTextContent().trim();

        // The checks run in a fixed order and stop at the first failure, which is the only toast
        // shown, and nothing is sent; for example an empty nickname with a bad phone reports only
        // the nickname.
        if (isEmpty(nickName)) {
            view.showToast(R.string.error_invalid_nick_name);
        } else if (!CommonUtil.isMobileNumber(phone)) {
            view.showToast(R.string.error_invalid_mobile);
        } else if (isEmpty(verifyCode)) {
            view.showToast(R.string.error_invalid_verify_code);
        } else if (!CommonUtil.isAlphanumeric(password)) {
            view.showToast(R.string.error_invalid_password);
        } else if (!isValidDate) {
            view.showToast(R.string.error_invalid_birthday);
        } else {
            // replaceAll treats the space resource as a regular expression and removes every match
            // from the date before trimming.
            String birth = birthDate.replaceAll(context.getResources().getString(R.string.space), "").trim();

            // The loading indicator shown here is hidden in RegisterResponseCallback.onResult, for
            // both failed and successful replies.
            view.showLoading();

            HashMap<String, Object> parameters = new HashMap<>();
            parameters.put("deviceToken", view.getMyApplication().getUserPrefs().getDeviceToken());
            parameters.put("nickName", nickName);
            parameters.put("bindPhone", phone);
            parameters.put("verifyCode", verifyCode);
            // Only the encrypted form goes into the request; the password field keeps the trimmed
            // plain text for the callback.
            parameters.put("password", Crypto.encrypt(password));
            parameters.put("birthdayString", "" + birth);
            parameters.put("sex", sex);

            view.getDataManager().post(callback, "user/info", parameters);
        }
    }

    @Override
    public void setErrorState(TextView birth_input, boolean is_error) {
        if (is_error) {
            birth_input.setTextColor(context.getResources().getColor(R.color.error_edit_text_bg));
        } else {
            birth_input.setTextColor(context.getResources().getColor(R.color.text_black));
        }
        String text = birth_input.getText().toString();
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);

        ForegroundColorSpan color_year = new ForegroundColorSpan(context.getResources().getColor(R.color.error_edit_hint_gray));
        ForegroundColorSpan color_month = new ForegroundColorSpan(context.getResources().getColor(R.color.error_edit_hint_gray));
        ForegroundColorSpan color_day = new ForegroundColorSpan(context.getResources().getColor(R.color.error_edit_hint_gray));

        int monthStart = text.indexOf(context.getString(R.string.register_txt_format_mouth));
        // Position 5 is fixed, so the label must hold at least six characters or setSpan throws.
        spannableString.setSpan(color_year, 5, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // This skips both a missing month marker, where indexOf returns -1, and one at index 0.
        if (monthStart > 0) {
            spannableString.setSpan(color_month, monthStart, monthStart + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        spannableString.setSpan(color_day, text.length() - 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        birth_input.setText(spannableString);
    }

    @Override
    public void applyHintStyle(TextView agreementView) {
        String text = agreementView.getText().toString();
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);

        ForegroundColorSpan color_big = new ForegroundColorSpan(context.getResources().getColor(R.color.black));
        ForegroundColorSpan color_small = new ForegroundColorSpan(context.getResources().getColor(R.color.text_44));

        // For a 20-character label, characters 7 to 20 turn black and character 13 is then grayed
        // inside that range. Labels shorter than 13 characters make setSpan throw.
        spannableString.setSpan(color_big, text.length() - 13, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(color_small, text.length() - 7, text.length() - 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        agreementView.setText(spannableString);
    }

    @Override
    public void attachView(@NonNull BaseView view) {
        // The cast throws ClassCastException unless the view is a RegisterView.
        this.view = (RegisterView) view;
    }

    @Override
    public void start() {

    }

}

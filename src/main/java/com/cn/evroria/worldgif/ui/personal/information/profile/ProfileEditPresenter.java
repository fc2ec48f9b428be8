/*
 * Sends profile edits (head picture, nick name, sex and birthday) as POST requests through the
 * attached view's data manager, and colours parts of a date text for display. Every request goes
 * through the one responseCallback. That callback reads view and birthday back from this presenter
 * when the reply arrives, so attachView must run before any update method, and birthday must still
 * hold the value that was sent. Each update shows loading before posting, and the callback hides
 * it again.
 */
package com.cn.evroria.worldgif.ui.personal.information.profile;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.cn.evroria.worldgif.R;
import com.cn.evroria.worldgif.base.BaseView;
import com.cn.evroria.worldgif.base.EntryFactory;
import com.cn.evroria.worldgif.base.Presenter;
import com.cn.evroria.worldgif.qualifier.ContextQualifier;
import com.cn.evroria.worldgif.ui.personal.information.InformationView;
import com.cn.galvatro.library.http.callback.HttpCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ProfileEditPresenter extends EntryFactory implements Presenter {

    /**
     * Set only by attachView and null until then, so every update method and the response callback
     * depend on a view being attached first.
     */
    InformationView view;
    Context context;

    // 当前选择的生日
    String birthday;

    /**
     * A single callback bound to this presenter serves all four endpoints and tells replies apart
     * by the path string passed to post, so the paths here and in ProfileResponseCallback must
     * match exactly.
     */
    HttpCallback responseCallback = new ProfileResponseCallback(this);


    @Inject
    public ProfileEditPresenter(@ContextQualifier(value = "Activity") Context context) {
        this.context = context;
    }

    public void uploadHeadPicture(String base64) {
        view.showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("headPicture", base64);
        params.put("imgType", "jpg");
        // The parameters are copied into a new HashMap before posting, and the image type is
        // always sent as jpg.
        view.getDataManager().post(responseCallback, "user/headPicture", new HashMap<>(params));
    }

    public void updateNickName(String nickName) {
        // Empty nick names get a toast and no request, so loading is never shown for them; what
        // counts as empty is decided by the inherited isEmpty.
        if (isEmpty(nickName)) {
            view.showToast(R.string.error_invalid_nick_name);
        } else {
            view.showLoading();
            Map<String, Object> params = new HashMap<>();
            params.put("nickName", "" + nickName);
            view.getDataManager().post(responseCallback, "user/nickName", new HashMap<>(params));
        }
    }

    public void updateSex(Integer sex) {
        view.showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("sex", sex);
        view.getDataManager().post(responseCallback, "user/sex", new HashMap<>(params));
    }

    public void updateBirthday(String birthday) {
        // Every match of the space resource text is removed before trimming, and replaceAll treats
        // that text as a regular expression. The result is kept in the field because the callback
        // parses this field, not the reply, to update the login info. A null argument throws here,
        // before loading is shown.
        this.birthday = birthday.replaceAll(context.getResources().getString(
                R.string.space), "").trim();

        view.showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("birthdayString", this.birthday);
        view.getDataManager().post(responseCallback, "user/birthday", new HashMap<>(params));
    }

    /**
     * Parses with the default time zone and locale, so "1990-01-01" gives midnight of 1 January
     * 1990. On a ParseException it prints the trace and returns the current time instead of
     * failing.
     */
    final Date parseBirthday(String birthday) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return format.parse(birthday);
        } catch (ParseException e) {
            e.printStackTrace();
            return new Date();
        }
    }

    @Override
    public void start() {

    }


    @Override
    public void attachView(@NonNull BaseView view) {
        // The cast throws ClassCastException unless the view also implements InformationView.
        this.view = ((InformationView) view);
    }

    /**
     * Colours three single characters of the view's current text gray: index 5, the first
     * occurrence of the month marker resource, and the last character. The month span is skipped
     * when the marker is missing or sits at index 0. The positions are not checked, so text
     * shorter than 6 characters makes setSpan throw. For example, with 12 characters and the
     * marker at index 7, the spans cover [5,6), [7,8) and [11,12).
     */
    public void colorizeText(TextView textView) {
        String rawDesc = textView.getText().toString();
        SpannableStringBuilder style = new SpannableStringBuilder(rawDesc);
        // Three span objects are needed because setting the same span object again on one
        // Spannable moves it instead of adding a second one.
        ForegroundColorSpan yearSpan = new ForegroundColorSpan(context.getResources().getColor(
                R.color.error_edit_hint_gray));
        ForegroundColorSpan monthSpan = new ForegroundColorSpan(context.getResources().getColor(
                R.color.error_edit_hint_gray));
        ForegroundColorSpan daySpan = new ForegroundColorSpan(context.getResources().getColor(
                R.color.error_edit_hint_gray));
        int firstMouth = rawDesc.indexOf(context.getString(R.string.register_txt_format_mouth));
        style.setSpan(yearSpan, 5, 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE); // 四位数年
        if (firstMouth > 0) {
            style.setSpan(monthSpan, firstMouth, firstMouth + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE); // 两位数的月
        }
        style.setSpan(daySpan, rawDesc.length() - 1, rawDesc.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE); // 两位数的日
        textView.setText(style);
    }
}

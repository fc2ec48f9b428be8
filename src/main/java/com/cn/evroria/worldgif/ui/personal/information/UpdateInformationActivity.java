/*
 * Profile screen that shows the logged-in user's nickname, phone, masked password, sex, birthday
 * and head picture from the app's login info. Nickname, phone and password edits open separate
 * activities; sex, birthday and head picture are sent through ProfileEditPresenter from here.
 * Results return through the InformationView callbacks: on success they update the stored login
 * info, and on failure they restore the sex or birthday shown. The event bus registration in
 * initViews, undone in onDestroy, lets other screens refresh the nickname or phone, or close this
 * one after a logout or password change.
 */
package com.cn.evroria.worldgif.ui.personal.information;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cn.evroria.worldgif.R;
import com.cn.evroria.worldgif.base.TitleBarActivity;
import com.cn.evroria.worldgif.constant.ProfileField;
import com.cn.evroria.worldgif.dialog.CalendarDialog;
import com.cn.evroria.worldgif.ui.Login.UserInfoModel;
import com.cn.evroria.worldgif.ui.mobile.ChangeMobileActivity;
import com.cn.evroria.worldgif.ui.password.ChangePasswordActivity;
import com.cn.evroria.worldgif.ui.personal.information.profile.ProfileEditPresenter;
import com.cn.evroria.worldgif.widget.SexLayout;
import com.cn.galvatro.library.view.ShapeImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

public class UpdateInformationActivity extends TitleBarActivity implements InformationView {

    /**
     * The dialog is created on the first birthday click and reused afterwards, so one instance and
     * its listener serve the whole activity.
     */
    CalendarDialog calendarDialog;
    @Bind(R.id.update_information_tv_birthday)
    TextView tv_birthday;
    @Bind(R.id.update_information_sex)
    SexLayout sex;
    @Bind(R.id.update_information_iv_heard)
    ShapeImageView iv_heard;
    @Bind(R.id.update_information_tv_nick_name)
    TextView tv_nick_name;
    @Bind(R.id.update_information_tv_mobile)
    TextView tv_mobile;
    @Bind(R.id.update_information_tv_password)
    TextView tv_password;

    @Inject
    ProfileEditPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.act_update_information;
    }

    @Override
    public void initPresenter() {
        activityComponent.inject(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Registered here so ProfileField events posted by child screens reach onEventMainThread
        // while this screen is alive.
        getEventBus().register(this);
        presenter.attachView(this);
        showTitleRes(R.string.update_information_title);
        hideDivider();
        sex.setSexCallBack(new SexSelectListener(this));
        showUserInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getEventBus().unregister(this);

    }

    private void showUserInfo() {
        // A null nickname or phone is shown as empty text rather than passed to setText as null.
        UserInfoModel info = getApp().getLoginInfo();

        tv_nick_name.setText(null == info.nickName ? "" : info.nickName);
        tv_mobile.setText(null == info.bindPhone ? "" : info.bindPhone);
        // Fixed mask; the real password is never shown
        tv_password.setText("111111111");

        sex.setSexSelect(info.sex);

        Date birthday = info.birthday;
        // A missing birthday falls back to today's date, so the label always shows some date.
        if (null == birthday) {
            birthday = new Date();
        }
        
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(birthday);

        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so a March date gives 2 + 1 = 3, which is shown as "03".
        int monthOfYear = calendar.get(Calendar.MONTH) + 1;
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        // The format resource receives the year as plain text and the month and day already
        // padded, for example "1990", "03", "07".
        String birthdayStr = String.format(
                getString(R.string.register_txt_format_birthday),
                year + "", formatTwoDigits(monthOfYear),
                formatTwoDigits(dayOfMonth)
        );
        tv_birthday.setText(birthdayStr);
        presenter.colorizeText(tv_birthday);
        
        imageHelper.displayImage(info.headPicture, iv_heard);
    }

    /**
     * Event bus handler that rereads the login info, so a poster must save its change first, as
     * ChangeNickNameActivity does. Values not listed, including heardPicture which this screen
     * posts itself, match no case and are ignored.
     */
    public void onEventMainThread(ProfileField field) {

        UserInfoModel info = getApp().getLoginInfo();

        switch (field) {
            case nickName:
                tv_nick_name.setText(null == info.nickName ? "" : info.nickName);
                break;
            case mobile:
                tv_mobile.setText(null == info.bindPhone ? "" : info.bindPhone);
                break;
            case logout:
                this.finish();
                break;
            case passWord:
                this.finish();
                break;
        }
    }

    private String formatTwoDigits(int num) {
        // One-digit values get a leading zero: 7 becomes "07", while 12 stays "12".
        return 10 > num ? "0" + num : num + "";
    }

    @OnClick({R.id.update_information_tv_nick_name_update,
            R.id.update_information_tv_mobile_update,
            R.id.update_information_tv_password_update,
            R.id.update_information_tv_birthday,
            })
    public void click(View view) {
        // Each case matches one id from the @OnClick list; any other id falls through to default
        // and does nothing.
        switch (view.getId()) {
            case R.id.update_information_tv_nick_name_update:
                launchActivity(this, ChangeNickNameActivity.class);
                break;
            case R.id.update_information_tv_mobile_update:
                launchActivity(this, ChangeMobileActivity.class);
                break;
            case R.id.update_information_tv_password_update:

                launchActivity(this, ChangePasswordActivity.class);
                break;
            case R.id.update_information_tv_birthday:
                showBirthdayDialog();
                break;
            default:
        }
    }

    private void showBirthdayDialog() {
        if (calendarDialog == null) {
            calendarDialog = new CalendarDialog(UpdateInformationActivity.this,
                    new BirthdayDateListener(this));
        }
        calendarDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result goes to EasyImage with a new HeadPictureCallback, which acts only on the
        // type 100 used in updateHeard.
        pl.aprilapps.easyphotopicker.EasyImage.handleActivityResult(requestCode, resultCode, data, this, new HeadPictureCallback(this));
    }

    public void updateHeard(View view) {

        // The 100 here is the type HeadPictureCallback checks before decoding the picked file.
        pl.aprilapps.easyphotopicker.EasyImage.openGallery(this, 100);
    }

    /**
     * Logout is posted before the session is cleared, so registered screens hear it first. This
     * screen's own handler also finishes it, alongside the direct finish below.
     */
    public void exitLogin(View view) {
        getEventBus().post(ProfileField.logout);
        getApp().logout();
        this.finish();
    }

    public Bitmap loadBitmap(File file) {
        Bitmap bitmap = null;
        // A null or nonexistent file returns null without decoding. decodeFile also yields null
        // for data it cannot decode.
        if (null != file && file.exists()) {
            try {
                // An out-of-memory decode is caught and becomes a null result, which the callback
                // reports as a failed pick.
                bitmap = BitmapFactory.decodeFile(file.getPath());
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }


    public String encodeBitmap(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // JPEG at quality 50 keeps the upload small, and Base64.DEFAULT inserts line breaks into
        // the encoded text.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        byte[] byteArray = baos.toByteArray();
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    @Override
    public void onSexUpdated(boolean success) {
        if (success) {
            UserInfoModel model = getApp().getLoginInfo();
            // The selection is read back from the SexLayout, which already shows the new value.
            model.setSex(sex.getSex());
            getApp().setLoginInfo(model);
        } else {
            // On failure the selection is flipped back: 0 becomes 1 and any other value becomes 0,
            // undoing a two-way toggle.
            this.sex.setSexSelect(0 == sex.getSex() ? 1 : 0);
        }
    }

    @Override
    public void onNickNameUpdated(boolean success) {

    }

    @Override
    public void onHeadPictureUpdated(boolean success, String url) {
        // On failure the old picture and stored URL stay as they were.
        if (success) {
            UserInfoModel model = getApp().getLoginInfo();
            model.setHeadPicture(url);
            getApp().setLoginInfo(model);
            imageHelper.displayImage(url, this.iv_heard);
            // Posted after saving, so listeners find the new URL in the login info.
            getEventBus().post(ProfileField.heardPicture);
        }
    }

    @Override
    public void onBirthdayUpdated(boolean success) {
        if (success) {
            // The new date comes from the label set by BirthdayDateListener. Text matching the
            // space resource (applied as a regex) is removed. The rest must match yyyy年MM月dd日; for
            // example, 1990年03月07日 parses to that day.
            String birthdayStr = tv_birthday.getText().toString().replaceAll(getString(R.string.space), "").trim();
            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
            try {
                Date date = format.parse(birthdayStr);
                UserInfoModel model = getApp().getLoginInfo();
                model.setBirthday(date);
                getApp().setLoginInfo(model);
            } catch (ParseException e) {
                // A label that does not match the pattern leaves the stored birthday unchanged,
                // with only a stack trace printed.
                e.printStackTrace();
            }
        } else {
            // The label goes back to the stored birthday, as the sex selection does on failure.
            showUserInfo();
        }
    }
}

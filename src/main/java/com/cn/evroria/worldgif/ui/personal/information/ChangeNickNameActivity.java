/*
 * Edits the user's nickname. The stored name is shown in an edit field, and the title-bar save
 * button sends a changed name through ProfileEditPresenter. On success, the new name is written
 * into the login info, ProfileField.nickName is posted on the event bus, and the screen closes.
 * initViews calls the injected presenter, so injection in initPresenter has to happen first.
 */
package com.cn.evroria.worldgif.ui.personal.information;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.cn.evroria.worldgif.R;
import com.cn.evroria.worldgif.base.TitleBarActivity;
import com.cn.evroria.worldgif.constant.ProfileField;
import com.cn.evroria.worldgif.ui.Login.UserInfoModel;
import com.cn.evroria.worldgif.ui.personal.information.profile.ProfileEditPresenter;
import com.cn.evroria.worldgif.widget.ErrorHintEditText;

import javax.inject.Inject;

public class ChangeNickNameActivity extends TitleBarActivity implements InformationView {

    /**
     * This is the name shown at start. ChangeNickNameClickListener compares the edited text with
     * it to reject an unchanged name.
     */
    String nickName;
    @Bind(R.id.change_nick_name)
    ErrorHintEditText editNickName;
    @Inject
    ProfileEditPresenter presenter;

    /**
     * The listener is built during field initialisation, before any views are bound; it reads
     * editNickName and presenter only when clicked.
     */
    private View.OnClickListener clickListener = new ChangeNickNameClickListener(this);

    @Override
    public int getLayoutId() {
        return R.layout.act_change_nick_name;
    }

    @Override
    public void initPresenter() {
        activityComponent.inject(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setRightButton(R.string.update_nick_name_title, clickListener, R.string.top_save);
        presenter.attachView(this);
        // A null nick name becomes "", so nickName is never null for the equals check.
        this.nickName = null == getApp().getLoginInfo().nickName ? "" : getApp().getLoginInfo().nickName;
        this.editNickName.setEditTextContent(this.nickName);
    }

    @Override
    public void onNickNameUpdated(boolean success) {
        // On failure nothing is saved and the screen stays open for another try.
        if (success) {
            UserInfoModel model = getApp().getLoginInfo();
            model.setNickname(editNickName.getEditTextContent());
            getApp().setLoginInfo(model);
            // Posted after saving, so listeners that read getLoginInfo() see the new name.
            getEventBus().post(ProfileField.nickName);
            finish();
        }
    }

    @Override
    public void onSexUpdated(boolean success) {

    }

    @Override
    public void onHeadPictureUpdated(boolean success, String url) {

    }

    @Override
    public void onBirthdayUpdated(boolean success) {

    }
}

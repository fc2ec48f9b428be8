/*
 * Save-button handler for ChangeNickNameActivity. It rejects an unchanged nickname with a toast
 * and otherwise asks the presenter to update it.
 */
package com.cn.evroria.worldgif.ui.personal.information;

import android.view.View;

import com.cn.evroria.worldgif.R;

class ChangeNickNameClickListener implements View.OnClickListener {

    final ChangeNickNameActivity activity;

    ChangeNickNameClickListener(ChangeNickNameActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        // The match is exact, so "Ann" edited to "Ann " counts as a change and is sent.
        if (activity.nickName.equals(activity.editNickName.getEditTextContent())) {
            activity.showToast(R.string.error_invalid_change_nick_name);
        } else {
            activity.presenter.updateNickName(activity.editNickName.getEditTextContent());
        }
    }
}

/*
 * Click handler for the change-password save button that passes the activity's three password
 * inputs to its presenter, reading them from the activity on each click.
 */
package com.cn.evroria.worldgif.ui.password;

import android.view.View;

class ChangePasswordClickListener implements View.OnClickListener {

    final ChangePasswordActivity activity;

    ChangePasswordClickListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.passwordPresenter.changePassword(activity.editOldPassword, activity.editNewPassword, activity.editConfirmPassword);
    }
}

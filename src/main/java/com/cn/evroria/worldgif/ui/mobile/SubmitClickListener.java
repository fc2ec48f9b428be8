package com.cn.evroria.worldgif.ui.mobile;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
  final ChangeMobileActivity activity;

  SubmitClickListener(ChangeMobileActivity activity) {
    this.activity = activity;
  }

  /**
   * Validation is left to bindMobile. The mobile number and the verification code are trimmed
   * before they are handed over.
   */
  @Override public void onClick(View view) {
    activity.bindPresenter.bindMobile(activity.editMobile.getEditTextContent().trim(), activity.editVerifyCode.getEditTextContent().trim());
  }
}

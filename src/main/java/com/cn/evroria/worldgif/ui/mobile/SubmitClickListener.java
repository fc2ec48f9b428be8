package com.cn.evroria.worldgif.ui.mobile;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
  final ChangeMobileActivity activity;

  SubmitClickListener(ChangeMobileActivity activity) {
    this.activity = activity;
  }

  /**
   * Validation is left to bindMobile. Only the verification code is trimmed before it is handed
   * over.
   */
  @Override public void onClick(View view) {
    activity.bindPresenter.bindMobile(activity.editMobile.getEditTextContent(), activity.editVerifyCode.getEditTextContent().trim());
  }
}

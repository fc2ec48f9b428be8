/*
 * Sends a sex change from SexLayout straight to the presenter; the stored login info changes only
 * later, in onSexUpdated on success.
 */
package com.cn.evroria.worldgif.ui.personal.information;

import com.cn.evroria.worldgif.widget.SexLayout;

class SexSelectListener implements SexLayout.SexCallback {

    final UpdateInformationActivity activity;

    SexSelectListener(UpdateInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSexChanged(int sex) {
        activity.presenter.updateSex(sex);
    }
}

/*
 * Result callbacks for profile edits, one per field, each with a success flag; the head picture
 * callback also carries the new image URL.
 */
package com.cn.evroria.worldgif.ui.personal.information;

import com.cn.evroria.worldgif.base.BaseView;

public interface InformationView extends BaseView {

    public void onNickNameUpdated(boolean success);

    public void onSexUpdated(boolean success);

    public void onHeadPictureUpdated(boolean success, String url);

    public void onBirthdayUpdated(boolean success);
}

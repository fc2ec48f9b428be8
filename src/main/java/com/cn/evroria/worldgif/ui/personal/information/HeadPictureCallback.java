/*
 * Takes the image picked from the gallery for UpdateInformationActivity and decodes it. The bitmap
 * is encoded as base64 JPEG and handed to the presenter for upload. A failed decode shows a toast,
 * and picker errors are ignored.
 */
package com.cn.evroria.worldgif.ui.personal.information;

import android.graphics.Bitmap;

import java.io.File;

class HeadPictureCallback extends pl.aprilapps.easyphotopicker.DefaultCallback {

    final UpdateInformationActivity activity;

    HeadPictureCallback(UpdateInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImagePickerError(Exception e, pl.aprilapps.easyphotopicker.EasyImage.ImageSource source, int type) {

    }

    @Override
    public void onImagePicked(File file, pl.aprilapps.easyphotopicker.EasyImage.ImageSource source, int type) {
        // 100 is the request type passed when the picker was opened
        if (100 == type) {
            // loadBitmap returns null for a missing file or an out-of-memory decode, which leads
            // to the toast branch instead of an upload.
            Bitmap bitmap = activity.loadBitmap(file);
            if (bitmap != null) {
                String base64 = activity.encodeBitmap(bitmap);
                activity.presenter.uploadHeadPicture(base64);
            } else {
                activity.showToast("选取失败");
            }
        }
    }
}

package com.cn.evroria.worldgif.ui.personal.information;

import android.graphics.Bitmap;

import java.io.File;

/**
 * Handles the picked image: decodes it, encodes it as Base64 JPEG and uploads it. Errors are
 * ignored.
 */
class HeadPictureCallback extends pl.aprilapps.easyphotopicker.DefaultCallback {

    final UpdateInformationActivity activity;

    HeadPictureCallback(UpdateInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImagePickerError(Exception e, pl.aprilapps.easyphotopicker.EasyImage.ImageSource source, int i) {

    }

    @Override
    public void onImagePicked(File file, pl.aprilapps.easyphotopicker.EasyImage.ImageSource source, int i) {
        // 100 is the request type passed when the picker was opened
        if (100 == i) {
            Bitmap bitmap = activity.loadBitmap(file);
            if (bitmap != null) {
                String str = activity.encodeBitmap(bitmap);
                activity.presenter.uploadHeadPicture(str);
            } else {
                // Shown when the file is missing or cannot be decoded.
                activity.showToast("选取失败");
            }
        }
    }
}

package com.cn.evroria.worldgif.ui.personal.information;

import android.graphics.Bitmap;

import java.io.File;

/**
 * Handles the picked image: decodes it, encodes it as Base64 JPEG and uploads it. Errors are
 * ignored.
 */
class HeadPictureCallback extends pl.a.a.c_2 {

    final UpdateInformationActivity activity;

    HeadPictureCallback(UpdateInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Exception e, pl.a.a.d_2.c_2 source, int i) {

    }

    @Override
    public void a(File file, pl.a.a.d_2.c_2 source, int i) {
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

// Stand-in for EasyImage 1.2 (pl.aprilapps.easyphotopicker; not served by any reachable registry):
// openGallery starts the system's pick-image intent; handleActivityResult copies the picked
// content into a file under the app's cache and hands it to the callbacks.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class EasyImage {
    private static final int REQ_PICK_PICTURE_FROM_GALLERY = 0x1e51;
    private static final String PREFS = "pl.aprilapps.easyphotopicker";
    private static final String KEY_TYPE = "type";

    public enum ImageSource {
        GALLERY
    }

    public interface Callbacks {
        void onImagePickerError(Exception e, ImageSource source, int type);

        void onImagePicked(File imageFile, ImageSource source, int type);

        void onCanceled(ImageSource source, int type);
    }

    /** type is handed back unchanged to the callbacks; it is kept in preferences so it outlives the activity. */
    public static void openGallery(Activity activity, int type) {
        activity.getSharedPreferences(PREFS, Activity.MODE_PRIVATE).edit().putInt(KEY_TYPE, type).commit();
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQ_PICK_PICTURE_FROM_GALLERY);
    }

    /** Results of other requests are ignored. */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, Callbacks callbacks) {
        if (requestCode != REQ_PICK_PICTURE_FROM_GALLERY) return;
        int type = activity.getSharedPreferences(PREFS, Activity.MODE_PRIVATE).getInt(KEY_TYPE, 0);
        if (resultCode != Activity.RESULT_OK) {
            callbacks.onCanceled(ImageSource.GALLERY, type);
            return;
        }
        File file;
        try {
            if (data == null || data.getData() == null) throw new IOException("No image was picked");
            file = copyToCache(activity, data.getData());
        } catch (Exception e) {
            callbacks.onImagePickerError(e, ImageSource.GALLERY, type);
            return;
        }
        callbacks.onImagePicked(file, ImageSource.GALLERY, type);
    }

    private static File copyToCache(Activity activity, Uri uri) throws IOException {
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(activity.getContentResolver().getType(uri));
        File dir = new File(activity.getCacheDir(), "EasyImage");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + "." + (ext != null ? ext : "jpg"));
        InputStream in = activity.getContentResolver().openInputStream(uri);
        if (in == null) throw new IOException("Cannot open " + uri);
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) != -1; ) out.write(buffer, 0, n);
        }
        return file;
    }
}

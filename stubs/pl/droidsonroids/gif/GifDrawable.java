// Stand-in for android-gif-drawable's GifDrawable (pl.droidsonroids.gif): the library decodes
// through its own native code, which cannot load on this host, so this one decodes the file with
// the host's BitmapFactory and shows its first frame. Like the library, it takes only GIF files.
// start/stop/isRunning keep the play state.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class GifDrawable extends BitmapDrawable implements Animatable {
    /** Like the library's, the drawable plays from the start. */
    private boolean running = true;

    /** Throws IOException when the file can't be read, is not a GIF or can't be decoded. */
    public GifDrawable(String filePath) throws IOException {
        super((Resources) null, decode(filePath));
    }

    private static Bitmap decode(String filePath) throws IOException {
        try (InputStream in = new BufferedInputStream(new FileInputStream(filePath))) {
            byte[] head = new byte[6];
            in.mark(head.length);
            if (in.read(head) != head.length || !new String(head, "US-ASCII").matches("GIF8[79]a")) {
                throw new IOException("Not a GIF: " + filePath);
            }
            in.reset();
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) throw new IOException("Cannot decode " + filePath);
            return bitmap;
        }
    }

    @Override
    public void start() {
        running = true;
        invalidateSelf();
    }

    @Override
    public void stop() {
        running = false;
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return running;
    }
}

// Stand-in for android-gif-drawable's GifImageView (pl.droidsonroids.gif): an ImageView whose
// setImageURI shows a file through GifDrawable (see there), falling back to ImageView's own
// loading when the URI is not a file or the file can't be decoded that way.
package pl.droidsonroids.gif;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;

public class GifImageView extends ImageView {
    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageURI(Uri uri) {
        if (uri != null && "file".equals(uri.getScheme())) {
            try {
                setImageDrawable(new GifDrawable(uri.getPath()));
                return;
            } catch (IOException e) {
                // not decodable as a GIF here; ImageView tries below
            }
        }
        super.setImageURI(uri);
    }
}

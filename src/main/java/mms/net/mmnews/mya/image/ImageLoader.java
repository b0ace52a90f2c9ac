/*
 * Puts a loader image into an ImageView at once, then decodes the picture on one of four shared
 * worker threads and posts the bitmap to the main thread. The url is stored as the view's tag
 * before the download starts and compared again when the bitmap arrives, so a recycled row drops a
 * picture meant for its earlier url. DisplayImages builds a new view for a story page and then
 * takes the same path.
 */
package mms.net.mmnews.mya.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows a loader image at once, downloads the picture off the main thread and shows it when it
 * arrives. A view that was handed another url meanwhile keeps the newer one.
 */
public class ImageLoader {

    /**
     * Static, so every loader shares at most four downloads at a time; further requests wait in
     * the pool's queue.
     */
    private static final ExecutorService downloads = Executors.newFixedThreadPool(4);
    private final Handler handler = new Handler(Looper.getMainLooper());
    Context context;

    public ImageLoader(Context context) {
        this.context = context;
    }

    public void DisplayImage(final String url, int loader, final ImageView imageView) {
        imageView.setTag(url);
        imageView.setImageResource(loader);
        // A null or blank url leaves the loader image, and because the tag was already set, any
        // earlier download for this view is discarded when it arrives.
        if (url == null || url.trim().length() == 0) {
            return;
        }
        downloads.submit(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = download(url);
                // A failed download, or a stream BitmapFactory cannot decode, leaves the loader
                // image in place.
                if (bitmap == null) {
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (url.equals(imageView.getTag())) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    /**
     * The same for a story page: the picture goes into ll, above the description txtDesp.
     */
    public void DisplayImages(String url, int loader, Context con, LinearLayout ll, TextView txtDesp) {
        ImageView imageView = new ImageView(con);
        imageView.setAdjustViewBounds(true);
        // indexOfChild gives -1 when txtDesp is not in ll, and max clamps that to 0, so the
        // picture then goes first.
        ll.addView(imageView, Math.max(0, ll.indexOfChild(txtDesp)));
        DisplayImage(url, loader, imageView);
    }

    private static Bitmap download(String url) {
        try {
            InputStream in = new URL(url).openStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

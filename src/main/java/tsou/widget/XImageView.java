/*
 * ImageView that can load its picture from a URL. setImageURL downloads and decodes on a new
 * thread, then posts the bitmap to the view's UI thread, since views may only be changed there.
 */
package tsou.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class XImageView extends ImageView {

	public XImageView(Context context) {
		super(context);
	}

	public XImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageURL(final String url) {
		new Thread() {
			@Override
			public void run() {
				try (InputStream in = new URL(url).openStream()) {
					// decodeStream returns null for data it cannot decode, and setting null clears
					// the image.
					final Bitmap bitmap = BitmapFactory.decodeStream(in);
					post(new Runnable() {
						@Override
						public void run() {
							setImageBitmap(bitmap);
						}
					});
				} catch (Exception e) {
					// A failed download leaves the current image in place.
					e.printStackTrace();
				}
			}
		}.start();
	}
}

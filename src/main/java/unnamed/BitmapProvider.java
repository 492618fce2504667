/*
 * Supplies a Bitmap on demand; the nested Factory declares no methods.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapProvider {
	Bitmap provideBitmap();
	interface Factory {
	}
}

package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * A double tap steps the zoom level. A single tap fires the click listener and reports whether it
 * landed on the image.
 */
public final class DoubleTapHandler implements GestureDetector.OnDoubleTapListener {
        public final PhotoViewAttacher delegate;

        public DoubleTapHandler(PhotoViewAttacher delegate) {
            this.delegate = delegate;
        }

        @Override
        public final boolean onDoubleTap(MotionEvent ev) {
            PhotoViewAttacher attacher = this.delegate;
            try {
                float scale = attacher.getScale();
                float x = ev.getX();
                float y = ev.getY();
                // Below min goes to min, and from min up to mid goes to mid. From mid up to max
                // goes to max, and max and above go back to min. Example with min 1, mid 1.75 and max 3: scale
                // 1 goes to 1.75, and 2 goes to 3.
                if (scale < attacher.minScale) {
                    attacher.setScale(attacher.minScale, x, y, true);
                } else if (scale >= attacher.minScale && scale < attacher.midScale) {
                    attacher.setScale(attacher.midScale, x, y, true);
                } else if (scale < attacher.maxScale) {
                    attacher.setScale(attacher.maxScale, x, y, true);
                } else {
                    attacher.setScale(attacher.minScale, x, y, true);
                }

            } catch (ArrayIndexOutOfBoundsException e) {
                // ignored
            }
            // Always true, so the detector treats every double tap as consumed.
            return true;
        }

        @Override
        public final boolean onDoubleTapEvent(MotionEvent ev) {
            // Intermediate double-tap events are not consumed.
            return false;
        }

        @Override
        public final boolean onSingleTapConfirmed(MotionEvent e) {
            PhotoViewAttacher attacher = this.delegate;

            ImageView imageView = attacher.imageView;

            View.OnClickListener listener = attacher.clickListener;
            // The listener fires on every confirmed single tap, before the bounds check.
            if (listener != null) {
                listener.onClick(imageView);
            }

            // Get the display rect and check if it's within the display bounds
            attacher.updateDisplayMatrix();
            Matrix displayMatrix = attacher.getDisplayMatrix();
            RectF displayRect = attacher.displayRect;
            Drawable drawable = imageView.getDrawable();
            if (drawable != null) {
                // The rect starts at the drawable's intrinsic size and is then mapped by the
                // display matrix into view coordinates.
                displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                displayMatrix.mapRect(displayRect);
            } else {
                // Without a drawable there is no rect, so the tap is not consumed.
                displayRect = null;
            }

            float x = e.getX();
            float y = e.getY();
            if (displayRect != null && displayRect.contains(x, y)) {
                displayRect.width();
                displayRect.height();
                return true;
            }
            return false;
        }

    }

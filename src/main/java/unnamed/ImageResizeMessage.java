/*
 * Builds a diagnostic message lazily: the text with the target aspect ratio, the image view's
 * width, its layout-param width and height, the layout params and the view itself is assembled
 * only when invoke runs, so it reflects the view's state at that moment.
 */
package unnamed;

import android.widget.ImageView;
import kotlin.jvm.functions.Function0;

public final class ImageResizeMessage implements Function0 {
  public final float $aspectRatio;

  public final ImageView $this_resizeTo;

  public ImageResizeMessage(ImageView imageView, float aspectRatio) {
    $aspectRatio = aspectRatio;
    $this_resizeTo = imageView;
  }

  @Override
  public final Object invoke() {
    return "Resizing ImageView to aspect ratio " + $aspectRatio + " based on width: " + $this_resizeTo.getWidth() + " trueWidth: " + $this_resizeTo.getLayoutParams().width + " height: " + $this_resizeTo.getLayoutParams().height + " layoutParams: " + $this_resizeTo.getLayoutParams() + " " + $this_resizeTo;
  }
}

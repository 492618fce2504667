/*
 * Makes the host view's outline follow this mask strategy's mask path. The path is read each time
 * the outline is computed, so later path changes take effect when the outline is recomputed.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Path;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.carousel.MaskableFrameLayout;

public final class OutlineMaskProvider extends CarouselMaskStrategy {
  public OutlineMaskProvider(MaskableFrameLayout host) {
    super();
    setupOutline(host);
  }

  private void setupOutline(View host) {
    host.setOutlineProvider(
        new ViewOutlineProvider() {
          @Override
          public final void getOutline(View view, Outline outline) {
            Path maskPath = OutlineMaskProvider.this.maskPath;
            // An empty mask path is skipped, so the outline is left as it was passed in.
            if (!maskPath.isEmpty()) {
              outline.setPath(maskPath);
            }
          }
        });
  }
}

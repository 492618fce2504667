/*
 * Contract for binding a FullScreenImageActivity through bindFullScreenImage.
 */
package unnamed;

import com.daltarel.freepik.features.tti.presentation.ui.FullScreenImageActivity;

public interface FullScreenImageListener {
    void bindFullScreenImage(FullScreenImageActivity fullScreenImageActivity);
}

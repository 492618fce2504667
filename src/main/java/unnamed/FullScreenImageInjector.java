/*
 * Single-method interface that takes a FullScreenImageActivity to inject into.
 */
package unnamed;

import com.daltarel.freepik.features.tti.presentation.ui.FullScreenImageActivity;

public interface FullScreenImageInjector {
    void inject(FullScreenImageActivity fullScreenImageActivity);
}

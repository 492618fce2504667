/*
 * Declares the single method that injects dependencies into an AdjustImageActivity.
 */
package unnamed;

import com.daltarel.freepik.features.adjust.presentation.ui.AdjustImageActivity;

public interface AdjustImageInjector {
    void inject(AdjustImageActivity adjustImageActivity);
}

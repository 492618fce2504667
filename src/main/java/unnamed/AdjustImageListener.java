/*
 * Single-method callback interface that receives an AdjustImageActivity through onAdjust.
 */
package unnamed;

import com.daltarel.freepik.features.adjust.presentation.ui.AdjustImageActivity;

public interface AdjustImageListener {
    void onAdjust(AdjustImageActivity adjustImageActivity);
}

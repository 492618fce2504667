/*
 * Single-method callback that receives an ExploreFragment through onFragmentReady.
 */
package unnamed;

import com.daltarel.freepik.features.explore.presentation.ui.ExploreFragment;

public interface ExploreFragmentCallback {
    void onFragmentReady(ExploreFragment fragment);
}

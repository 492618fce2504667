/*
 * Declares one method that takes an OriginalsPlayerActivity to inject into.
 */
package unnamed;

import com.daltarel.freepik.features.originals.presentation.ui.OriginalsPlayerActivity;

public interface OriginalsPlayerInjector {
    void inject(OriginalsPlayerActivity originalsPlayerActivity);
}

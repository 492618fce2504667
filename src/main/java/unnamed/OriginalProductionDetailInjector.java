/*
 * Declares a single method that takes an OriginalProductionDetailActivity to inject into.
 */
package unnamed;

import com.daltarel.freepik.features.originals.presentation.ui.OriginalProductionDetailActivity;

public interface OriginalProductionDetailInjector {
   void injectDetail(OriginalProductionDetailActivity activity);
}

/*
 * Declares one method that injects dependencies into a given SfxGeneratorActivity.
 */
package unnamed;

import com.daltarel.freepik.features.soundEffectsGenerator.presentation.ui.SfxGeneratorActivity;

public interface SfxGeneratorInjector {
    void inject(SfxGeneratorActivity target);
}

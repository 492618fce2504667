/*
 * Declares one method, inject, that takes a CreateFragment.
 */
package unnamed;

import com.daltarel.freepik.features.create.presentation.ui.CreateFragment;

public interface CreateFragmentInjector {
    void inject(CreateFragment createFragment);
}

/*
 * Declares one method that performs injection into a ResourceDetailsActivity.
 */
package unnamed;

import com.daltarel.freepik.features.resources.presentation.ui.ResourceDetailsActivity;

public interface ResourceDetailsInjector {
    void inject(ResourceDetailsActivity resourceDetailsActivity);
}

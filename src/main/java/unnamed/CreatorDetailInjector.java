/*
 * Declares one method, injectCreatorDetail, which takes a CreatorDetailActivity instance as its
 * only argument.
 */
package unnamed;

import com.daltarel.freepik.features.community.presentation.ui.creatordetail.CreatorDetailActivity;

public interface CreatorDetailInjector {
    void injectCreatorDetail(CreatorDetailActivity creatorDetailActivity);
}

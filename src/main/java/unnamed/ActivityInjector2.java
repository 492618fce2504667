/*
 * Declares one injection hook that takes a creation detail activity.
 */
package unnamed;

import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailActivity;

public interface ActivityInjector2 {
   void inject(CreationDetailActivity activity);
}

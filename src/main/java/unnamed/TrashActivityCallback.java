/*
 * Declares one method through which an implementer receives a TrashActivity.
 */
package unnamed;

import com.daltarel.freepik.features.trash.presentation.ui.TrashActivity;

public interface TrashActivityCallback {
    void attach(TrashActivity activity);
}

/*
 * Single-method contract through which an implementer receives a CreationsSectionActivity.
 */
package unnamed;

import com.daltarel.freepik.features.mycreations.presentation.ui.CreationsSectionActivity;

public interface CreationsSectionListener {
    void attachSection(final CreationsSectionActivity activity);
}

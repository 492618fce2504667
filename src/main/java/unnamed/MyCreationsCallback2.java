package unnamed;

import com.daltarel.freepik.features.mycreations.presentation.ui.CreationImageDetailFragment;

/**
 * Receives the CreationImageDetailFragment when a creation is selected.
 */
public interface MyCreationsCallback2 {
    void onCreationSelected(CreationImageDetailFragment imageDetail);
}

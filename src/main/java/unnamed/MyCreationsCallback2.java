package unnamed;

import com.daltarel.freepik.features.mycreations.presentation.ui.MyCreationImageDetailFragment;

/**
 * Receives the MyCreationImageDetailFragment when a creation is selected.
 */
public interface MyCreationsCallback2 {
    void onCreationSelected(MyCreationImageDetailFragment imageDetail);
}

package unnamed;

import com.daltarel.freepik.features.expand.presentation.ui.ExpandActivity;

/** Implemented by the component that injects the ExpandActivity's fields. */
public interface ExpandComponent {
    void inject(ExpandActivity activity);
}

package unnamed;

import com.daltarel.freepik.features.retouch.presentation.ui.RetouchActivity;

/** Implemented by the component that injects the RetouchActivity's fields. */
public interface RetouchActivityInjector {
    void inject(RetouchActivity activity);
}

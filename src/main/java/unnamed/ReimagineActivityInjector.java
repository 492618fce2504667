package unnamed;

import com.daltarel.freepik.features.reimagine.presentation.ui.ReimagineActivity;

/** Implemented by the component that injects the ReimagineActivity's fields. */
public interface ReimagineActivityInjector {
    void injectReimagineActivity(ReimagineActivity activity);
}

package unnamed;

import com.daltarel.freepik.features.sketch.presentation.ui.SketchActivity;

/** Implemented by the component that injects the SketchActivity's fields. */
public interface SketchActivityInjector {
    void injectSketchActivity(SketchActivity activity);
}

package unnamed;

import com.daltarel.freepik.features.tti.presentation.ui.TextToImageActivity;

/** Implemented by the component that injects the fields of TextToImageActivity. */
public interface TextToImageInjector {
    void injectTextToImageActivity(TextToImageActivity activity);
}

/*
 * Declares member injection for the image generator results activity.
 */
package unnamed;

import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorResultsActivity;

public interface ImageResultsInjector {

  void inject(ImageGeneratorResultsActivity activity);
}

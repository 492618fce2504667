/*
 * Declares one hook that receives a UseCaseCategoryActivity to inject into.
 */
package unnamed;

import com.daltarel.freepik.features.create.presentation.ui.UseCaseCategoryActivity;

public interface CategoryActivityInjector {
    void inject(UseCaseCategoryActivity activity);
}

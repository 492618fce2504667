/*
 * Abstract activity base that runs dependency injection once, as soon as the activity's context
 * first becomes available.
 */
package unnamed;

import com.daltarel.freepik.features.create.presentation.ui.UseCaseCategoryActivity;

public abstract class BaseInjectActivity2 extends BaseActivity {
    public boolean injected = false;

    public BaseInjectActivity2() {
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final void inject() {
        // Repeated context callbacks or direct calls do nothing after the first one.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((CategoryActivityInjector) generatedComponent()).inject((UseCaseCategoryActivity) this);
    }
}

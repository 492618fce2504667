/*
 * Injection contract through which a designer activity receives its dependencies.
 */
package unnamed;

import com.daltarel.freepik.features.designer.presentation.ui.DesignerActivity;

public interface DesignerActivityInjector {

    void inject(DesignerActivity designerActivity);
}

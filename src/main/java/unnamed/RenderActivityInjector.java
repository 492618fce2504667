/*
 * Injection contract whose single method injects dependencies into a RenderActivity.
 */
package unnamed;

import com.daltarel.freepik.features.render.RenderActivity;

public interface RenderActivityInjector {
    void inject(RenderActivity activity);
}

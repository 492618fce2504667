/*
 * Adapts WindowFeatureFactory.translate to UnaryFunction by casting each argument to
 * SidecarDisplayFeature.
 */
package unnamed;

import androidx.window.sidecar.SidecarDisplayFeature;

public final class DisplayFeatureMapper implements UnaryFunction {
    @Override
    public final Object invoke(Object obj) {
        return WindowFeatureFactory.translate((SidecarDisplayFeature) obj);
    }
}

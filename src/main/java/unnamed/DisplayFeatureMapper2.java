/*
 * Adapts WindowFeatureFactory.mapFeature to UnaryFunction by casting each argument to
 * SidecarDisplayFeature; any other type throws.
 */
package unnamed;

import androidx.window.sidecar.SidecarDisplayFeature;

public final class DisplayFeatureMapper2 implements UnaryFunction {
    @Override
    public final Object invoke(Object obj) {
        return WindowFeatureFactory.mapFeature((SidecarDisplayFeature) obj);
    }
}

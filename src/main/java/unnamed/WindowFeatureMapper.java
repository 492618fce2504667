/*
 * Kotlin function that converts each sidecar display feature by passing it to
 * WindowFeatureFactory.create.
 */
package unnamed;

import androidx.window.sidecar.SidecarDisplayFeature;
import kotlin.jvm.functions.Function1;

public final class WindowFeatureMapper implements Function1 {
	@Override
	public final Object invoke(Object obj) {
		return WindowFeatureFactory.create((SidecarDisplayFeature) obj);
	}
}

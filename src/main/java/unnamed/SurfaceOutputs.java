/*
 * Defines a surface output interface that extends an empty base interface and supplies an Android
 * Surface.
 */
package unnamed;

import android.view.Surface;

public interface SurfaceOutputs {
	interface SurfaceOutputBase {
	}

	public interface SurfaceOutput extends SurfaceOutputBase {
		Surface getSurface();
	}
}

/*
 * Creates a new CameraXProvider from the given Context on each newInstance call.
 */
package unnamed;

import android.content.Context;

public final class CameraXFactory implements androidx.camera.core.impl.UseCaseConfigFactory.Provider {
    @Override
    public final CameraXProvider newInstance(Context context) {
        return new CameraXProvider(context);
    }
}

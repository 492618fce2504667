/*
 * Supplies CameraImpl instances by passing the context, camera provider and set straight to its
 * constructor. An InitializationException from that constructor reaches the caller.
 */
package unnamed;

import android.content.Context;

import androidx.camera.core.InitializationException;

import java.util.Set;

public final class CameraFactory implements CameraPipelineFactory.Provider2 {
    @Override
    public final CameraImpl create(Context context, Object cameraProvider, Set set) throws InitializationException {
        return new CameraImpl(context, cameraProvider, set);
    }
}

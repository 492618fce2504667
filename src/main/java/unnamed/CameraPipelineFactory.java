/*
 * Declares a camera factory that, beyond the update handling it inherits, builds capture use cases
 * for one size and facing, and whole pipelines from tag lists, transform maps and session
 * settings. Provider2 creates a PipelineFactoryImpl and may fail with InitializationException.
 */
package unnamed;

import android.content.Context;
import android.util.Size;

import androidx.camera.core.InitializationException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Set;

public interface CameraPipelineFactory extends CameraUpdateHandler {
    CaptureRequests createUseCase(int triggerMode, String imageFormat, int tags, Size size, CameraFacing cameraFacing);

    PipelineResult createPipeline(int triggerMode, String imageFormat, ArrayList tags, LinkedHashMap transforms, SessionMode sessionMode, boolean captureHighQuality, boolean enableEis);

    public static interface Provider2 {
        PipelineFactoryImpl create(Context context, Object captureMode, Set availableCacheInfo) throws InitializationException;
    }
}

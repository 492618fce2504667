/*
 * Wraps a config object that k returns unchanged and declares a List-valued option keyed
 * "camerax.core.streamSharing.captureTypes".
 */
package unnamed;

import java.util.List;

public final class StreamSharingConfig implements androidx.camera.core.impl.v<SharedStreamUseCase>, androidx.camera.core.impl.n,
        androidx.camera.core.impl.s {
    public static final androidx.camera.core.impl.c CAPTURE_TYPES_OPTION =
            androidx.camera.core.impl.i.a.a(List.class, "camerax.core.streamSharing.captureTypes");
    public final androidx.camera.core.impl.q config;

    public StreamSharingConfig(final androidx.camera.core.impl.q config) {
        this.config = config;
    }

    @Override
    public final androidx.camera.core.impl.i k() {
        return this.config;
    }
}

/*
 * Rebuilds the session of a camera use case. Kind 0 handles it as an ImageCaptureUseCase and any
 * other kind as a StreamingUseCase. Both return early when no camera is attached. The
 * sessionConfig argument is not read.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public final class UseCaseSessionCallback implements androidx.camera.core.impl.t.d {
	public final byte kind;
	public final CameraUseCase useCase;

	public UseCaseSessionCallback(CameraUseCase useCase, byte kind) {
		this.kind = kind;
		this.useCase = useCase;
	}

	@Override
	public final void a(androidx.camera.core.impl.t sessionConfig) {
		switch(this.kind) {
		case 0:
			ImageCaptureUseCase imageCapture = (ImageCaptureUseCase) this.useCase;
			if (imageCapture.getCamera() == null) {
				return;
			}

			// The processor is paused before the pipeline is cleared and rebuilt. It is resumed
			// only after the new single-config list is installed and the reset is signalled.
			imageCapture.processor.pause();
			imageCapture.clearPipeline(true);
			Object[] configs = new Object[1];
			String cameraId = imageCapture.getCameraId();
			androidx.camera.core.impl.l config = (androidx.camera.core.impl.l) imageCapture.currentConfig;
			androidx.camera.core.impl.u streamSpec = imageCapture.attachedStreamSpec;
			// A null attached stream spec throws here, after the pause and clear but before a new
			// pipeline is created.
			Objects.requireNonNull(streamSpec);
			configs[0] = (imageCapture.sessionConfigBuilder = imageCapture.createPipeline(cameraId, config, streamSpec)).build();
			ArrayList list = new ArrayList<>(1);
			Object built = configs[0];
			Objects.requireNonNull(built);
			list.add(built);
			imageCapture.updateSessionConfig(Collections.unmodifiableList(list));
			imageCapture.notifyReset();
			imageCapture.processor.resume();
			break;
		default:
			StreamingUseCase streaming = (StreamingUseCase) this.useCase;
			if (streaming.getCamera() == null) {
				return;
			}

			// Streaming rebuilds from its current config and attached stream spec in one call,
			// then signals the reset.
			streaming.rebuildSession((androidx.camera.core.impl.r) streaming.currentConfig, streaming.attachedStreamSpec);
			streaming.notifyReset();
		}

	}
}

package unnamed;

import java.util.UUID;

/**
 * Wraps a camera info under a virtual camera name and subtracts an offset from its sensor rotation.
 */
public final class OffsetWrapper extends CameraInfoWrapper {
    /**
     * Degrees subtracted from the wrapped sensor rotation.
     */
    public int offset;

    public final String virtualId;

    public OffsetWrapper(CameraInfoSource internalCamInfo) {
        super(internalCamInfo);
        // The random UUID gives each wrapper its own name, even for the same camera.
        virtualId = "virtual-" + internalCamInfo.getCameraName() + "-" + UUID.randomUUID().toString();
    }

    @Override
    public final int getRotationForFormat(int value) {
        // The subtraction can go negative, e.g. 90 - 180 = -90, before normalize.
        return RotationUtils.normalize(delegate.getRotationForFormat(value) - offset);
    }

    @Override
    public final int getSensorRotationDegrees() {
        // Goes through getRotationForFormat so the offset is applied exactly once.
        return getRotationForFormat(0);
    }

    @Override
    public final String getCameraName() {
        return virtualId;
    }
}

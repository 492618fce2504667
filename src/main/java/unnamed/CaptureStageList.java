/*
 * Holds a fixed, non-empty list of camera capture stages and hands it out as its configuration
 * list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CaptureStageList implements ConfigProvider {
    public final List<androidx.camera.core.impl.h> captureStages;

    public CaptureStageList(List<androidx.camera.core.impl.h> list) {
        // Null or empty input is rejected before the field is set.
        if (list == null || list.isEmpty()) {
            WindowInsetsHandler.throwIllegalArgumentMessage("Cannot set an empty CaptureStage list.");
            throw null;
        }
        // Copies first and then wraps the copy read-only, so later changes to the caller's list
        // never reach getConfigs callers.
        this.captureStages = Collections.unmodifiableList(new ArrayList<>(list));
    }

    @Override
    public final List<androidx.camera.core.impl.h> getConfigs() {
        return this.captureStages;
    }
}

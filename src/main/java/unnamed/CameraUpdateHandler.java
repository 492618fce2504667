/*
 * Declares one callback that applies a list of string updates and may throw CameraUpdateException.
 */
package unnamed;

import androidx.camera.core.impl.CameraUpdateException;

import java.util.List;

public interface CameraUpdateHandler {
    void applyUpdates(List<String> list) throws CameraUpdateException;
}

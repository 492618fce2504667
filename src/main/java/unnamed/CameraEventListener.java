/*
 * Single-method callback that receives camera screen UI events.
 */
package unnamed;

import com.daltarel.freepik.features.camera.presentation.ui.CameraUiEvent;

public interface CameraEventListener {

    void onEvent(CameraUiEvent event);
}

/*
 * Waits 150 ms in the activity's lifecycle scope before calling onComplete, which never runs if
 * that scope is cancelled first.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import com.daltarel.freepik.features.camera.presentation.ui.CameraActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private fun CameraActivity.hidePreviewWithFade(onComplete: () -> Unit) {
    lifecycleScope.launch {
        delay(150)
        onComplete()
    }
}

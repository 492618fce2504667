/*
 * Requests permission to post notifications, then closes itself without reporting whether it was
 * granted. onCreate decides whether the system prompt is needed, and the launcher's callback
 * finishes the screen once the user answers.
 */
package com.daltarel.freepik.features.notifications.presentation.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.activity.enableEdgeToEdge
import unnamed.FixedFontScaleActivity

class NotificationPermissionRequestActivity : FixedFontScaleActivity() {

    // This screen has no content of its own, so it offers no container for snackbars.
    override val snackbarContainerView: View? get() = null

    /**
     * Registered as a field, before the activity starts, as the result API requires; the granted
     * flag is ignored and a result code of 0 is returned.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        setResult(RESULT_NONE)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        // POST_NOTIFICATIONS is a runtime permission only from Android 13; on older versions, or
        // with an existing grant, the prompt is skipped.
        if (
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            finish()
        }
    }

    companion object {
        private const val RESULT_NONE = 0
    }
}

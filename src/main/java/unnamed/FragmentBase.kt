package unnamed

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Base of the stock screens that save files (resource detail, an author's icons and videos).
 * Before Android 10 a download first needs the storage permission; the answer comes back to
 * [onStoragePermissionGranted] or [onStoragePermissionDenied].
 */
abstract class FragmentBase : Fragment() {

    // Registered at construction, as the activity result API requires.
    private val storagePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) onStoragePermissionGranted() else onStoragePermissionDenied()
        }

    abstract fun onStoragePermissionGranted()

    abstract fun onStoragePermissionDenied()

    /** Asks for the storage permission, or goes on at once when it is granted already. */
    fun requestStoragePermissionOnDownload() {
        val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
            onStoragePermissionGranted()
        } else {
            storagePermissionLauncher.launch(permission)
        }
    }

    /** Opens this app's system settings, where a denied permission can still be granted. */
    fun notifyStoragePermissionForDownload() {
        startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null))
        )
    }
}

package unnamed

import android.Manifest
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.daltarel.freepik.R

/**
 * Asks the user to allow notifications. Allowing requests POST_NOTIFICATIONS (API 33+); either
 * answer calls [onResult] once and closes the sheet. [isShowing] is shared by all instances.
 */
class NotificationPermissionBottomSheet : BaseBottomSheetFragment() {
    var onResult: (() -> Unit)? = null

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { finishWithResult() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.notification_permission_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.allowButton).setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                finishWithResult()
            }
        }
        view.findViewById<View>(R.id.laterButton).setOnClickListener { finishWithResult() }
    }

    private fun finishWithResult() {
        onResult?.invoke()
        onResult = null
        dismissSheet()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isShowing = false
    }

    companion object {
        var isShowing = false
    }
}

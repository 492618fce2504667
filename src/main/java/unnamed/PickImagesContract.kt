package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.ext.SdkExtensions
import androidx.activity.result.contract.ActivityResultContract

/**
 * Picks media and returns one Uri. It returns null when the user cancels or when nothing usable
 * comes back.
 */
class PickImagesContract : ActivityResultContract<PickImagesInput, Uri?>() {

    sealed interface MediaType

    object ImageOnlyType : MediaType

    class VideoOnlyType : MediaType

    object AllMediaType : MediaType

    sealed class LaunchTab {
        /**
         * Unless overridden, the index is 1 because DefaultLaunchTab.ENABLED is always true.
         */
        open val index: Int
            get() = if (DefaultLaunchTab.ENABLED) 1 else 0

        object DefaultLaunchTab : LaunchTab() {
            val ENABLED: Boolean = true
        }
    }

    override fun createIntent(context: Context, input: PickImagesInput): Intent {
        // Photo Picker is available on this device.
        return if (PickerUtils.isPhotoPickerAvailable()) {
            Intent("android.provider.action.PICK_IMAGES").apply {
                type = PickerUtils.getMimeType(input.mediaType)
                putExtra("android.provider.extra.PICK_IMAGES_LAUNCH_TAB", input.launchTab.index)
            }
        }
        // Check if a backported implementation of PhotoPicker is installed on this device.
        else if (context.packageManager.resolveActivity(
                Intent("androidx.activity.result.contract.action.PICK_IMAGES"),
                PackageManager.MATCH_DEFAULT_ONLY or PackageManager.MATCH_SYSTEM_ONLY,
            ) != null
        ) {
            // The same resolve is repeated to read activityInfo. checkNotNull holds because the
            // check above already found a match.
            val activityInfo = checkNotNull(
                context.packageManager
                    .resolveActivity(
                        Intent("androidx.activity.result.contract.action.PICK_IMAGES"),
                        PackageManager.MATCH_DEFAULT_ONLY or PackageManager.MATCH_SYSTEM_ONLY,
                    )
            ).activityInfo
            Intent("androidx.activity.result.contract.action.PICK_IMAGES").apply {
                // The explicit class name pins the intent to the resolved system activity.
                setClassName(activityInfo.applicationInfo.packageName, activityInfo.name)
                type = PickerUtils.getMimeType(input.mediaType)
                putExtra(
                    "androidx.activity.result.contract.extra.PICK_IMAGES_LAUNCH_TAB",
                    input.launchTab.index,
                )
            }
        }
        // No Photo Picker available.
        else {
            Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                type = PickerUtils.getMimeType(input.mediaType)
                // Reached for all-media input, because getMimeType returns null for it.
                if (type == null) {
                    // Set MimeType to Images and Videos if Mimetype is not specified.
                    type = "*/*"
                    putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
                }
            }
        }
    }

    override fun getSynchronousResult(
        context: Context,
        input: PickImagesInput,
    ): SynchronousResult<Uri?>? {
        // Always null, so the picker is always launched and no result is returned without it.
        return null
    }

    override fun parseResult(resultCode: Int, resultIntent: Intent?): Uri? {
        // Any result code other than RESULT_OK gives null, even when an intent is present.
        return resultIntent
            ?.takeIf { resultCode == Activity.RESULT_OK }
            ?.let { intent ->
                intent.data
                    ?: run {
                        buildSet {
                                intent.data?.let(::add)
                                // Clip items without a uri are dropped. The set removes duplicates
                                // before the first uri is taken.
                                intent.clipData?.run { (0 until itemCount).mapNotNull { getItemAt(it).uri } }
                                    ?.let(::addAll)
                            }
                            .toList()
                            .firstOrNull()
                    }
            }
    }

    object PickerUtils {
        fun isPhotoPickerAvailable(): Boolean {
            return when {
                // The Photo Picker is available on devices running Android 13 or higher.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> true

                // The Photo Picker is available on devices running Android 11 or higher and with an SDK Extension version of at least 2.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                    SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2 -> true

                else -> false
            }
        }

        /**
         * Images and video map to a concrete type. All media gives null, which the document
         * fallback widens to images plus videos.
         */
        fun getMimeType(type: MediaType): String? {
            return when (type) {
                is ImageOnlyType -> "image/*"
                is VideoOnlyType -> "video/*"
                is AllMediaType -> null
            }
        }
    }
}

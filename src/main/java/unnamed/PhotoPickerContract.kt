/*
 * Activity-result contract that lets the user pick one media Uri, choosing its launch intent by
 * what the device supports. It uses the platform ACTION_PICK_IMAGES picker when available, then a
 * system activity handling the androidx PICK_IMAGES action, and otherwise ACTION_OPEN_DOCUMENT.
 * The input's mediaType sets the MIME filter and its styleSet sets the launch tab extra. The
 * result is the single returned Uri, or the first Uri of a multi-item clip.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.ext.SdkExtensions
import android.provider.MediaStore

class PhotoPickerContract : IntentResultContract<ThemeConfig, Uri?>() {
    sealed class LaunchTab {

        class DefaultLaunchTab : LaunchTab() {
            companion object {
                val instance: DefaultLaunchTab = DefaultLaunchTab()

                /**
                 * Because this is a constant true, getTabIndex returns 1 unless a subclass
                 * overrides it.
                 */
                val isSecondTab: Boolean = true
            }
        }

        open fun getTabIndex(): Int = if (DefaultLaunchTab.isSecondTab) 1 else 0
    }

    sealed interface MediaType2 {
        class UnsupportedMediaType : MediaType2
        object ImagesOnly : MediaType2
        object VideosAndImages : MediaType2
    }


    object PickerSupport {
        /**
         * True on API 33 or newer, or on API 30 to 32 when the R SDK extension level is at least
         * 2.
         */
        fun isPhotoPickerAvailable(): Boolean {
            val sdkVer = Build.VERSION.SDK_INT
            return sdkVer >= Build.VERSION_CODES.TIRAMISU ||
                    (sdkVer >= Build.VERSION_CODES.R && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2)
        }

        /**
         * Only ImagesOnly yields a filter. A null result leaves the picker intents untyped and
         * makes the document fallback ask for both images and videos.
         */
        fun mimeTypeOf(f: MediaType2): String? = when (f) {
            is MediaType2.ImagesOnly -> "image/*"
            is MediaType2.VideosAndImages -> null
            is MediaType2.UnsupportedMediaType -> null
        }
    }


    /**
     * Returning null means the picker is always launched.
     */
    override fun getSynchronousResult(
        context: Context,
        input: ThemeConfig
    ): SynchronousResult<Uri?>? = null

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        if (resultCode != Activity.RESULT_OK) null else intent?.run {
            // A single selection in data is returned directly; otherwise the first clip item's Uri
            // is used, or null if there are none.
            data ?: run {
                val uris = LinkedHashSet<Uri>()
                // data is null inside this branch, so the set starts empty and only clip items
                // fill it; the LinkedHashSet drops duplicates while keeping clip order.
                data?.let(uris::add)
                val clipData = clipData
                val uriList: List<Uri> = if (clipData != null || uris.isNotEmpty()) {
                    clipData?.let {
                        for (index in 0 until it.itemCount) {
                            val uri = it.getItemAt(index).uri
                            if (uri != null) {
                                uris.add(uri)
                            }
                        }
                    }
                    ArrayList(uris)
                } else {
                    emptyList()
                }
                uriList.firstOrNull()
            }
        }


    override fun createIntent(context: Context, input: ThemeConfig): Intent = input.run {
        when {

            PickerSupport.isPhotoPickerAvailable() -> {
                Intent(MediaStore.ACTION_PICK_IMAGES).apply {
                    type = PickerSupport.mimeTypeOf(mediaType)
                    putExtra("android.provider.extra.PICK_IMAGES_LAUNCH_TAB", styleSet.getTabIndex())
                }
            }


            // Limiting the lookup to system activities means only a system-installed handler for
            // the androidx action is used.
            context.packageManager.resolveActivity(
                Intent("androidx.activity.result.contract.action.PICK_IMAGES"),
                (PackageManager.MATCH_DEFAULT_ONLY or PackageManager.MATCH_SYSTEM_ONLY).toLong().toInt()
            ) != null -> {
                // Repeats the lookup from the condition above, which already proved it non-null.
                val resolveInfo = checkNotNull(
                    context.packageManager.resolveActivity(
                        Intent("androidx.activity.result.contract.action.PICK_IMAGES"),
                        (PackageManager.MATCH_DEFAULT_ONLY or PackageManager.MATCH_SYSTEM_ONLY).toLong().toInt()
                    )
                )
                val activityInfo = resolveInfo.activityInfo

                Intent("androidx.activity.result.contract.action.PICK_IMAGES").apply {
                    setClassName(activityInfo.applicationInfo.packageName, activityInfo.name)
                    type = PickerSupport.mimeTypeOf(mediaType)
                    putExtra("androidx.activity.result.contract.extra.PICK_IMAGES_LAUNCH_TAB",styleSet.getTabIndex())
                }
            }


            else -> Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                type = PickerSupport.mimeTypeOf(mediaType)
                // With no single MIME type, any document type is requested but narrowed to images
                // and videos through EXTRA_MIME_TYPES.
                if (type == null)
                    type = "*/*".also {
                        putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
                    }
            }
        }
    }
}

/*
 * Reads and writes the primary clip through the manager from ClipboardHolder. A present clip is
 * wrapped in ClipboardData, and writing null clears the clipboard.
 */
package unnamed

import android.content.ClipData
import android.os.Build

/**
 * Implementation of [AppSystemClipboard] backed by the platform clipboard.
 *
 * Converts [ClipData] to and from [ClipboardData].
 */
class ClipboardAccessor(
    val clipboardManager: ClipboardHolder
) : AppSystemClipboard {

    override fun read(): ClipboardData? {
        val clip = clipboardManager.manager().primaryClip ?: return null
        return ClipboardData(clip)
    }

    override fun write(data: ClipboardData?): Unit {
        if (data != null) {
            clipboardManager.manager().setPrimaryClip(data.clipData)
        } else {
            // API 28 and later clear through ClipboardCompat.clearPrimaryClip. Older releases lack
            // clearPrimaryClip, so they overwrite the clip with an empty plain-text clip.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ClipboardCompat.clearPrimaryClip(clipboardManager.manager())
            } else {
                clipboardManager.manager().setPrimaryClip(
                    ClipData.newPlainText("", "")
                )
            }
        }
        return UnitResult.VALUE
    }
}

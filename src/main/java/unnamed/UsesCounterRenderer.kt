package unnamed

import android.view.View
import android.widget.TextView
import com.daltarel.freepik.R
import com.google.android.material.progressindicator.CircularProgressIndicator

/**
 * Shows a web tool's uses counter (as UiActionHandler3 does for the adjust tool): hidden without a
 * count, or with 0 of 0; otherwise the ring shows the uses spent of the total with the spent count
 * in its middle, and a tap explains the uses left (DownloadsInfoPopup).
 */
fun DownloadCounterBinding.renderUsesCounter(count: ParsedQuery?) {
    val layout = root
    if (count == null || (count.total == 0 && count.used == 0)) {
        layout.visibility = View.GONE
        return
    }
    val ring = layout.findViewById<CircularProgressIndicator>(R.id.progressView)
    // The max is set before the progress, which the ring clamps to its current max.
    ring.max = count.total
    ring.progress = count.used
    layout.findViewById<TextView>(R.id.countView).text = count.used.toString()
    layout.visibility = View.VISIBLE
    // The listener captures this count, so every update rebinds it.
    layout.setOnClickListener { DownloadsInfoPopup(count).showDownloadsInfo(it) }
}

/*
 * Binds video download options in a delegate-based list. Each row shows size, codec and bit rate
 * on one line and quality, resolution and container on another. It also has a button whose tint
 * and icon depend on the license. Clicking the row or the button reports the item to
 * downloadListener. Any license other than "premium" gets the free styling through
 * bindFreeLicense.
 */
package unnamed

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.databinding.VideoDownloadOptionBinding
import java.util.Locale

class VideoDownloadOptionAdapter(
    val downloadListener: (VideoOptionItem) -> Unit
): DelegateAdapter<VideoOptionItem, VideoDownloadOptionAdapter.VideoDownloadOptionViewHolder>(VideoOptionItem::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return VideoDownloadOptionViewHolder(
            VideoDownloadOptionBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun bindViewHolder(item: VideoOptionItem, holder: VideoDownloadOptionViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        with(holder.binding) {
            // Example: 12500000 bytes and 4200000 bits per second give "12.5 MB / h264 / 4.2 Mbps"
            // for codec h264; the decimal separator follows the default locale.
            videoOptionInfoTv.text = "${formatMegabytes(item.size)} MB / ${item.codec} / ${formatBitRate(item.bitRate)} Mbps"
            // Example: quality hd, 1920 x 1080 and container .mp4 give "HD / 1920 x 1080 / MP4";
            // the container keeps only letters, marks, digits, whitespace and '*'.
            videoOptionFileTv.text = "${
                item.quality.uppercase(Locale.getDefault())
            } / ${
                item.width
            } x ${
                item.height
            } / ${
                item.container.replace(Regex("[^a-zA-Z0-9\\p{L}\\p{M}*\\p{N}\\s]"), "")
                    .uppercase(Locale.getDefault())
            }"
            // Set on every bind, so a recycled row reports its current item.
            root.setOnClickListener {
                downloadListener(item)
            }
        }

        // "freemium" and any unknown license share the same free styling.
        when (item.license) {
            "freemium" -> with(holder) { binding.bindFreeLicense(item) }
            "premium" -> {
                // Premium tint, with the download icon only when the download is available.
                holder.binding.downloadFab.apply {
                    backgroundTintList = ColorStateList.valueOf(context.getColor(R.color.license_premium_color))
                    setImageResource(
                        if (item.downloadAvailable) {
                            R.drawable.ic_download
                        } else {
                            // The crown icon shows when the download is unavailable, but a click
                            // still reports the download click.
                            R.drawable.ic_flat_crown_square
                        }
                    )
                    setOnClickListener {
                        downloadListener(item)
                    }
                }
            }
            else -> {
                with(holder) { binding.bindFreeLicense(item) }
            }
        }
    }

    /**
     * Inner, so bindFreeLicense can reach the adapter's downloadListener.
     */
    inner class VideoDownloadOptionViewHolder(
        val binding: VideoDownloadOptionBinding
    ): RecyclerView.ViewHolder(binding.root) {
        /**
         * Free tint and download icon; a click reports the item just as a row click does.
         */
        fun VideoDownloadOptionBinding.bindFreeLicense(item: VideoOptionItem) {
            downloadFab.apply {
                backgroundTintList = ColorStateList.valueOf(context.getColor(R.color.license_free_color))
                setImageResource(R.drawable.ic_download)
                setOnClickListener {
                    downloadListener(item)
                }
            }
        }
    }
}

/** A size in bytes as megabytes with one decimal ("12.5"). */
private fun formatMegabytes(bytes: Float): String = String.format(Locale.getDefault(), "%.1f", bytes / 1_000_000f)

/** A bit rate in bits per second as megabits per second with one decimal ("4.2"). */
private fun formatBitRate(bitsPerSecond: Double): String = String.format(Locale.getDefault(), "%.1f", bitsPerSecond / 1_000_000.0)

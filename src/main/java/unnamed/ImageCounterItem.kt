package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * The number-of-images stepper of the image generator: the bounds, the mode's default and the
 * amount the user chose (null until one is chosen).
 */
@Parcelize
data class ImageCounterItem(
    @JvmField val minAmount: Int = 1,
    @JvmField val maxAmount: Int = 12,
    @JvmField val defaultAmount: Int = 1,
    @JvmField val amount: Int? = null,
) : DelegateAdapterItem, Parcelable {

    /** The chosen amount, or the default without one, kept within the bounds. */
    fun resolveAmount(): Int = (amount ?: defaultAmount).coerceIn(minAmount, maxOf(minAmount, maxAmount))

    override fun id(): Any = "image_counter"

    override fun content(): Any = this
}

/*
 * An immutable list item holding a counter's current, default, minimum and maximum amounts, which
 * can be sent through a Parcel and handed to a delegate adapter. resolveAmount turns the four
 * possibly inconsistent numbers into one usable value, and withAmount makes a copy with only the
 * amount changed.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class ImageCounterView(
    val amount: Int = 0,
    val defaultAmount: Int = 0,
    val minAmount: Int = 1,
    val maxAmount: Int = 0,
) : DelegateAdapterItem, Parcelable {

    /**
     * Content is compared only by the four amounts, so two items with the same numbers produce
     * equal content.
     */
    override fun content(): Content = Content(amount, defaultAmount, minAmount, maxAmount)

    inner class Content(
        val amount: Int,
        val defaultAmount: Int,
        val minAmount: Int,
        val maxAmount: Int,
    ) {
        override fun equals(other: Any?): Boolean =
            (other as? Content)?.let { it.amount == amount && it.defaultAmount == defaultAmount && it.minAmount == minAmount && it.maxAmount == maxAmount } ?: false

        override fun hashCode(): Int {
            var result = amount
            result = 31 * result + defaultAmount
            result = 31 * result + minAmount
            result = 31 * result + maxAmount
            return result
        }
    }

    /**
     * The id is the class object, so every ImageCounterView reports the same id.
     */
    override fun id(): Any = ImageCounterView::class.java

    fun resolveAmount(): Int {
        // Bounds are repaired before use: with min 0 and max 0, safeMin becomes 1 and safeMax
        // becomes 1. With amount 12, default 3, min 1 and max 10, the amount is out of range, so
        // the result is the default, 3.
        val safeMin = minAmount.coerceAtLeast(1)
        val safeMax = maxAmount.coerceAtLeast(safeMin)
        val inRangeAmount = amount.takeIf { it in safeMin..safeMax }
        return inRangeAmount ?: defaultAmount.coerceIn(safeMin, safeMax)
    }

    /**
     * The write order of amount, default, min and max must match the constructor argument order in
     * createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(amount)
        dest.writeInt(defaultAmount)
        dest.writeInt(minAmount)
        dest.writeInt(maxAmount)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImageCounterView> {
            override fun createFromParcel(parcel: Parcel): ImageCounterView {
                return ImageCounterView(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<ImageCounterView?> {
                return arrayOfNulls(size)
            }
        }

        fun withAmount(item: ImageCounterView, amount: Int): ImageCounterView {
            return ImageCounterView(
                amount = amount,
                defaultAmount = item.defaultAmount,
                minAmount = item.minAmount,
                maxAmount = item.maxAmount
            )
        }
    }
}

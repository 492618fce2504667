/*
 * Maps the HLG and PQ transfers to the matching BT.2020 color space and any other transfer to
 * null.
 */
package unnamed

import android.graphics.ColorSpace

object HdrColorSpaces {

    fun colorSpaceOf(transfer: ColorTransfer): ColorSpace? = when (transfer) {
        TransferFunctions.HLG -> ColorSpace.get(ColorSpace.Named.BT2020_HLG)
        TransferFunctions.PQ -> ColorSpace.get(ColorSpace.Named.BT2020_PQ)
        else -> null
    }
}

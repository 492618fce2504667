package unnamed

import com.daltarel.freepik.R

/**
 * The stock content type the stock picker filters by; the filters sheet shows one chip per entry
 * and passes the entry's name in its arguments.
 */
enum class StockCategory {
    PHOTOS, ILLUSTRATIONS, DESIGNS;

    /** The chip label of the category. */
    fun toFilterLabelRes(): Int = when (this) {
        PHOTOS -> R.string.stock_filter_photos
        ILLUSTRATIONS -> R.string.stock_filter_illustrations
        DESIGNS -> R.string.stock_filter_designs
    }

    companion object {
        /** The category a new picker starts with. */
        @JvmField
        val Default: StockCategory = PHOTOS

        /** The filters sheet's name for [Default]. */
        val DEFAULT: StockCategory get() = Default
    }
}

/** The filters sheet's name for [StockCategory]. */
typealias StockFilterCategory = StockCategory

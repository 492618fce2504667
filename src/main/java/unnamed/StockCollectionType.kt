package unnamed

import androidx.annotation.StringRes
import com.daltarel.freepik.R

/**
 * The curated stock collections the explore screen shows, in display order: the collection-based
 * subcategories of the stock picker ([ImageCategories]), each with its collection id and title.
 */
enum class StockCollectionType(val id: String, @StringRes val titleRes: Int) {
    PEOPLE_PORTRAITS("15655748", R.string.stock_sub_people_portraits),
    PRODUCT_COMMERCIAL("15630001", R.string.stock_sub_product_commercial),
    SOCIAL_MEDIA("15800119", R.string.stock_sub_social_media),
    MARKETING("15827215", R.string.stock_sub_marketing),
    POSTER("15806900", R.string.stock_sub_poster),
    BUSINESS("15809949", R.string.stock_sub_business),
    BRANDING("15667355", R.string.stock_sub_branding),
    STYLES("15833942", R.string.stock_sub_styles),
}

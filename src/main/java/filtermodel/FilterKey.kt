package filtermodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The options of the stock search filters dialog; a screen can be opened with one preselected. */
@Parcelize
enum class FilterKey : Parcelable {
    FILTER_CONTENT_TYPE_ALL,
    FILTER_CONTENT_TYPE_VECTOR,
    FILTER_CONTENT_TYPE_PHOTO,
    FILTER_CONTENT_TYPE_PSD,
    FILTER_LICENSE_ALL,
    FILTER_LICENSE_FREE,
    FILTER_LICENSE_PREMIUM,
    FILTER_ORIENTATION_ALL,
    FILTER_ORIENTATION_LANDSCAPE,
    FILTER_ORIENTATION_PORTRAIT,
    FILTER_ORIENTATION_SQUARE,
    FILTER_ORIENTATION_PANORAMIC,
    FILTER_PEOPLE_ALL,
    FILTER_PEOPLE_EXCLUDED,
    FILTER_PEOPLE_INCLUDED,
    FILTER_PERIOD,
}

package searchfilters

import unnamed.IconType

/** Which kind of stock content a search is limited to; ALL searches every resource. */
enum class ContentTypeFilter(val iconType: IconType) {
    FILTER_CONTENT_TYPE_ALL(IconType.Resources)
}

// Written from its callers: the feed's PostThumbnailScheme.asDomainModel.
package model

data class MediaThumbnailModel(val url: String?, val width: Int?, val height: Int?)

// Written from its callers: the categories' PreviewScheme.asDomainModel.
package preview

data class PreviewImage(val url: String, val aspect_ratio: Float)

// Written from its callers: the categories' PreviewScheme.asDomainModel.
package preview

data class Preview(val type: String, val image: PreviewImage)

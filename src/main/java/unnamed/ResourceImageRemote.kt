package unnamed

/** A resource shown beside another one (related, by the same author): its id, name, licence and preview. */
data class ResourceImageRemote(
    val id: Int,
    val name: String,
    val license: String,
    val image: ImageInfo,
)

package unnamed

/** Resolves a video model reference, which may be a model id or a model's slug, to a model id. */
object ModelSlugResolver {
    /** The id itself when a model has it, else the id of the first model whose slug it is; null when none. */
    fun resolve(idOrSlug: String, modes: List<VideoGenMode>): String? {
        val models = modes.flatMap { it.models.orEmpty() }
        return models.firstOrNull { it.id == idOrSlug }?.id ?: models.firstOrNull { it.slug == idOrSlug }?.id
    }
}

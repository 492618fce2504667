package unnamed

/**
 * Reference limits of a video-modify model, read from the "references" input of its feature scheme
 * (VideoModifierRepositoryImpl.fetchItems): [maxAssets] image references, [minAssets] the first
 * reference kind's limit (the elements: characters and products), [audio] audio references.
 * [enabled] tells that the model takes more than one kind of reference.
 */
data class CreditInfo(
    val enabled: Boolean,
    val maxAssets: Int,
    val minAssets: Int,
    val audio: Int,
    val requiredConstraints: List<String>,
    val conditionalAssets: List<String>,
) {
    /** The most image references the model takes (the references sheet's "n/limit"). */
    val limit: Int get() = maxAssets

    fun maxReferences(): Int = maxAssets

    /** Characters and products can be added when the model takes several reference kinds. */
    val supportsElements: Boolean get() = enabled

    val maxElements: Int get() = minAssets

    val maxAudio: Int get() = audio

    /** What an audio reference must come with; images are offered only when nothing is required. */
    val restrictions: List<String> get() = requiredConstraints
}

package unnamed

/**
 * An uploaded file as the agent refers to it: straight by its storage path ([Direct]), or as a
 * stored asset the service registered under an identifier ([Stored]).
 */
sealed interface MediaRef {
    /** What a directly referenced file holds. */
    enum class Kind { IMAGE, PDF, DESIGN_MD }

    data class Direct(
        val blobPath: String,
        val type: Kind,
        val fileName: String,
        val mimeType: String,
        val publicUrl: String?,
    ) : MediaRef

    data class Stored(
        val identifier: String?,
        val type: String?,
        val filename: String,
        val readUrl: String?,
    ) : MediaRef
}

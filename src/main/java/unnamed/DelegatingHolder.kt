package unnamed

/**
 * Holds the job store an edit screen saves its generation jobs to; callers read [delegate] as an
 * [EditModelRepository]. (R8 merged library holders into this class; those parts are in the
 * excluded DelegatingHolderLibraryMerge.kt.)
 */
class DelegatingHolder {
    @JvmField
    val delegate: Any

    constructor(delegate: Any) {
        this.delegate = delegate
    }

    constructor(spec: EditModelRepository) : this(spec as Any)
}

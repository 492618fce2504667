/*
 * A value holder for an image-retouch request with equals, hashCode and toString over all thirteen
 * constructor properties, in declaration order.
 */
package unnamed

class RetouchImageInput(val source: EditSource, val mode: RetouchMode, val prompt: String, val modelSlug: String?, val resolution: String?, val seedImageBase64: String, val maskPngBase64: String, val width: Int, val height: Int, val numberOfImages: Int, val forceCredits: Boolean?, val reusedFamily: String?, val folderReference: String?){

    /**
     * Compares the properties one by one and stops at the first mismatch. Nullable ones match when
     * both are null. Comparing the two base64 strings costs time in proportion to their length, so
     * this is slowest when two inputs share large images.
     */
    override fun equals(other: Any?): Boolean =
        if (this === other) true
        else if (other !is RetouchImageInput) false
        else if (source != other.source) false
        else if (mode != other.mode) false
        else if (prompt != other.prompt) false
        else if (modelSlug != other.modelSlug) false
        else if (resolution != other.resolution) false
        else if (seedImageBase64 != other.seedImageBase64) false
        else if (maskPngBase64 != other.maskPngBase64) false
        else if (width != other.width) false
        else if (height != other.height) false
        else if (numberOfImages != other.numberOfImages) false
        else if (forceCredits != other.forceCredits) false
        else if (reusedFamily != other.reusedFamily) false
        else folderReference == other.folderReference

    /**
     * Folds the properties as h = h * 31 + next. It starts from source's hash, uses 0 for null
     * values and adds the Int fields directly. For example, with just two fields hashing to 2 and
     * 5, the result is 2 * 31 + 5 = 67. Overflow wraps around, which does not matter for hashing.
     * It uses the same properties as equals, so equal inputs get equal hashes.
     */
    override fun hashCode(): Int =
        source.hashCode().times(31).plus(mode.hashCode()).times(31).plus(prompt.hashCode()).times(31).plus(modelSlug?.hashCode() ?: 0).times(31).plus(resolution?.hashCode() ?: 0).times(31).plus(seedImageBase64.hashCode()).times(31).plus(maskPngBase64.hashCode()).times(31).plus(width).times(31).plus(height).times(31).plus(numberOfImages).times(31).plus(forceCredits?.hashCode() ?: 0).times(31).plus(reusedFamily?.hashCode() ?: 0).times(31).plus(folderReference?.hashCode() ?: 0)

    /**
     * Writes out every property, including both base64 image strings in full, so the result can be
     * very long.
     */
    override fun toString(): String =
        StringBuilder().apply {
            append("RetouchImageInput(source=")
            append(source)
            append(", mode=")
            append(mode)
            append(", prompt=")
            append(prompt)
            append(", modelSlug=")
            append(modelSlug)
            append(", resolution=")
            append(resolution)
            append(", seedImageBase64=")
            append(seedImageBase64)
            append(", maskPngBase64=")
            append(maskPngBase64)
            append(", width=")
            append(width)
            append(", height=")
            append(height)
            append(", numberOfImages=")
            append(numberOfImages)
            append(", forceCredits=")
            append(forceCredits)
            append(", reusedFamily=")
            append(reusedFamily)
            append(", folderReference=")
            append(folderReference)
            append(")")
        }.toString()
}

/*
 * Immutable input for a background-replace request, with value equality, hashing and a readable
 * string built over all ten fields.
 */
package unnamed

class BackgroundReplaceInput(
    val source: EditSource,
    val inputMode: RenderMode,
    val prompt: String,
    val backgroundImageUrl: String?,
    val backgroundImageSqid: String?,
    val model: EditModel,
    val numberOfImages: Int,
    val reusedFamily: String?,
    val forceCredits: Boolean?,
    val folderReference: String?,
) {

    /**
     * Two inputs are equal when they are the same instance, or when the other is a
     * BackgroundReplaceInput whose fields all match. inputMode is compared by reference and every
     * other field with equals, and two null nullable fields count as a match.
     */
    override fun equals(other: Any?): Boolean = if (this !== other) {
        if (other is BackgroundReplaceInput) {
            val input = other as BackgroundReplaceInput
            this.source == input.source && this.inputMode === input.inputMode && this.prompt == input.prompt && this.backgroundImageUrl == input.backgroundImageUrl && this.backgroundImageSqid == input.backgroundImageSqid && this.model == input.model && this.numberOfImages == input.numberOfImages && this.reusedFamily == input.reusedFamily && this.forceCredits == input.forceCredits && this.folderReference == input.folderReference
        } else false
    } else true

    /**
     * Folds the fields in declaration order with a multiplier of 31, using the combineHash and
     * combineIntHash helpers for prompt and numberOfImages; a null field adds 0, and inputs that
     * are equal under equals get the same hash.
     */
    override fun hashCode(): Int {
        val result = this.source.hashCode()
        val afterUrl = ((result * 31 + this.inputMode.hashCode()) * 31).combineHash(
            31,
            this.prompt,
        ) + (this.backgroundImageUrl?.hashCode() ?: 0)
        val afterSqid = (afterUrl * 31 + (this.backgroundImageSqid?.hashCode() ?: 0)) * 31
        val afterModel = (afterSqid + this.model.hashCode()) * 31
        val afterReused = this.numberOfImages.combineIntHash(afterModel, 31) + (this.reusedFamily?.hashCode() ?: 0)
        val afterForceCredits = (afterReused * 31 + (this.forceCredits?.hashCode() ?: 0)) * 31
        return afterForceCredits + (this.folderReference?.hashCode() ?: 0)
    }

    /**
     * Builds BackgroundReplaceInput(source=..., inputMode=..., ...) by appending labels and values
     * in field order; appendValues and appendParts take the labels that sit between their values
     * as string arguments, so adding or renaming a field means updating those arguments too.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("BackgroundReplaceInput(source=")
        sb.append(this.source)
        sb.append(", inputMode=")
        sb.append(this.inputMode)
        sb.append(", prompt=")
        sb.appendValues(this.prompt, ", backgroundImageUrl=", this.backgroundImageUrl, ", backgroundImageSqid=")
        sb.append(this.backgroundImageSqid)
        sb.append(", model=")
        sb.append(this.model)
        sb.append(", numberOfImages=")
        appendParts(this.numberOfImages, ", reusedFamily=", this.reusedFamily, ", forceCredits=", sb)
        sb.append(this.forceCredits)
        sb.append(", folderReference=")
        sb.append(this.folderReference)
        sb.append(")")
        return sb.toString()
    }
}

package unnamed

/**
 * A frame with its name, source file and line number; the line number is -1 when unknown.
 */
data class Frame(var name: String? = null, var sourceFile: String? = null, var lineNumber: Int = -1) {
    /**
     * Mixes lineNumber, name and sourceFile with multiplier 31; null fields count as 0.
     */
    override fun hashCode(): Int {
        var result = lineNumber * 31
        result = (result + (name?.hashCode() ?: 0)) * 31
        return result + (sourceFile?.hashCode() ?: 0)
    }
}

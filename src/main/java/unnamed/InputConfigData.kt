/*
 * Immutable value of width, height and format, exposed as plain JVM fields, with equality over all
 * three and a 31-based hash; for example, (2, 3, 4) hashes to (2*31+3)*31+4 = 2019.
 */
package unnamed

class InputConfigData(@JvmField public val width: Int, @JvmField public val height: Int, @JvmField public val format: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputConfigData) return false

        if (this.width != other.width) return false
        if (this.height != other.height) return false
        if (this.format != other.format) return false

        return true
    }

    override fun hashCode(): Int {
        var result = this.width
        result = 31 * result + this.height
        result = 31 * result + this.format
        return result
    }

    override fun toString(): String {
        return "InputConfigData(width=" + this.width + ", height=" + this.height + ", format=" + this.format + ')'
    }
}

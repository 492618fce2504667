/*
 * Holds one version as a number and a display string. Since the object is a singleton, compareTo
 * always returns 0 and equals holds only for itself.
 */
package unnamed

object Version : Comparable<Version> {
    val versionCode = 131861
    override fun toString() = "2.3.21"

    override fun compareTo(other: Version): Int {
        return versionCode - other.versionCode
    }

    override fun equals(other: Any?): Boolean {
        val h = other as? Version ?: return false
        return versionCode == h.versionCode
    }

    override fun hashCode(): Int {
        return versionCode
    }
}

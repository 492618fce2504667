/*
 * Labels a link Applink or Unclassified; toString gives, for example, Applink(x) for detail x, or
 * just the label when detail is null.
 */
package unnamed

class ApplinkClassification(
    internal val detail: String?,
    val applink: Boolean
) {
    override fun toString(): String {
        val type = if (applink) "Applink" else "Unclassified"
        return if (detail != null) {
            "$type($detail)"
        } else {
            type
        }
    }
}

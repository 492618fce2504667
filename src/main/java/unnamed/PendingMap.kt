/*
 * A BaseRecord carrying one insertion-ordered map with nullable keys and values.
 */
package unnamed

import java.util.LinkedHashMap

class PendingMap : BaseRecord() {

    @JvmField
    val entries = LinkedHashMap<Any?, Any?>()
}

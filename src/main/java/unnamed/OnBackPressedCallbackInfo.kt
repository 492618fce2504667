/*
 * Pairs a back-press callback with an optional lifecycle owner, using value equality over both
 * fields so matching pairs find each other in sets and maps. A null owner equals only a null
 * owner.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner

class OnBackPressedCallbackInfo(
    val owner: LifecycleOwner?,
    val callback: ResultsBackPressedCallback
) : BackCallbackRecord() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnBackPressedCallbackInfo) return false
        if (callback != other.callback) return false
        if (owner != other.owner) return false
        return true
    }

    override fun hashCode(): Int = callback.hashCode() * 31 + (owner?.hashCode() ?: 0)

    override fun toString(): String = "OnBackPressedCallbackInfo(callback=$callback, owner=$owner)"
}

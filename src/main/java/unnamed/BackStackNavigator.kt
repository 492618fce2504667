/*
 * Tracks a back stack of EntryHolder items and a separate set of entries, each in a
 * MutableStateFlow exposed read-only. Stack changes run under synchronized(lock); set changes run
 * outside it. removeEntry and popUpTo add the moving entry and its neighbour to the set before
 * pushing or popping.
 */
package unnamed

import android.os.Bundle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class BackStackNavigator {
    val lock = ComposeHelpers2()
    val backStackFlow = MutableStateFlow<List<EntryHolder>>(emptyList())
    val visibleFlow = MutableStateFlow<Set<EntryHolder>>(emptySet())

    var isRestoring = false

    val backStackState: StateFlow<List<EntryHolder>> = backStackFlow.asStateFlow()
    val visibleState: StateFlow<Set<EntryHolder>> = visibleFlow.asStateFlow()

    open fun markVisible(m: EntryHolder) {
        visibleFlow.value -= m
    }

    fun replaceEntry(m: EntryHolder) {
        synchronized(lock) {
            val entries = backStackState.value.toMutableList()
            // An entry with m's id must already be on the stack, or indexOfLast gives -1 and the
            // assignment throws IndexOutOfBoundsException.
            entries[entries.indexOfLast { it.id == m.id }] = m
            backStackFlow.value = entries
        }
    }

    abstract fun createEntry(destination: Destination, arguments: Bundle?): EntryHolder

    open fun pop(
        m: EntryHolder,
        z: Boolean
    ) {
        synchronized(lock) {
            // Keeps only entries before the first one equal to m, dropping m and all above it; if
            // m is absent the stack is unchanged, and z is ignored.
            backStackFlow.value = backStackFlow.value
                .takeWhile { it != m }
        }
    }

    open fun popUpTo(
        m: EntryHolder,
        z: Boolean
    ) {
        if (visibleFlow.value.any { it === m } && backStackState.value.none { it === m }) return
        visibleFlow.value += m
        // With stack [A, B, C] and m = C, both A and B qualify and B, the entry just below m,
        // joins the set.
        backStackState.value
            .lastOrNull { it != m && backStackState.value.lastIndexOf(it) < backStackState.value.lastIndexOf(m) }
            ?.let { visibleFlow.value += it }
        pop(m, z)
    }

    open fun hideEntry(m: EntryHolder) {
        visibleFlow.value += m
    }

    open fun addToBackStack(m: EntryHolder) {
        synchronized(lock) {
            backStackFlow.value = backStackFlow.value + m
        }
    }

    fun removeEntry(m: EntryHolder) {
        if (visibleFlow.value.any { it === m } && backStackState.value.any { it === m }) return
        backStackState.value.lastOrNull()?.let { visibleFlow.value += it }
        visibleFlow.value += m
        addToBackStack(m)
    }
}

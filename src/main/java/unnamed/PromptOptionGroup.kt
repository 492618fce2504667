/*
 * Data class of six values; its options list and index set stay mutable.
 */
package unnamed

import java.util.ArrayList
import java.util.LinkedHashSet

data class PromptOptionGroup(
    val index: Int,
    val options: ArrayList<String>,
    val selectedIndex: Int,
    val rawMatch: String,
    val startIndex: Int,
    val customReferenceIndices: LinkedHashSet<Int>
)

package unnamed

import java.util.ArrayList
import java.util.LinkedHashSet

data class PromptOptionGroup(
    val index: Int,
    val options: ArrayList<PromptOption>,
    val selectedIndex: Int,
    val rawMatch: String,
    val matchStart: Int,
    val customReferenceIndices: LinkedHashSet<Int>
)

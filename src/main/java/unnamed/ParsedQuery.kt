package unnamed

/** Uses counter of the AI tools: how many uses the plan allows and how many are spent. */
class ParsedQuery(@JvmField val total: Int, @JvmField val used: Int) {
    val remainingUses: Int get() = (total - used).coerceAtLeast(0)
}

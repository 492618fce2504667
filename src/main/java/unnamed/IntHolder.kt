package unnamed

/**
 * Wraps an Int so it can be used wherever a HolderTypes.Holder is expected.
 */
class IntHolder(val value: Int) : HolderTypes.Holder()

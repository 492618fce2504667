package unnamed

/**
 * Implements both [ReadDelegate] and [WriteDelegate] and holds the wrapped [delegate].
 */
internal class RwDelegate(val delegate: WriteDelegate) : ReadDelegate, WriteDelegate

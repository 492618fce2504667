package unnamed

/** An intent of change dispatched to a [StateStore] to move its state on. */
interface StoreAction

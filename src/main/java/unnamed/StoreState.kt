package unnamed

/** A state held by a [StateStore] (and reported by a [ComponentStore]). */
interface StoreState

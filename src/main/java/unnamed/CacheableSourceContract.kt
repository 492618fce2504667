package unnamed

/**
 * Extends BaseContract and adds no members of its own.
 */
interface CacheableSourceContract : BaseContract

package unnamed

/**
 * Extends KAnnotatedElement and adds no members of its own.
 */
interface CacheableSourceContract : kotlin.reflect.KAnnotatedElement

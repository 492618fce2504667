package unnamed

/** Stock resources read through the main, user and public services. */
interface ResourceRepository

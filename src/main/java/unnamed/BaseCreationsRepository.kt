package unnamed

/**
 * Common base of the remote/local repositories (creations, collections, projects, downloads,
 * search history); it adds no members of its own.
 */
abstract class BaseCreationsRepository

/*
 * Declares an abstract base that extends BaseViewModel and adds no members of its own.
 */
package unnamed

abstract class AbstractStateHolder : BaseViewModel()

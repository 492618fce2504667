package unnamed

/**
 * The use case a [ScreenViewModel] is built with. The view model calls none of its members yet.
 */
class ScreenUseCase

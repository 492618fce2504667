package unnamed

/** Opens a use case picked in a category page (UseCaseCategoryFragment); set by the screen's host. */
fun interface UseCaseNavigator {
    fun openUseCase(useCase: UseCaseView)
}

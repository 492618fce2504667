/*
 * Runs presenter.getCreateActionsView with a null argument and returns its result.
 */
package unnamed

class CreateActionsViewContinuation(private val presenter: CreatePresenter) {
    suspend operator fun invoke(): Any? {
        CreatePresenter.toolIds
        return presenter.getCreateActionsView(null)
    }
}

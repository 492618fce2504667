/*
 * A bound function reference that casts its single argument to UseCaseView and sends
 * UseCaseClicked to the bound UseCaseCategoryFragment's view model, then returns Unit.
 */
package unnamed

class CategoryClickHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : BoundFunctionReference(arity, receiver, owner, name, signature, flags), (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        val useCase = p1 as UseCaseView
        (receiver as UseCaseCategoryFragment).viewModel.onAction(UseCaseCategoryViewModel.Action.UseCaseClicked(useCase))
        return Unit
    }
}

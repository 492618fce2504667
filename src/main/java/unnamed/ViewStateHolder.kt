/*
 * Passes its dependencies to BaseViewStateHolder and exposes a ResourceProvider as viewState.
 */
package unnamed

class ViewStateHolder(
    composeUtils: ComposeUtils,
    useCase: GetImageGeneratorCharacterContentAccessUseCase,
    val viewState: ResourceProvider,
) : BaseViewStateHolder(composeUtils, useCase) {

}

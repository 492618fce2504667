/*
 * Adapter item for a voice use case, identified by the use case identifier.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class VoiceUseCaseCellView(
    val useCase: VoiceUseCase,
    val isSelected: Boolean,
) : DelegateAdapterItem {
    override fun id(): Any = "use-case:${useCase.identifier}"

    override fun content(): Any = this
}

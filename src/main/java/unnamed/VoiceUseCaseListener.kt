// Written from its caller (VoiceUseCasesFragment): hears the use case tapped in the use-case sheet.
package unnamed

fun interface VoiceUseCaseListener {
    fun onUseCaseSelected(item: VoiceUseCaseCellView)
}

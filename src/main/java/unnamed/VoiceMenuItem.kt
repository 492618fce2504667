package unnamed

import androidx.annotation.StringRes
import com.daltarel.freepik.R
import unnamed.VoiceGeneratorViewModel.ViewModelAction
import unnamed.VoiceGeneratorViewModel.ViewModelEvent

/** One entry of a speaker card's menu in VoiceGeneratorFragment: change the slot's voice or clear it. */
class VoiceMenuItem(@StringRes val titleRes: Int, val run: (VoiceGeneratorFragment) -> Unit) {
    companion object {
        fun forSlot(slot: ViewModelAction): List<VoiceMenuItem> = listOf(
            VoiceMenuItem(R.string.voice_generator_speaker_number) { it.showVoicesModal(slot) },
            VoiceMenuItem(R.string.voice_generator_generation_failed) {
                it.viewModelState.onEvent(ViewModelEvent.VoiceSelected(slot, null))
            },
        )
    }
}

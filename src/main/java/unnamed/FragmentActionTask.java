/*
 * Kotlin Function0 that runs one of four actions on the fragment, picked by the opcode byte:
 * reading a brand colour, rebinding both speaker cards from the current voiceover request,
 * starting generation, or opening the voice model selector.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentActionTask implements Function0 {
    public final byte opcode;
    public final VoiceGeneratorFragment fragment;

    public FragmentActionTask(VoiceGeneratorFragment fragment, byte opcode) {
        this.opcode = opcode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Opcodes 0 to 2 have their own case; 3 and any other value open the voice model selector.
        switch (opcode) {
            case 0 -> {
                // Returns the colour as a boxed int; requireContext throws if the fragment is not
                // attached.
                return fragment.requireContext().getColor(com.daltarel.freepik.R.color.mc_brand_blue_mid);
            }
            case 1 -> {
                VoiceoverForm form = fragment.getViewModelState().currentRequest();
                // Both slots are bound from the same form snapshot, as slot numbers 1 and 2.
                fragment.bindSpeakerCard(fragment._binding.speaker1Card, form.getSpeaker1(), 1);
                fragment.bindSpeakerCard(fragment._binding.speaker2Card, form.getSpeaker2(), 2);
                return Unit.INSTANCE;
            }
            case 2 -> {
                fragment.startGenerate();
                return Unit.INSTANCE;
            }
            default -> {
                fragment.showVoiceModelSelector();
                return Unit.INSTANCE;
            }
        }
    }
}

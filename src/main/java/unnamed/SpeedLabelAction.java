/*
 * Semantics or state transform whose behaviour depends on which constructor built it. Kind 0
 * describes a slider on a DrawState, adding a disabled marker when not enabled, a two-place value
 * label and an action. Kind 1 returns a copy of the given ClipView whose prompt view is rebuilt
 * from the view model's current prompt with the enabled flag applied.
 */
package unnamed;

import kotlin.Unit;

public final class SpeedLabelAction implements g55 {
    /**
     * Used by both kinds: kind 0 writes the disabled marker when it is false, and kind 1 passes it
     * into the prompt view copy.
     */
    public final boolean $enabled;
    public final byte kind;

    /**
     * Either a SliderState2 for kind 0 or a VideoGeneratorViewModel for kind 1, cast in invoke
     * according to the kind.
     */
    public final Object target;
    /**
     * This constructor always sets kind 1.
     */
    public SpeedLabelAction(VideoGeneratorViewModel videoGeneratorViewModel, boolean z) {
        this.kind = 1;
        this.target = videoGeneratorViewModel;
        this.$enabled = z;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                SliderState2 sliderState2 = (SliderState2) this.target;
                DrawState drawState = (DrawState) obj;
                if (!this.$enabled) {
                    PropertyHandle<Object>[] properties = ImageUploadHelper.properties;
                    drawState.a(SemanticsKeys.j, Unit.INSTANCE);
                }
                // Scales by 100, applies cp7.b, and scales back, so a whole-number result from
                // cp7.b gives at most two decimals; for example, a result of 153 becomes 1.53.
                float rounded = cp7.b(sliderState2.animatedValue.getFloatValue() * 100.0f) / 100.0f;
                String string = String.valueOf(rounded);
                PropertyHandle<Object>[] properties2 = ImageUploadHelper.properties;
                hma semanticsPropertyKey = SemanticsKeys.b;
                PropertyHandle<Object> property = ImageUploadHelper.properties[0];
                semanticsPropertyKey.getClass();
                drawState.a(semanticsPropertyKey, string);
                // A SliderActionHandler of kind 1 over the same slider state becomes the action
                // stored under StateKey.i.
                SliderActionHandler handler = new SliderActionHandler(sliderState2, (byte) 1);
                drawState.a(StateKey.i, new g3<>(null, handler));
                return Unit.INSTANCE;
            default:
                VideoGeneratorViewModel videoGeneratorViewModel = (VideoGeneratorViewModel) this.target;
                ClipView clipView = (ClipView) obj;
                clipView.getClass();
                // The prompt view comes from the view model's T.current, not from the incoming
                // ClipView.
                GeneratorPromptView generatorPromptViewCopy$default = GeneratorPromptView.copy$default(videoGeneratorViewModel.T.current.i, null, this.$enabled, null, false, 2015);
                return ClipView.copy$default(clipView, 0L, 0, null, generatorPromptViewCopy$default, null, null, null, null, null, null, null, null, null, 261887);
        }
    }

    /**
     * This constructor always sets kind 0; its argument order is the reverse of the other
     * constructor.
     */
    public SpeedLabelAction(boolean z, SliderState2 sliderState2) {
        this.kind = 0;
        this.$enabled = z;
        this.target = sliderState2;
    }
}

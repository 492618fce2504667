/*
 * Slider change listener with two uses, picked by the constructor. The audio-result form shows the
 * elapsed time on a label, and the SFX-options form stores a rounded influence value. Both act
 * only when the change comes from the user, so programmatic slider updates are ignored.
 */
package unnamed;

import com.google.android.material.slider.Slider;

import java.util.List;

public final class SliderListener implements SliderListener2 {

    public final byte kind;
    public final Object target;

    public SliderListener(AudioResultBinding audioResultBinding, AudioResultFragment audioResultFragment) {
        kind = 0;
        this.target = audioResultBinding;
    }

    @Override
    public final void onValueChange(Slider2 slider, float f, boolean z) {
        byte b = kind;
        Object target = this.target;
        Slider slider2 = (Slider) slider;
        switch (b) {
            case 0:
                AudioResultBinding it = (AudioResultBinding) target;
                if (z) {
                    // The cast applies to f before the multiply, so 12.7 becomes 12 and then
                    // 12000; the fraction is dropped.
                    it.label.setText(AudioResultFragment.formatTime((long) f * 1000L));
                    return;
                }
                return;
            default:
                SfxGeneratorOptionsFragment fragment = (SfxGeneratorOptionsFragment) target;
                if (z) {
                    List<Integer> list = ValidDurations.DURATIONS;
                    // Scales by 100, rounds with MathUtils.round and divides back, which keeps two
                    // decimal places.
                    fragment.influence = MathUtils.round(f * 100.0d) / 100.0d;
                    fragment.updateInfluenceLabel();
                    OptionHelper optionHelper = fragment.fourthHelper;
                    // The optional callback, when set, receives the new influence after the label
                    // has been refreshed.
                    if (optionHelper != null) {
                        optionHelper.invoke(fragment.influence);
                    }
                    return;
                }
                return;
        }
    }

    public SliderListener(SfxGeneratorOptionsFragment sfxGeneratorOptionsFragment) {
        this.kind = 1;
        this.target = sfxGeneratorOptionsFragment;
    }

}

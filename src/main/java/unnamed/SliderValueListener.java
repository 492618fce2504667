/*
 * Serves as one slider change listener for two screens, with kind set by the constructor that is
 * used. Kind 0 shows the slider value as a formatted duration on a screen binding. Kind 1 stores
 * the value as the fragment's speed, shows it with a string resource and passes it to an optional
 * speed callback. Both act only when the change comes from the user, so setting the value in code
 * does not loop back into these updates.
 */
package unnamed;

import com.daltarel.freepik.R;
import com.google.android.material.slider.Slider;

public final class SliderValueListener implements Slider.OnChangeListener {
    public final byte kind;
    public final Object receiver;

    public SliderValueListener(ScreenBinding screenBinding, AudioReferencePlayerSheet audioReferencePlayerScreen) {
        // Only the binding is kept; the sheet argument is not stored.
        kind = 0;
        receiver = screenBinding;
    }

    @Override
    public final void onValueChange(Slider slider2, float v, boolean b) {
        byte currentKind = this.kind;
        Object target = this.receiver;
        Slider slider = (Slider)slider2;

        switch(currentKind) {
            case 0:
                ScreenBinding screenBinding = (ScreenBinding)target;
                if (b) {
                    // The value is cast to long before scaling, so fractional seconds are dropped:
                    // 12.7 becomes 12, which is 12000 ms.
                    screenBinding.durationText.setText(AudioReferencePlayerSheet.formatDuration((long)v * 1000L));
                }

                return;
            default:
                // Any kind other than 0 is treated as the speed fragment.
                VoiceGeneratorOptionsFragment fragment = (VoiceGeneratorOptionsFragment)target;
                if (b) {
                    fragment.speed = (double)v;
                    VoiceGeneratorOptionsBinding optionsBinding = fragment.binding;

                    // Throws NullPointerException if the binding has been cleared, before any text
                    // is set.
                    optionsBinding.getClass();
                    optionsBinding.speedValueText.setText(fragment.getString(R.string.voice_generator_speed_value, fragment.speed));
                    // The callback is optional and is skipped when null.
                    SpeedChangeCallback callback = fragment.getOnSpeedChange();
                    if (callback != null) {
                        callback.invoke(fragment.speed);
                    }
                }
        }
    }

    public SliderValueListener(VoiceGeneratorOptionsFragment voiceGeneratorOptionsFragment) {
        kind = 1;
        receiver = voiceGeneratorOptionsFragment;
    }
}

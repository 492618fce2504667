/*
 * Sends slider changes to one of two fragments, chosen by the kind byte. Kind 0 shows the playback
 * position of a generated video, and any other kind updates the voice similarity option. Only
 * user-made changes are acted on, so programmatic slider updates leave both fragments untouched.
 */
package unnamed;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.slider.Slider;

public final class SliderChangeListener2 implements Slider.OnChangeListener
{
    public final byte kind;
    public final Fragment fragment;

    public SliderChangeListener2(Fragment fragment, byte kind)
    {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser)
    {
        switch (kind)
        {
            case 0:
                // The fragment must match the kind, or this cast throws ClassCastException.
                VideoGeneratedFragment videoGeneratedFragment = (VideoGeneratedFragment) fragment;

                if (fromUser) {
                    FragmentVideoGeneratedBinding binding = videoGeneratedFragment.binding;
                    // The slider value is read as seconds, so 2.5 becomes 2500 ms before
                    // formatting.
                    long millis = (long) (value * 1000.0F);

                    ((TextView) binding.positionText).setText(VideoGeneratedFragment.formatTime(millis));
                }
                return;
            default:
                VoiceGeneratorOptionsFragment voiceGeneratorOptionsFragment = (VoiceGeneratorOptionsFragment) fragment;

                if (fromUser) {
                    // Storing the value first means the text refresh and the handler both see the
                    // new similarity.
                    voiceGeneratorOptionsFragment.similarity = value;
                    voiceGeneratorOptionsFragment.updateSimilarityText();

                    DispatchLambda3 dispatchLambda3 = voiceGeneratorOptionsFragment.handler;

                    // The handler is optional; when set, it gets stability first, then similarity.
                    if (dispatchLambda3 != null) {
                        dispatchLambda3.invoke(voiceGeneratorOptionsFragment.stability, voiceGeneratorOptionsFragment.similarity);
                    }
                }
                return;
        }
    }
}

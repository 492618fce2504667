/*
 * Callback bound to an audio list fragment. Type 0 opens a preview dialog for the given audio
 * item. Any other type shows or hides the fragment's progress bar from a boolean.
 */
package unnamed;

import android.os.Bundle;
import android.widget.ProgressBar;
import kotlin.Unit;

public final class AudioPreviewObserver implements OneArgFunction {
    public final AudioListFragment fragment;
    public final byte type;

    public AudioPreviewObserver(AudioListFragment fragment, byte type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object input) {
        var type = this.type;
        var fragment = this.fragment;

        switch (type) {
            case 0: {
                var item = (AudioItem) input;
                var url = item.previewUrl;
                var waveformUrl = item.waveformUrl;
                var title = item.title;
                // A null or blank title falls back to the item's name, which may itself be null.
                if (StringUtils2.isNullOrBlank(title)) {
                    title = item.name;
                }
                var preview = new AudioPreviewFragment();
                Bundle bundle = BundleHelper.withString("arg_url", url);
                // Only the URL key is always written. The waveform and title keys are left out
                // when null, so the preview finds them absent rather than null.
                if (waveformUrl != null) {
                    bundle.putString("arg_waveform_url", waveformUrl);
                }
                if (title != null) {
                    bundle.putString("arg_title", title);
                }
                preview.setArguments(bundle);
                // The dialog is shown on the child fragment manager under a fixed tag.
                preview.show(fragment.getChildFragmentManager(), "AudioPreviewModalFragment");
                break;
            }
            default: {
                var loading = (boolean) input;
                ViewUtils.setVisible((ProgressBar) fragment.binding.progressBar, loading);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}

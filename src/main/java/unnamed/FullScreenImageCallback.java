/*
 * Callbacks for the full-screen image activity, with the byte type choosing the behaviour. Type 1
 * loads a given image URI into the photo view and registers a type-0 instance of this class as the
 * load's result handler. It also posts a delayed task and sets a click listener. Type 0 then
 * resumes the postponed enter transition, and closes the activity if the load reported false. Any
 * other type shows or hides the before/after compare view from a boolean.
 */
package unnamed;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.daltarel.freepik.features.mycreations.presentation.ui.customview.BeforeAfterCompareView;
import com.daltarel.freepik.features.tti.presentation.ui.FullScreenImageActivity;
import com.github.chrisbanes.photoview.PhotoView;
import kotlin.Unit;

public final class FullScreenImageCallback implements OneArgFunction {
    public final FullScreenImageActivity activity;
    public final byte type;

    public FullScreenImageCallback(FullScreenImageActivity activity, byte type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object input) {
        var type = this.type;
        var activity = this.activity;

        switch (type) {
            case 0: {
                var ready = (boolean) input;
                // The postponed transition is started whether the load succeeded or not. On
                // failure the activity then finishes through its transition.
                activity.startPostponedEnterTransition();
                if (!ready) activity.finishAfterTransition();
                break;
            }
            case 1: {
                var imageUrl = (Uri) input;
                // A null URI or a null binding leaves the views untouched and sets no listener.
                if (imageUrl != null) {
                    var binding = activity.binding;
                    if (binding != null) {
                        var photoView = (PhotoView) binding.backupFile;
                        var imageTarget = new ImageViewTarget(photoView);
                        imageTarget.listenForResult = true;
                        imageTarget.onResult = new FullScreenImageCallback(activity, (byte) 0);
                        imageTarget.load(imageUrl);
                        // binding is read again before posting; the task goes to the same photo
                        // view with a 500 ms delay.
                        binding = activity.binding;
                        if (binding != null) {
                            ((PhotoView) binding.backupFile).postDelayed(
                                    new TaskRunnable4(activity, (byte) 2),
                                    500
                            );
                        }
                        photoView.setOnClickListener(
                                new FullScreenImageClickListener(activity, (byte) 0)
                        );
                    }
                }
                break;
            }
            default: {
                boolean show = (Boolean) input;
                var binding = activity.binding;
                if (binding != null) {
                    var compareView = (BeforeAfterCompareView) binding.newFile;
                    // The toggle view's selected state mirrors the compare view's visibility.
                    compareView.setVisibility(show ? View.VISIBLE : View.GONE);
                    ((ImageView) binding.file).setSelected(show);
                    // Auto-animation starts only when showing and the user has not yet interacted
                    // with the compare view. Hiding does not stop it here.
                    if (show && !compareView.hasInteracted) {
                        compareView.autoAnimate = true;
                        compareView.startAnimation();
                    }
                }
                break;
            }
        }

        return Unit.INSTANCE;
    }
}

/*
 * One-argument callback bound to a video modifier fragment that applies one state change to its
 * views, chosen by kind: 4 sends text input to the view model as an action, 3 enables or disables
 * the action button, 2 shows or hides progress, 1 starts or winds down the top border glow, and
 * any other value toggles the secondary view. Kind 0 only null-checks its list and then refreshes
 * reference visibility and options.
 */
package unnamed;

import android.view.View;
import com.daltarel.freepik.features.tti.presentation.model.TopBorderGlowView;

import java.util.List;
import kotlin.Unit;

public final class ViewStateLambda
    implements OneArgFunction {
    public final byte kind;
    public final VideoModifierCtvFragment fragment;

    public ViewStateLambda(VideoModifierCtvFragment videomodifierctvfragment, byte byte0) {
        kind = byte0;
        fragment = videomodifierctvfragment;
    }

    @Override
    public final Object invoke(Object obj) {
        byte byte0 = kind;
        VideoModifierCtvFragment videomodifierctvfragment = fragment;
        switch (byte0) {
            default:
                obj = (Boolean) obj;
                if (((Boolean) (obj)).booleanValue()) {
                    // Each branch calls binding.getClass() first so a missing binding throws
                    // NullPointerException before any view is touched.
                    videomodifierctvfragment.binding.getClass();
                    videomodifierctvfragment.binding.content.secondaryView.setVisibility(View.VISIBLE);
                } else {
                    videomodifierctvfragment.binding.getClass();
                    videomodifierctvfragment.binding.content.secondaryView.setVisibility(View.GONE);
                }
                return Unit.INSTANCE;

            case 4: // '\004'
                obj = (String) obj;
                // A null text throws here, before any action reaches the view model.
                obj.getClass();
                videomodifierctvfragment.getViewModel()
                    .onAction(new VideoModifierCtvContract.Action.TextInput(((String) (obj))));
                return Unit.INSTANCE;

            case 3: // '\003'
                boolean flag = ((Boolean) obj).booleanValue();
                videomodifierctvfragment.binding.getClass();
                videomodifierctvfragment.binding.content.actionButton.setEnabled(flag);
                return Unit.INSTANCE;

            case 2: // '\002'
                obj = (Boolean) obj;
                boolean flag1 = ((Boolean) (obj)).booleanValue();
                videomodifierctvfragment.binding.getClass();
                ViewUtils2.setVisible(videomodifierctvfragment.binding.content.progressView, flag1);
                return Unit.INSTANCE;

            case 1: // '\001'
                obj = (Boolean) obj;
                if (((Boolean) (obj)).booleanValue()) {
                    videomodifierctvfragment.binding.getClass();
                    TopBorderGlowView.startGlow(videomodifierctvfragment.binding.topBorderGlow);
                } else {
                    videomodifierctvfragment.binding.getClass();
                    // A running glow is only asked to stop; it is not cut off here
                    if (videomodifierctvfragment.binding.topBorderGlow.isGlowing) {
                        // An idle glow needs no change, so nothing is set when isGlowing is false.
                        videomodifierctvfragment.binding.topBorderGlow.stopPending = true;
                    }
                }
                return Unit.INSTANCE;

            case 0: // '\0'
                ((List)obj).getClass();
                break;
        }
        // Reference visibility is updated before the options are rendered.
        videomodifierctvfragment.updateReferencesVisibility();
        videomodifierctvfragment.renderOptions();
        return Unit.INSTANCE;
    }
}

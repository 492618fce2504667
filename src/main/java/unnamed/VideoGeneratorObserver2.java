/*
 * Callbacks for the uploads fragment, one per kind. Kind 0 clears the view model's creations and
 * opens the video generator configured from non-null creation details. Kind 1 passes a flag to the
 * shimmer placeholder. Kind 2 cross-fades between the content and the empty text. Other kinds
 * report a long click on a creation to the view model. Every branch returns Unit.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.daltarel.freepik.features.videoGenerator.presentation.ui.VideoGeneratorActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VideoGeneratorObserver2 implements Function1 {
    public final byte kind;
    public final MyUploadsFragment fragment;

    public VideoGeneratorObserver2(MyUploadsFragment myUploadsFragment, byte b) {
        this.kind = b;
        this.fragment = myUploadsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    CreationDetails it = (CreationDetails) obj;
                    if (it != null) {
                        // A null value skips this whole branch, so creations are cleared only when
                        // a screen is about to open.
                        this.fragment.getViewModel().clearCreations();
                        int requestCode = VideoGeneratorActivity.REQUEST_CODE;
                        Context requireContext = this.fragment.requireContext();
                        this.fragment.startActivity(((VideoGeneratorActivity.Companion) null).createConfigIntent(requireContext, it));
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    boolean booleanValue = (Boolean) obj;
                    FragmentMyUploadsBinding binding = this.fragment.binding;
                    // The boolean goes unchanged to setInvisibleIf, so true and false map directly
                    // onto the shimmer container's state.
                    ViewExtensionsKt.setInvisibleIf((ShimmerFrameLayout) ((ShimmerPlaceholderBinding) binding.shimmer).shimmerContainer, booleanValue);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    boolean booleanValue2 = (Boolean) obj;
                    FragmentMyUploadsBinding fragmentMyUploadsBinding = this.fragment.binding;
                    View contentView = (ConstraintLayout) fragmentMyUploadsBinding.content;
                    View textView = (TextView) fragmentMyUploadsBinding.emptyText;
                    // True fades the empty text out and the content in, and false does the
                    // reverse. Each fade lasts 300 ms. The view fading in is set visible first so
                    // its alpha animation shows. The view fading out runs an end action once its
                    // fade finishes.
                    if (booleanValue2) {
                        textView.animate().alpha(0.0f).setDuration(300L).withEndAction(new SwitchRunnable3(fragmentMyUploadsBinding, (byte) 2)).start();
                        contentView.setVisibility(View.VISIBLE);
                        contentView.animate().alpha(1.0f).setDuration(300L).start();
                    } else {
                        contentView.animate().alpha(0.0f).setDuration(300L).withEndAction(new ActionRunnable2(fragmentMyUploadsBinding, (byte) 13)).start();
                        textView.setVisibility(View.VISIBLE);
                        textView.animate().alpha(1.0f).setDuration(300L).start();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    CreationView creation = (CreationView) obj;
                    // Any kind other than 0 to 2 lands here and wraps the creation in a long-click
                    // action for the view model.
                    this.fragment.getViewModel().onAction(new MyUploadsViewModel.MyUploadsAction.CreationLongClick(creation));
                    return Unit.INSTANCE;
                }
        }
    }
}

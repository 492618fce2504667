/*
 * Reacts to values the render preview fragment observes, with the kind byte fixed at construction
 * choosing one of three handlers, each returning Unit. Kind 0 navigates on a true value and then
 * updates the view model's UI state; kind 1 fades the preview image in; any other kind shows or
 * hides the status text and progress views according to the status's anchor. Every binding read is
 * null-checked through getClass, so a call while the fragment's binding is null throws
 * NullPointerException.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.TextView;

import com.daltarel.freepik.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class GenerationStatusHandler implements Function1 {
    public final byte kind;
    public final RenderPreviewFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // A false value leaves navigation and state untouched.
                if (((Boolean) obj).booleanValue()) {
                    RenderNavigator renderNavigator = this.fragment.navigator;
                    // A true value requires the navigator to be set already; otherwise
                    // throwUninitialized is called with "state".
                    if (renderNavigator == null) {
                        ObjectUtilsKt.throwUninitialized("state");
                        throw null;
                    }
                    renderNavigator.router.navigate(renderNavigator.origin, renderNavigator.destination);
                    // The UI state is replaced only after navigation has been requested, through a
                    // copy of the current state.
                    MutableStateFlow uiState = this.fragment.getViewModel().uiState;
                    Object value;
                    // Retries until the copied state is stored without a concurrent change in between
                    do {
                        value = uiState.getValue();
                    } while (!uiState.compareAndSet(value, CreationViewModel.UiState.copy$default((CreationViewModel.UiState) value, false, null, null, null, null, false, false, false, false, false, null, 4063)));
                }
                Unit unit = Unit.INSTANCE;
                return unit;
            case 1:
                ((Boolean) obj).getClass();
                FragmentRenderBinding fragmentRenderBinding = this.fragment.binding;
                fragmentRenderBinding.getClass();
                ((ShapeableImageView) fragmentRenderBinding.previewImage).setForeground(null);
                FragmentRenderBinding fragmentRenderBinding2 = this.fragment.binding;
                fragmentRenderBinding2.getClass();
                ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat((ShapeableImageView) fragmentRenderBinding2.previewImage, View.ALPHA, 0.1f, 1.0f);
                objectAnimatorOfFloat.setDuration(400L);
                objectAnimatorOfFloat.start();
                return Unit.INSTANCE;
            default:
                AnchorOffsetPair anchorOffsetPair2 = (AnchorOffsetPair) obj;
                // A null status changes nothing, not even the action button.
                if (anchorOffsetPair2 != null) {
                    FragmentRenderBinding fragmentRenderBinding3 = this.fragment.binding;
                    fragmentRenderBinding3.getClass();
                    ((MaterialButton) fragmentRenderBinding3.actionButton).setVisibility(View.VISIBLE);
                    // Ordinal 1 shows the queued text, 2 the rendering text, 3 and 4 hide text and
                    // progress, 5 passes the error string to showPreviewImage, and 0 or any other
                    // ordinal shows the processing text.
                    switch (anchorOffsetPair2.anchor.ordinal()) {
                        case 1:
                            FragmentRenderBinding fragmentRenderBinding4 = this.fragment.binding;
                            fragmentRenderBinding4.getClass();
                            ((TextView) fragmentRenderBinding4.statusText).setText(this.fragment.getString(R.string.generation_queued));
                            FragmentRenderBinding fragmentRenderBinding5 = this.fragment.binding;
                            fragmentRenderBinding5.getClass();
                            ((TextView) fragmentRenderBinding5.statusText).setVisibility(View.VISIBLE);
                            FragmentRenderBinding fragmentRenderBinding6 = this.fragment.binding;
                            fragmentRenderBinding6.getClass();
                            fragmentRenderBinding6.progressView.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            FragmentRenderBinding fragmentRenderBinding7 = this.fragment.binding;
                            fragmentRenderBinding7.getClass();
                            ((TextView) fragmentRenderBinding7.statusText).setText(this.fragment.getString(R.string.rendering_creation_message));
                            FragmentRenderBinding fragmentRenderBinding8 = this.fragment.binding;
                            fragmentRenderBinding8.getClass();
                            ((TextView) fragmentRenderBinding8.statusText).setVisibility(View.VISIBLE);
                            FragmentRenderBinding fragmentRenderBinding9 = this.fragment.binding;
                            fragmentRenderBinding9.getClass();
                            fragmentRenderBinding9.progressView.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                        case 4:
                            FragmentRenderBinding fragmentRenderBinding10 = this.fragment.binding;
                            fragmentRenderBinding10.getClass();
                            ((TextView) fragmentRenderBinding10.statusText).setVisibility(View.GONE);
                            FragmentRenderBinding fragmentRenderBinding11 = this.fragment.binding;
                            fragmentRenderBinding11.getClass();
                            fragmentRenderBinding11.progressView.setVisibility(View.GONE);
                            break;
                        case 5:
                            String string = this.fragment.getString(R.string.error_generate_image);
                            // Fails fast if getString returns null, before the error text reaches
                            // showPreviewImage.
                            string.getClass();
                            this.fragment.showPreviewImage(string);
                            break;
                        default:
                            // Reached for ordinal 0 and for any ordinal above 5.
                            FragmentRenderBinding fragmentRenderBinding12 = this.fragment.binding;
                            fragmentRenderBinding12.getClass();
                            ((TextView) fragmentRenderBinding12.statusText).setText(this.fragment.getString(R.string.generation_processing));
                            FragmentRenderBinding fragmentRenderBinding13 = this.fragment.binding;
                            fragmentRenderBinding13.getClass();
                            ((TextView) fragmentRenderBinding13.statusText).setVisibility(View.VISIBLE);
                            FragmentRenderBinding fragmentRenderBinding14 = this.fragment.binding;
                            fragmentRenderBinding14.getClass();
                            fragmentRenderBinding14.progressView.setVisibility(View.VISIBLE);
                            break;
                    }
                }
                Unit unit2 = Unit.INSTANCE;
                return unit2;
        }
    }

    public GenerationStatusHandler(RenderPreviewFragment renderPreviewFragment, byte b) {
        this.kind = b;
        this.fragment = renderPreviewFragment;
    }
}

/*
 * Routes changes made in the image generation options fragment, chosen by kind. Kinds 0 to 3 wrap
 * the new aspect ratio, camera effects list, product list or style settings in the matching
 * ViewEvent and pass it to the fragment's view model. They then hand the view model's
 * optionsWrapper to onOptionsChanged when one is set. Any other kind treats the argument as a
 * selected CreationItem and shows its label in the binding's selection views.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateUpdateInvoker implements Function1 {
    public final ImageGenerationOptionsModalFragment viewModel;
    /**
     * Fixed per instance: 0 to 3 select an option event, and every other value selects the
     * creation item branch.
     */
    public final byte kind;

    public StateUpdateInvoker(ImageGenerationOptionsModalFragment imageGenerationOptionsModalFragment, byte b) {
        this.kind = b;
        this.viewModel = imageGenerationOptionsModalFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        ImageGenerationOptionsModalFragment imageGenerationOptionsModalFragment = this.viewModel;
        switch (kind) {
            case 0:
                AspectRatioItem aspectRatioItem = (AspectRatioItem) obj;
                aspectRatioItem.getClass();
                // The event is sent before optionsWrapper is read, so the listener receives
                // whatever the view model holds after handling it; cases 1 to 3 keep the same
                // order.
                imageGenerationOptionsModalFragment.getViewModel().onEvent(new ImageGenerationOptionsViewModel.ViewEvent.AspectRatioChanged(aspectRatioItem));
                TtiUiEventHandler ttiUiEventHandler = imageGenerationOptionsModalFragment.onOptionsChanged;
                // onOptionsChanged may be null; then only the view model learns of the change.
                if (ttiUiEventHandler != null) {
                    ttiUiEventHandler.invoke(imageGenerationOptionsModalFragment.getViewModel().optionsWrapper);
                }
                return Unit.INSTANCE;
            case 1:
                List list = (List) obj;
                list.getClass();
                imageGenerationOptionsModalFragment.getViewModel().onEvent(new ImageGenerationOptionsViewModel.ViewEvent.CameraEffectsChanged(list));
                TtiUiEventHandler ttiUiEventHandler2 = imageGenerationOptionsModalFragment.onOptionsChanged;
                if (ttiUiEventHandler2 != null) {
                    ttiUiEventHandler2.invoke(imageGenerationOptionsModalFragment.getViewModel().optionsWrapper);
                }
                return Unit.INSTANCE;
            case 2:
                List list2 = (List) obj;
                list2.getClass();
                imageGenerationOptionsModalFragment.getViewModel().onEvent(new ImageGenerationOptionsViewModel.ViewEvent.ProductChanged(list2));
                TtiUiEventHandler ttiUiEventHandler3 = imageGenerationOptionsModalFragment.onOptionsChanged;
                if (ttiUiEventHandler3 != null) {
                    ttiUiEventHandler3.invoke(imageGenerationOptionsModalFragment.getViewModel().optionsWrapper);
                }
                return Unit.INSTANCE;
            case 3:
                GenerationSettings generationSettings = (GenerationSettings) obj;
                imageGenerationOptionsModalFragment.getViewModel().onEvent(new ImageGenerationOptionsViewModel.ViewEvent.StyleChanged(generationSettings));
                TtiUiEventHandler ttiUiEventHandler4 = imageGenerationOptionsModalFragment.onOptionsChanged;
                if (ttiUiEventHandler4 != null) {
                    ttiUiEventHandler4.invoke(imageGenerationOptionsModalFragment.getViewModel().optionsWrapper);
                }
                return Unit.INSTANCE;
            default:
                CreationItem creationItem = (CreationItem) obj;
                // A null item is allowed and changes nothing.
                if (creationItem != null) {
                    String str = creationItem.label;
                    // These getClass calls throw NullPointerException if the label or the binding
                    // is null, before the views are updated.
                    str.getClass();
                    CopyBinding copyBinding = imageGenerationOptionsModalFragment.binding;
                    copyBinding.getClass();
                    ((ConstraintLayout) copyBinding.selectionContainer).setVisibility(View.VISIBLE);
                    CopyBinding copyBinding2 = imageGenerationOptionsModalFragment.binding;
                    copyBinding2.getClass();
                    ((TextView) copyBinding2.selectionLabel).setText(str);
                    // Notifies at most once while isExpanded stays true. The first selection with
                    // isOptionsEmpty true and isExpanded false sets isExpanded and fires
                    // onOptionsChanged; the next selection finds isExpanded true and only updates
                    // the label.
                    if (imageGenerationOptionsModalFragment.isOptionsEmpty && !imageGenerationOptionsModalFragment.isExpanded) {
                        imageGenerationOptionsModalFragment.isExpanded = true;
                        TtiUiEventHandler ttiUiEventHandler5 = imageGenerationOptionsModalFragment.onOptionsChanged;
                        if (ttiUiEventHandler5 != null) {
                            ttiUiEventHandler5.invoke(imageGenerationOptionsModalFragment.getViewModel().optionsWrapper);
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}

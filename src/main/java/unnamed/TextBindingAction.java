/*
 * Handles CustomizationFragment callbacks in one Function1, chosen by the variant byte. Style,
 * camera-effect and color-palette changes are sent to the view model as reference events. After
 * each of these the fragment's pendingCallback, when set, receives the view model's current state.
 * Variant 2 only toggles a text view in the fragment's binding.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextBindingAction implements Function1 {
    /**
     * 0 is style, 1 camera effects, 2 visibility; any other value is the color palette.
     */
    public final byte variant;
    public final CustomizationFragment fragment;

    public TextBindingAction(CustomizationFragment customizationFragment, byte b) {
        this.variant = b;
        this.fragment = customizationFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.variant;
        CustomizationFragment customizationFragment = this.fragment;
        switch (b) {
            case 0:
                GenerationSettings generationSettings = (GenerationSettings) obj;
                customizationFragment.getViewModel().onEvent(new ReferencesViewModel.ReferenceEvent.OnStyleChanged(generationSettings));
                TtiUiEventHandler ttiUiEventHandler = customizationFragment.pendingCallback;
                // The callback is optional, and with none set the event is still sent.
                if (ttiUiEventHandler != null) {
                    ttiUiEventHandler.invoke(customizationFragment.getViewModel().state);
                }
                return Unit.INSTANCE;
            case 1:
                List list = (List) obj;
                // A null list throws here before any event is sent.
                list.getClass();
                customizationFragment.getViewModel().onEvent(new ReferencesViewModel.ReferenceEvent.OnCameraEffectsChanged(list));
                TtiUiEventHandler ttiUiEventHandler2 = customizationFragment.pendingCallback;
                if (ttiUiEventHandler2 != null) {
                    ttiUiEventHandler2.invoke(customizationFragment.getViewModel().state);
                }
                return Unit.INSTANCE;
            case 2:
                // Unboxing makes a null flag throw.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ContentViewBinding contentViewBinding = customizationFragment.binding;
                if (booleanValue) {
                    contentViewBinding.getClass();
                    ((TextView) contentViewBinding.context).setVisibility(View.VISIBLE);
                } else {
                    contentViewBinding.getClass();
                    ((TextView) contentViewBinding.context).setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            default:
                // Reached for every variant above 2.
                ColorPalette colorPalette = (ColorPalette) obj;
                customizationFragment.getViewModel().onEvent(new ReferencesViewModel.ReferenceEvent.OnColorPaletteChanged(colorPalette));
                TtiUiEventHandler ttiUiEventHandler3 = customizationFragment.pendingCallback;
                if (ttiUiEventHandler3 != null) {
                    ttiUiEventHandler3.invoke(customizationFragment.getViewModel().state);
                }
                return Unit.INSTANCE;
        }
    }
}

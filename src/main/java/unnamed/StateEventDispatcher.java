/*
 * Routes callbacks from the image generation options modal to its view model, with the kind byte
 * fixed at construction choosing how each is handled. Kinds 0 to 4 each send one ViewEvent built
 * from the argument, then pass the view model's optionsWrapper to onOptionsChanged when that
 * handler is set. Any other kind only updates the loading label. The argument must match the kind:
 * a Boolean for 0, 2 and the default, a GeneratorOptionView for 1, a CinematographerView for 3 and
 * a List for 4, or the cast fails.
 */
package unnamed;

import android.widget.TextView;

import com.daltarel.freepik.R;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateEventDispatcher implements Function1 {
    public final byte kind;
    public final ImageGenerationOptionsModalFragment viewModel;

    public StateEventDispatcher(ImageGenerationOptionsModalFragment imageGenerationOptionsModalFragment, byte b) {
        this.kind = b;
        this.viewModel = imageGenerationOptionsModalFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ImageGenerationOptionsModalFragment imageGenerationOptionsModalFragment = this.viewModel;
        switch (this.kind) {
            case 0:
                // A null argument fails here when unboxed, before any event is sent, and the same
                // holds for kind 2 and the default branch.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                imageGenerationOptionsModalFragment.getViewModel().onEvent(new ImageGenerationOptionsViewModel.ViewEvent.SeedToggled(booleanValue));
                // onOptionsChanged is optional. When it is null, the view model has still received
                // the event but nothing outside is told. optionsWrapper is read only after onEvent
                // has been called.
                TtiUiEventHandler ttiUiEventHandler = imageGenerationOptionsModalFragment.onOptionsChanged;
                if (ttiUiEventHandler != null) {
                    ttiUiEventHandler.invoke(imageGenerationOptionsModalFragment.getViewModel().optionsWrapper);
                }
                return unit;
            case 1:
                GeneratorOptionView generatorOptionView = (GeneratorOptionView) obj;
                String str = generatorOptionView.value;
                // Routing depends on the ordinal of optionId, so reordering that enum's constants
                // changes which event is sent. For example, an option whose optionId has ordinal
                // 20 sends ThinkingLevelChanged with its value.
                int iOrdinal = generatorOptionView.optionId.ordinal();
                if (iOrdinal == 5) {
                    imageGenerationOptionsModalFragment.getViewModel().onEvent(new ImageGenerationOptionsViewModel.ViewEvent.OnResolutionChanged(str));
                } else if (iOrdinal == 6) {
                    imageGenerationOptionsModalFragment.getViewModel().onEvent(new ImageGenerationOptionsViewModel.ViewEvent.OnQualityChanged(str));
                } else if (iOrdinal == 20) {
                    imageGenerationOptionsModalFragment.getViewModel().onEvent(new ImageGenerationOptionsViewModel.ViewEvent.ThinkingLevelChanged(str));
                } else if (iOrdinal == 22) {
                    imageGenerationOptionsModalFragment.getViewModel().onEvent(new ImageGenerationOptionsViewModel.ViewEvent.VariantChanged(str));
                }
                // Ordinals other than 5, 6, 20 and 22 send no event but still reach this
                // onOptionsChanged call.
                TtiUiEventHandler ttiUiEventHandler2 = imageGenerationOptionsModalFragment.onOptionsChanged;
                if (ttiUiEventHandler2 != null) {
                    ttiUiEventHandler2.invoke(imageGenerationOptionsModalFragment.getViewModel().optionsWrapper);
                }
                return unit;
            case 2:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                imageGenerationOptionsModalFragment.getViewModel().onEvent(new ImageGenerationOptionsViewModel.ViewEvent.OnAiPromptChanged(booleanValue2));
                TtiUiEventHandler ttiUiEventHandler3 = imageGenerationOptionsModalFragment.onOptionsChanged;
                if (ttiUiEventHandler3 != null) {
                    ttiUiEventHandler3.invoke(imageGenerationOptionsModalFragment.getViewModel().optionsWrapper);
                }
                return unit;
            case 3:
                CinematographerView cinematographerView = (CinematographerView) obj;
                imageGenerationOptionsModalFragment.getViewModel().onEvent(new ImageGenerationOptionsViewModel.ViewEvent.CinematographerChanged(cinematographerView));
                TtiUiEventHandler ttiUiEventHandler4 = imageGenerationOptionsModalFragment.onOptionsChanged;
                if (ttiUiEventHandler4 != null) {
                    ttiUiEventHandler4.invoke(imageGenerationOptionsModalFragment.getViewModel().optionsWrapper);
                }
                return unit;
            case 4:
                List list = (List) obj;
                imageGenerationOptionsModalFragment.getViewModel().onEvent(new ImageGenerationOptionsViewModel.ViewEvent.CharacterChanged(list));
                TtiUiEventHandler ttiUiEventHandler5 = imageGenerationOptionsModalFragment.onOptionsChanged;
                if (ttiUiEventHandler5 != null) {
                    ttiUiEventHandler5.invoke(imageGenerationOptionsModalFragment.getViewModel().optionsWrapper);
                }
                return unit;
            default:
                // A false value leaves the label as it is, and this branch never calls
                // onOptionsChanged.
                if (((Boolean) obj).booleanValue()) {
                    // The binding's label field is cast to TextView before its text is set from
                    // the loading string resource.
                    CopyBinding copyBinding = imageGenerationOptionsModalFragment.binding;
                    ((TextView) copyBinding.label).setText(imageGenerationOptionsModalFragment.getString(R.string.loading));
                }
                return unit;
        }
    }
}

/*
 * Serves as a Function1 callback that builds an updated copy of the image generator state and
 * sends it to the view model as a StateChanged event, returning Unit. The field kind selects the
 * update. Kind 0 puts a color palette into the copy, kind 1 a list, and any other kind rebuilds
 * the effects list so that only framing effects survive alongside the new selection. Every call
 * copies from the state captured at construction, not from the latest state.
 */
package unnamed;

import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragment;
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragmentViewModel;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TtiStateReducer implements Function1 {
    public final byte kind;
    public final ImageGeneratorFragment viewModel;
    public final ImageGeneratorWrapperView state;
    /**
     * This constructor always sets kind 2, which takes the default branch.
     */
    public TtiStateReducer(ImageGeneratorWrapperView state, ImageGeneratorFragment viewModel) {
        this.kind = 2;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object param) {
        switch (kind) {
            case 0:
                // The palette goes into the nineteenth value slot after the state, and the other
                // slots are passed as null or false.
                ColorPalette2 palette = (ColorPalette2) param;
                viewModel.getViewModel().onEvent(
                    new ImageGeneratorFragmentViewModel.GenerateImageEvent.StateChanged(
                    ImageGeneratorWrapperView.copy(
                        state, null, null, null, null, null, null, null, null, null, false, null, null,
                        null, null, null, null, null, null, palette, null, false, null, false,
                        false, null, 33292287
                    )));
                return Unit.INSTANCE;
            case 1:
                List list = (List) param;
                // Throws NullPointerException for a null list before any event is sent.
                list.getClass();
                // The list goes into the seventh value slot after the state.
                ImageGeneratorWrapperView updated = ImageGeneratorWrapperView.copy(
                        state,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        list,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        false,
                        false, null, 33554367
                );
                viewModel.getViewModel().onEvent(new ImageGeneratorFragmentViewModel.GenerateImageEvent.StateChanged(updated));
                return Unit.INSTANCE;
            default:
                List selected =
                        (List) param;
                selected.getClass();
                ImageGeneratorWrapperView current = state;
                Iterable effects = current.effects;
                List framingEffects;
                // A missing effects list counts as empty, so only the new selection is passed on.
                if (effects != null) {
                    ArrayList result = new ArrayList();

                    // Keep only the effects of the "framing" category
                    for (Object element : effects) {
                        // Keeps only effects whose category equals "framing"; for example,
                        // categories framing, style and framing leave two effects.
                        if (ObjectUtilsKt.objectEquals(((ImageItem) element).category, "framing")) {
                            result.add(element);
                        }
                    }
                    framingEffects = result;
                } else {
                    framingEffects = null;
                }

                Iterable kept =
                        framingEffects == null ? EmptyIterable.INSTANCE : framingEffects;
                // The kept framing effects and the new selection are joined through
                // CollectionsKt.plus, in that argument order, and passed in the sixth value slot
                // after the state.
                viewModel.getViewModel().onEvent(
                    new ImageGeneratorFragmentViewModel.GenerateImageEvent.StateChanged(
                        ImageGeneratorWrapperView.copy(
                            current, null, null, null, null, null, CollectionsKt.plus(kept, selected),
                                null, null, null, false, null, null, null, null, null, null, null, null,
                                null, null, false, null, false, false, null, 33554399
                        )));
                return Unit.INSTANCE;
        }
    }

    /**
     * The parameter order differs from the other constructor: fragment first, then state, then an
     * explicit kind.
     */
    public TtiStateReducer(ImageGeneratorFragment viewModel, ImageGeneratorWrapperView state, byte where) {
        this.kind = where;
        this.viewModel = viewModel;
        this.state = state;
    }
}

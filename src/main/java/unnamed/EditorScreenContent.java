/*
 * Compose content lambda for the image editor screen, with the body chosen by variant. Variant 0
 * renders a StyledButton whose remembered content is a variant-1 instance over the same fragment.
 * Variant 1 reads the view model's background editor state, remembers one callback per editor
 * action and passes them all to EditorPanels.EditorScreen. Each callback is stored in the
 * composer's remembered slots and rebuilt only when its key instance changes or its slot is still
 * empty, so recompositions reuse the same function objects.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;

public final class EditorScreenContent implements Function2 {
    /**
     * Selects the body in invoke: 0 for the button wrapper, any other value for the full editor
     * screen.
     */
    public final byte variant;
    /**
     * Receiver for the view model lookup and for every method reference built below.
     */
    public final ImageEditorFragment fragment;

    public EditorScreenContent(ImageEditorFragment imageEditorFragment, byte variant) {
        this.variant = variant;
        this.fragment = imageEditorFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                MediaController mediaController = (MediaController) obj;
                // Changed flags from the caller; bit 0 goes to shouldExecute, along with whether
                // the low two bits differ from 2. For example, flags 2 give (2 & 3) == 2, so false
                // is passed, while flags 1 give true.
                int flags = (Integer) obj2;
                if (mediaController.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // Nests the full editor screen inside the button by remembering a variant-1
                    // instance under the group key -1939684244.
                    ImageGeneratorUtils.StyledButton(false, LayoutHelpers.rememberLayoutState(-1939684244, new EditorScreenContent(this.fragment, (byte) 1), mediaController), mediaController, 48);
                } else {
                    // When shouldExecute returns false, the previously emitted group is kept as it
                    // was.
                    mediaController.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                MediaController mediaController = (MediaController) obj;
                int flags = (Integer) obj2;
                if (mediaController.shouldExecute(1 & flags, (flags & 3) != 2)) {
                    ImageEditorFragment imageEditorFragment = this.fragment;
                    // Collects the view model's eventChannel as lifecycle-aware state and reads
                    // its current value, cast to BackgroundEditorState.
                    EditorViewModel.BackgroundEditorState backgroundEditorState = (EditorViewModel.BackgroundEditorState) LifecycleStateHelper.collectAsStateWithLifecycle(imageEditorFragment.getViewModel().eventChannel, mediaController).getValue();
                    EditorViewModel viewModel = imageEditorFragment.getViewModel();
                    // Every callback below follows the same remember pattern. It reads the next
                    // remembered slot and reuses it unless the key instance changed or the slot
                    // still holds EMPTY, which is the case on first composition. The blocks must
                    // keep this order, since each read is paired with the update that follows it.
                    boolean changed = mediaController.changedInstance(viewModel);
                    Object remembered = mediaController.rememberedValue();
                    MediaController.Companion.EmptyState emptyState = MediaController.Companion.EMPTY;
                    if (changed || remembered == emptyState) {
                        // The leading 1 is the reference arity: notifyUiEvent takes one UiEvents
                        // argument, so it is cast to Function1. This is the only callback keyed on
                        // the view model instead of the fragment.
                        ImageEditorFragment.EventForwarder notifyUiEvent = new ImageEditorFragment.EventForwarder(1, viewModel, EditorViewModel.class, "notifyUiEvent", "notifyUiEvent(Lcom/daltarel/freepik/features/imageEditor/presentation/ui/ImageEditorFragmentViewModel$UiEvents;)V", 0);
                        mediaController.updateRememberedValue(notifyUiEvent);
                        remembered = notifyUiEvent;
                    }
                    Function1 onUiEvent = (Function1) (FunctionReference) remembered;
                    // From here on each callback is keyed on the fragment instance, so a new
                    // fragment rebuilds all of them while a new view model rebuilds only
                    // notifyUiEvent.
                    boolean changed2 = mediaController.changedInstance(imageEditorFragment);
                    Object remembered2 = mediaController.rememberedValue();
                    if (changed2 || remembered2 == emptyState) {
                        // The back action is a BackPressAndPickerAction with variant 0, not a
                        // method reference.
                        remembered2 = new BackPressAndPickerAction(imageEditorFragment, (byte) 0);
                        mediaController.updateRememberedValue(remembered2);
                    }
                    Function0 backAction = (Function0) remembered2;
                    boolean changed3 = mediaController.changedInstance(imageEditorFragment);
                    Object remembered3 = mediaController.rememberedValue();
                    if (changed3 || remembered3 == emptyState) {
                        // Arity 0 matches the no-argument signature openReferenceChooser()V and
                        // the Function0 cast below; the same holds for each zero-arity opener that
                        // follows.
                        remembered3 = new ImageEditorFragment.ReferenceChooserSheetOpener(0, imageEditorFragment, ImageEditorFragment.class, "openReferenceChooser", "openReferenceChooser()V", 0);
                        mediaController.updateRememberedValue(remembered3);
                    }
                    Function0 openReferenceChooser = (Function0) (FunctionReference) remembered3;
                    boolean changed4 = mediaController.changedInstance(imageEditorFragment);
                    Object remembered4 = mediaController.rememberedValue();
                    if (changed4 || remembered4 == emptyState) {
                        remembered4 = new ImageEditorFragment.ModeSelectorOpener(0, imageEditorFragment, ImageEditorFragment.class, "openModelSelector", "openModelSelector()V", 0);
                        mediaController.updateRememberedValue(remembered4);
                    }
                    Function0 openModelSelector = (Function0) (FunctionReference) remembered4;
                    boolean changed5 = mediaController.changedInstance(imageEditorFragment);
                    Object remembered5 = mediaController.rememberedValue();
                    if (changed5 || remembered5 == emptyState) {
                        remembered5 = new ImageEditorFragment.FramePickerOpener(0, imageEditorFragment, ImageEditorFragment.class, "openBackgroundImagePicker", "openBackgroundImagePicker()V", 0);
                        mediaController.updateRememberedValue(remembered5);
                    }
                    Function0 openBackgroundImagePicker = (Function0) (FunctionReference) remembered5;
                    boolean changed6 = mediaController.changedInstance(imageEditorFragment);
                    Object remembered6 = mediaController.rememberedValue();
                    if (changed6 || remembered6 == emptyState) {
                        remembered6 = new ImageEditorFragment.StyleSelectorOpener(0, imageEditorFragment, ImageEditorFragment.class, "openStyleSelector", "openStyleSelector()V", 0);
                        mediaController.updateRememberedValue(remembered6);
                    }
                    Function0 openStyleSelector = (Function0) (FunctionReference) remembered6;
                    boolean changed7 = mediaController.changedInstance(imageEditorFragment);
                    Object remembered7 = mediaController.rememberedValue();
                    if (changed7 || remembered7 == emptyState) {
                        remembered7 = new ImageEditorFragment.PaletteSelectorOpener(0, imageEditorFragment, ImageEditorFragment.class, "openColorSelector", "openColorSelector()V", 0);
                        mediaController.updateRememberedValue(remembered7);
                    }
                    Function0 openColorSelector = (Function0) (FunctionReference) remembered7;
                    boolean changed8 = mediaController.changedInstance(imageEditorFragment);
                    Object remembered8 = mediaController.rememberedValue();
                    if (changed8 || remembered8 == emptyState) {
                        remembered8 = new ImageEditorFragment.UseImageSheetOpener(0, imageEditorFragment, ImageEditorFragment.class, "openUseImageOptions", "openUseImageOptions()V", 0);
                        mediaController.updateRememberedValue(remembered8);
                    }
                    Function0 openUseImageOptions = (Function0) (FunctionReference) remembered8;
                    boolean changed9 = mediaController.changedInstance(imageEditorFragment);
                    Object remembered9 = mediaController.rememberedValue();
                    if (changed9 || remembered9 == emptyState) {
                        remembered9 = new ImageEditorFragment.ShareSheetOpener(0, imageEditorFragment, ImageEditorFragment.class, "openShareOptions", "openShareOptions()V", 0);
                        mediaController.updateRememberedValue(remembered9);
                    }
                    Function0 openShareOptions = (Function0) (FunctionReference) remembered9;
                    boolean changed10 = mediaController.changedInstance(imageEditorFragment);
                    Object remembered10 = mediaController.rememberedValue();
                    if (changed10 || remembered10 == emptyState) {
                        remembered10 = new ImageEditorFragment.PopupAnchorUpdater(0, imageEditorFragment, ImageEditorFragment.class, "openFolderSelector", "openFolderSelector()V", 0);
                        mediaController.updateRememberedValue(remembered10);
                    }
                    Function0 openFolderSelector = (Function0) (FunctionReference) remembered10;
                    boolean changed11 = mediaController.changedInstance(imageEditorFragment);
                    Object remembered11 = mediaController.rememberedValue();
                    if (changed11 || remembered11 == emptyState) {
                        // Arity 1 because moveFolderAnchor takes a Compose Rect, as its signature
                        // string shows, hence the Function1 cast.
                        ImageEditorFragment.PopupLayoutUpdater moveFolderAnchor = new ImageEditorFragment.PopupLayoutUpdater(1, imageEditorFragment, ImageEditorFragment.class, "moveFolderAnchor", "moveFolderAnchor(Landroidx/compose/ui/geometry/Rect;)V", 0);
                        mediaController.updateRememberedValue(moveFolderAnchor);
                        remembered11 = moveFolderAnchor;
                    }
                    Function1 moveFolderAnchor = (Function1) (FunctionReference) remembered11;
                    boolean changed12 = mediaController.changedInstance(imageEditorFragment);
                    Object remembered12 = mediaController.rememberedValue();
                    if (changed12 || remembered12 == emptyState) {
                        // The checkout callback is passed straight into EditorScreen without a
                        // named local.
                        remembered12 = new ImageEditorFragment.NavigatorOpener(0, imageEditorFragment, ImageEditorFragment.class, "openCheckout", "openCheckout()V", 0);
                        mediaController.updateRememberedValue(remembered12);
                    }
                    // The callbacks are passed by position, so their order must match
                    // EditorScreen's parameter order exactly; the composer follows them.
                    EditorPanels.EditorScreen(backgroundEditorState, onUiEvent, backAction, openReferenceChooser, openModelSelector, openBackgroundImagePicker, openStyleSelector, openColorSelector, openUseImageOptions, openShareOptions, openFolderSelector, moveFolderAnchor, (Function0) (FunctionReference) remembered12, null, mediaController, 0);
                } else {
                    // When shouldExecute returns false, the editor screen is not rebuilt and its
                    // previous group is kept.
                    mediaController.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}

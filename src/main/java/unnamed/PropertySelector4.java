/*
 * Implements many small one-argument functions in one class. The byte selector, fixed at
 * construction, picks the branch, and invoke casts its argument to the type that branch expects.
 * Most branches read a field from a screen state, such as the image generator, inbox, latest
 * creations or main activity state. A few return an updated copy of a state, test a character or
 * return a constant. An argument of the wrong type for the chosen selector fails with
 * ClassCastException.
 */
package unnamed;

import com.daltarel.freepik.features.host.presentation.ui.MainActivity;
import com.daltarel.freepik.features.host.presentation.ui.MainActivityViewModel;
import com.daltarel.freepik.features.inbox.presentation.ui.InboxActivity;
import com.daltarel.freepik.features.inbox.presentation.ui.InboxActivityViewModel;
import com.daltarel.freepik.features.lora.presentation.model.LoraView;
import com.daltarel.freepik.features.mycreations.presentation.ui.LatestCreationsViewModel;
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragmentViewModel;

import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PropertySelector4 implements Function1 {
    public final byte selector;
    public PropertySelector4(byte b) {
        this.selector = b;

    }


    @Override
    public final Object invoke(Object obj) {
        // Any selector above 28 falls through to the default branch.
        byte selector = this.selector;

        switch (selector) {
            case 0: {
                // Branches 0 to 2 and 4 to 8 each return one field of the image generator state as
                // it is.
                ImageGeneratorFragmentViewModel.GenerateImageState state = (ImageGeneratorFragmentViewModel.GenerateImageState) obj;
                // getClass() here and in the later branches is a null check: a null argument
                // throws NullPointerException.
                state.getClass();
                return state.prompt;
            }

            case 1: {
                ImageGeneratorFragmentViewModel.GenerateImageState state = (ImageGeneratorFragmentViewModel.GenerateImageState) obj;
                state.getClass();
                return state.aspectRatio;
            }
            
            case 2: {
                ImageGeneratorFragmentViewModel.GenerateImageState state = (ImageGeneratorFragmentViewModel.GenerateImageState) obj;
                state.getClass();
                return state.style;
            }

            case 3: {
                ImageGeneratorFragmentViewModel.GenerateImageState state = (ImageGeneratorFragmentViewModel.GenerateImageState) obj;

                state.getClass();

                // Packs two fields into one Pair2 result, with the privacy flag first and the
                // negative prompt second.
                return new Pair2(state.isPrivate, state.negativePrompt);
            }

            case 4: {
                ImageGeneratorFragmentViewModel.GenerateImageState state = (ImageGeneratorFragmentViewModel.GenerateImageState) obj;

                state.getClass();
                return state.isGenerating;
            }
            
            case 5: {
                ImageGeneratorFragmentViewModel.GenerateImageState state = (ImageGeneratorFragmentViewModel.GenerateImageState) obj;
                state.getClass();
                return state.referenceImage;
            }
            
            case 6: {
                ImageGeneratorFragmentViewModel.GenerateImageState state = (ImageGeneratorFragmentViewModel.GenerateImageState) obj;

                state.getClass();
                return state.model;
            }

            case 7: {
                ImageGeneratorFragmentViewModel.GenerateImageState state = (ImageGeneratorFragmentViewModel.GenerateImageState) obj;
                state.getClass();
                return state.seed;
            }
            
            case 8: {
                ImageGeneratorFragmentViewModel.GenerateImageState state = (ImageGeneratorFragmentViewModel.GenerateImageState) obj;
                state.getClass();
                return state.resolution;
            }
            
            case 9: {
                ImageGeneratorFragmentViewModel.GenerateImageState state = (ImageGeneratorFragmentViewModel.GenerateImageState) obj;
                state.getClass();
                // Returns a new state from copy with "action_not_available" passed in among the
                // arguments; branch 10 passes exactly the same arguments.
                return ImageGeneratorFragmentViewModel.GenerateImageState.copy(state, null, null, null, null, null, null, null, null, false, 0, false, false, null, false, "action_not_available", false, null, false, null, false, null, false, false, false, false, null, null, null, null, null, null, null, null, false, null, null, false, false, false, false, null, false, null, null, -524289, 2097151);
            }

            case 10: {
                ImageGeneratorFragmentViewModel.GenerateImageState state = (ImageGeneratorFragmentViewModel.GenerateImageState) obj;
                state.getClass();
                return ImageGeneratorFragmentViewModel.GenerateImageState.copy(state, null, null, null, null, null, null, null, null, false, 0, false, false, null, false, "action_not_available", false, null, false, null, false, null, false, false, false, false, null, null, null, null, null, null, null, null, false, null, null, false, false, false, false, null, false, null, null, -524289, 2097151);
            }

            case 11: {
                ImageItem imageItem = (ImageItem) obj;
                imageItem.getClass();
                return imageItem.url;
            }


            case 12: {
                LoraView loraView = (LoraView) obj;
                loraView.getClass();
                // The result is whatever MultiAdapter.concat builds from "@" and the LoraView
                // name.
                return MultiAdapter.concat("@", loraView.name);
            }


            case 13: {
                StyleFilterViewModel.UiState uiState = (StyleFilterViewModel.UiState) obj;
                uiState.getClass();
                // Pairs how many IDs are selected with the allowed maximum; for example, 2
                // selected with a limit of 3 gives (2, 3).
                return new Pair2(uiState.selectedIds.size(), uiState.maxSelection);
            }

            case 14: {
                // Branches 14 and 15 return the error field of two different states, the upload
                // state and the selector state.
                ImageUploadViewModel.UiState uiState = (ImageUploadViewModel.UiState) obj;
                uiState.getClass();
                return uiState.error;
            }

            
            case 15: {
                ImageSelectorViewModel.UiState uiState = (ImageSelectorViewModel.UiState) obj;
                uiState.getClass();
                return uiState.error;
            }

            case 16: {
                InboxActivityViewModel.InboxStateData inboxStateData = (InboxActivityViewModel.InboxStateData) obj;
                int defaultTab = InboxActivity.defaultTab;
                inboxStateData.getClass();
                return inboxStateData.items;
            }

            case 17: {
                InboxActivityViewModel.InboxStateData inboxStateData = (InboxActivityViewModel.InboxStateData) obj;

                inboxStateData.getClass();
                // Both inbox copy branches build a new state. They differ in the second flag,
                // false here and true in branch 18, and in the trailing int passed to copy.
                return InboxActivityViewModel.InboxStateData.copy(inboxStateData, false, false, false, null, null, null, 0, 0, false, null, null, null, null, 4095);
            }

            
            case 18: {
                InboxActivityViewModel.InboxStateData inboxStateData = (InboxActivityViewModel.InboxStateData) obj;

                inboxStateData.getClass();
                return InboxActivityViewModel.InboxStateData.copy(inboxStateData, false, true, false, null, null, null, 0, 0, false, null, null, null, null, 8189);
            }

            case 19: {
                ChangeEvent changeEvent = (ChangeEvent) obj;
                // Branches 19, 23 and 25 ignore their argument and return Unit.
                return Unit.INSTANCE;
            }

            case 20: {
                // Unboxing the Character throws NullPointerException for a null argument; the same
                // holds in branch 21.
                char charValue = (Character) obj;
                // True only for 'T' or 't'; any other character, such as 'x', gives false.
                return charValue == 'T' || charValue == 't';
            }

            case 21: {
                char charValue = (Character) obj;
                // ':' is the character right after '9', so this is a decimal digit test: '5' gives
                // true, while ':' and '/' give false.
                return '0' <= charValue && charValue < ':';
            }

            case 22: {
                LatestCreationsViewModel.UiState uiState = (LatestCreationsViewModel.UiState) obj;
                uiState.getClass();
                return uiState.cells;
            }

            case 23: {
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                return Unit.INSTANCE;
            }

            case 24: {
                ((Integer) obj).getClass();
                // Null-checks the Integer, then returns the empty list for every value.
                return EmptyList.INSTANCE;
            }

            case 25: {
                TrainingState trainingState = (TrainingState) obj;
                return Unit.INSTANCE;
            }

            case 26: {
                NodeHolder layoutNodeHolder = (NodeHolder) obj;
                // Does nothing unless the holder reports isChecked and node.o is false.
                if (layoutNodeHolder.isChecked()) {
                    androidx.compose.ui.node.f node = layoutNodeHolder.node;
                    if (!node.o) {
                        Function1<FrameCallback2, Unit> updateParameters = layoutNodeHolder.state.getLayerBlock();
                        // With a layer present, only m1 runs. With no layer and no layer block, h,
                        // i and g are cleared before m1. With a block, h and i are cleared, G0 is
                        // called with the holder, and g is set to the block.
                        if (layoutNodeHolder.state.getLayer() != null) {
                            node.m1();
                        } else if (updateParameters == null) {
                            node.h = null;
                            node.i = null;
                            node.g = null;
                            node.m1();
                        } else {
                            node.h = null;
                            node.i = null;
                            node.G0(layoutNodeHolder, 9223372034707292159L, 0L);
                            node.g = updateParameters;
                        }
                    }
                }

                // Every path, including the skipped ones, returns Unit.
                return Unit.INSTANCE;
            }

            case 27: {
                MainActivityViewModel.UiState uiState = (MainActivityViewModel.UiState) obj;
                Set<Integer> topLevelDestinations = MainActivity.topLevelDestinations;
                uiState.getClass();
                // This branch and the next read single fields of the main activity state; the
                // default branch returns unreadNotifications.
                return uiState.navigateTo;
            }

            case 28: {
                MainActivityViewModel.UiState uiState = (MainActivityViewModel.UiState) obj;
                Set<Integer> topLevelDestinations = MainActivity.topLevelDestinations;
                uiState.getClass();
                return uiState.userCredits;
            }

            default: {
                MainActivityViewModel.UiState uiState = (MainActivityViewModel.UiState) obj;
                Set<Integer> topLevelDestinations = MainActivity.topLevelDestinations;
                uiState.getClass();
                return uiState.unreadNotifications;
            }
        }
    }
}

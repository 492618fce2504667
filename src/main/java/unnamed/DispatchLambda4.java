/*
 * Routes two-argument callbacks to one of many behaviours, chosen by the kind byte fixed at
 * construction; the one captured object is cast to whatever that kind needs. The kinds cover
 * Compose rendering and modifier folding, and fragment click and result handlers that forward to
 * view models or start activities. They also cover bottom-sheet anchor calculation, pointer
 * handling, push-token registration, and a locked scan that wakes a pending signal when changed
 * values touch an observed set. Each branch casts both arguments itself, so a caller must pass the
 * types its kind expects or a ClassCastException follows. Most branches return Unit, but kinds 7,
 * 13 and 22 return a modifier, a label and an anchors pair.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.daltarel.freepik.features.agent.presentation.ui.AgentFragment;
import com.daltarel.freepik.features.agent.presentation.ui.AgentHistoryFragment;
import com.daltarel.freepik.features.agent.presentation.ui.AgentHistoryFragmentViewModel;
import com.daltarel.freepik.features.agent.presentation.ui.AgentViewModel;
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata;
import com.daltarel.freepik.features.icons.presentation.model.IconView;
import com.daltarel.freepik.features.icons.presentation.ui.IconDetailActivity;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailActivity;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationImageDetailFragment;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationImageDetailViewModel;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationVideoDetailFragmentViewModel;
import com.daltarel.freepik.features.mycreations.presentation.ui.LatestCreationsModalFragment;
import com.daltarel.freepik.features.mycreations.presentation.ui.MyCreationVideoDetailFragment;
import com.daltarel.freepik.features.mycreations.presentation.ui.ProjectsHomeFragment;
import com.daltarel.freepik.features.mycreations.presentation.ui.RemoveTagContinuation;
import com.daltarel.freepik.features.mycreations.presentation.ui.VideoDetailRemoveTagContinuation;
import com.daltarel.freepik.features.videoGenerator.presentation.ui.FramePickerHistoryFragment;
import com.daltarel.freepik.features.videoGenerator.presentation.ui.FramePickerUploadsFragment;

import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.compose.material3.SheetValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda4 implements Function2 {
    /**
     * Selects the branch of invoke; values 0 to 28 have their own cases and any other value falls
     * to the default branch.
     */
    public final byte kind;
    /**
     * The single object each branch reads its target from; its real type depends on kind, so the
     * pairing of kind and captured object must be kept consistent at construction.
     */
    public final Object captured;

    /**
     * Plain constructor; the caller supplies both the captured object and the branch to run.
     */
    public DispatchLambda4(Object captured, byte kind) {
        this.captured = captured;
        this.kind = kind;
    }

    /**
     * The marker argument is never read; it only selects this overload, which always fixes kind to
     * 18.
     */
    public DispatchLambda4(TypedMarker5 marker, Object captured) {
        this.kind = 18;
        this.captured = captured;
    }

    /**
     * The int argument is ignored, so this behaves exactly like the two-argument constructor.
     */
    public DispatchLambda4(Object captured, int unused, byte kind) {
        this.captured = captured;
        this.kind = kind;
    }

    /**
     * Dispatches on kind. Every branch casts p1 and p2 to its own expected types, and several call
     * getClass on them only to fail fast with a NullPointerException on null input.
     */
    @Override
    public Object invoke(Object p1, Object p2) {
        // Branches are independent: none falls through, and each returns its own result.
        switch (this.kind) {
            case 0: {
                // Delegates everything, including the return value, to the captured animation
                // spec's render.
                return AnimationSpecs.render((AnimationSpecs) this.captured, (Composer) p1, (Integer) p2);
            }
            case 1: {
                Function0 captured = (Function0) this.captured;
                Composer p1a = (Composer) p1;
                int p2a = ((Integer) p2).intValue();
                // The incoming changed flags are read but not used; rendering gets freshly
                // computed flags from updateChangedFlags(1).
                AdjustPanelKt.render(IntUtils.updateChangedFlags(1), p1a, captured);
                return Unit.INSTANCE;
            }
            case 2: {
                AgentFragment captured = (AgentFragment) this.captured;
                SessionSummary sessionSummary = (SessionSummary) p1;
                String title = (String) p2;
                sessionSummary.getClass();
                title.getClass();
                // Renames the session identified by the summary's id to the new title through the
                // agent view model's command channel.
                captured.getViewModel().handleCommand(new AgentViewModel.Command.RenameSession(sessionSummary.id, title));
                return Unit.INSTANCE;
            }
            case 3: {
                AgentHistoryFragment captured = (AgentHistoryFragment) this.captured;
                SessionSummary sessionSummary = (SessionSummary) p1;
                String title = (String) p2;
                sessionSummary.getClass();
                title.getClass();
                // Same rename as kind 2, but sent as a UI event to the history screen's view
                // model.
                captured.getViewModel().onEvent(new AgentHistoryFragmentViewModel.UiEvent.RenameSession(sessionSummary.id, title));
                return Unit.INSTANCE;
            }
            case 4: {
                // Fraction of the child rect at the centre of its overlap with the bounds.
                MutableState captured = (MutableState) this.captured;
                IntRect bounds = (IntRect) p1;
                IntRect childRect = (IntRect) p2;
                int childLeft = childRect.left;
                int childBottom = childRect.bottom;
                int childRight = childRect.right;
                int childTop = childRect.top;
                int boundsRight = bounds.right;
                int boundsTop = bounds.top;
                int boundsBottom = bounds.bottom;
                int boundsLeft = bounds.left;
                float xPercent;
                // A child entirely to the right of the bounds gives 0 and one entirely to the left
                // gives 1, clamping to its nearest edge; a zero-width child also gives 0 to avoid
                // dividing by zero.
                if (childLeft < boundsRight) {
                    if (childRight <= boundsLeft) {
                        xPercent = 1.0F;
                    } else if (childRect.getWidth() != 0) {
                        int max = Math.max(boundsLeft, childLeft);
                        // Integer division truncates the midpoint before the cast. For bounds
                        // 0..100 and a child 50..150, max is 50 and min is 100, so (100+50)/2 - 50
                        // = 25, and 25/100 gives 0.25.
                        xPercent = (float) ((Math.min(bounds.right, childRight) + max) / 2 - childLeft) / childRect.getWidth();
                    } else {
                        xPercent = 0.0F;
                    }
                } else {
                    xPercent = 0.0F;
                }
                // The vertical fraction follows the same rules as the horizontal one: 0 below the
                // bounds or for a zero-height child, and 1 above the bounds.
                float yPercent = 0.0F;
                if (childTop < boundsBottom) {
                    if (childBottom <= boundsTop) {
                        yPercent = 1.0F;
                    } else if (childRect.getHeight() != 0) {
                        int max = Math.max(boundsTop, childTop);
                        yPercent = (float) ((Math.min(boundsBottom, childBottom) + max) / 2 - childTop) / childRect.getHeight();
                    }
                }
                // Both fractions are packed into one long and published through the state, which
                // triggers recomposition of readers.
                long alignment = GraphicsHelpers.packFloats(xPercent, yPercent);
                captured.setValue(new PackedOffset(alignment));
                return Unit.INSTANCE;
            }
            case 5: {
                NcDetailFragment captured = (NcDetailFragment) this.captured;
                View view = (View) p1;
                Creation creation = (Creation) p2;
                // The view argument is only null-checked; the creation alone supplies the
                // callback's data.
                view.getClass();
                creation.getClass();
                QuadFunction callback = captured.callback;
                if (callback != null) {
                    String str = creation.previewUrl;
                    String title = creation.title;
                    String str2 = creation.uuid;
                    float aspectRatio = creation.aspectRatio;
                    Float positiveRatio = aspectRatio;
                    // A ratio that is not positive, zero, negative or NaN, is passed as null
                    // instead of a Double, so the receiver never sees a meaningless ratio.
                    if (!(aspectRatio > 0.0F)) {
                        positiveRatio = null;
                    }
                    callback.invoke(str, title, str2, positiveRatio != null ? Double.valueOf((double) positiveRatio.floatValue()) : null);
                }
                // The sheet is closed even when no callback is set.
                captured.closeSheet();
                return Unit.INSTANCE;
            }
            case 6: {
                IconsAuthorsFragment captured = (IconsAuthorsFragment) this.captured;
                IconView icon = (IconView) p1;
                View view = (View) p2;
                icon.getClass();
                view.getClass();
                ScreenState4 screenState = captured.state;
                // The state must have been initialised before any click; otherwise this throws an
                // uninitialised-property error.
                if (screenState == null) {
                    ObjectUtilsKt.throwUninitialized("state");
                    throw null;
                }
                int iconId = icon.id;
                AppNavigator appNavigator = screenState.navigator;
                Context context = screenState.context;
                appNavigator.getClass();
                // Without a context no activity is started, but the sheet is still closed below.
                if (context != null) {
                    Intent intent = new Intent(context, IconDetailActivity.class);
                    // Only the icon id is sent; the preview URL extra is explicitly null.
                    intent.putExtra("freepik:icon_id", iconId);
                    intent.putExtra("freepik:previewUrl", (String) null);
                    context.startActivity(intent, null);
                    Unit unit = Unit.INSTANCE;
                }
                captured.closeSheet();
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) this.captured;
                Modifier modifier = (Modifier) p1;
                Modifier element = (Modifier.Element) p2;

                // A folding step for materialising a modifier chain. Composed elements are
                // expanded by calling their factory with the composer, and the result is itself
                // materialised, so nested composed elements expand too.
                if (element instanceof ComposedElement) {
                   TriFunction<Modifier, Composer, Integer, Modifier> factory = ((ComposedElement) element).factory;
                   // Verifies the factory really takes three arguments before the unchecked
                   // three-argument call.
                   AnimationFactory.checkArity(3, factory);
                   element = ModifierUtilsKt.materialize(composer, factory.invoke(Modifier.Companion, composer, 0));
                }

                // Appends the element, expanded or as given, onto the accumulated modifier.
                return modifier.then(element);
            }
            case 8: {
               SlotEventDispatcher captured = (SlotEventDispatcher) this.captured;
               ((Integer) p1).getClass();
               // The Integer argument is only null-checked. A value may match several of the
               // following checks, and each matching check applies independently.
               if (p2 instanceof NodeCallback) {
                  NodeCallback node = (NodeCallback) p2;
                  ObjectSet released = (ObjectSet) captured.releasedNodes;
                  // The released-node set is created lazily on first use and stored back, so later
                  // calls reuse the same set.
                  if (released == null) {
                     released = StateHolders.newObjectSet();
                     captured.releasedNodes = released;
                  }

                  // The node is recorded both in the released set and in the ordered node list.
                  released.add(node);
                  ((MutableNodeList) captured.nodes).add(node);
               }

               // Remembered values are handed back to the dispatcher to be forgotten.
               if (p2 instanceof RememberedValue) {
                  captured.forget((RememberedValue) p2);
               }

               // Scope handles are released directly.
               if (p2 instanceof ScopeHandle) {
                  ((ScopeHandle) p2).release();
               }

               return Unit.INSTANCE;
            }
            case 9: {
                ContentState captured = (ContentState) this.captured;
                Composer p1a = (Composer) p1;
                int p2a = ((Integer) p2).intValue();
                // As in kind 1, the incoming changed value is ignored and fresh flags are passed.
                ArrayLists.render(captured, p1a, IntUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 10: {
                CommentsFragment captured = (CommentsFragment) this.captured;
                CommentView comment = (CommentView) p1;
                String emoji = (String) p2;
                comment.getClass();
                emoji.getClass();
                // Sends a toggle, not a set, for the given emoji on the comment, so repeating the
                // call flips the reaction back.
                captured.getViewModel().onEvent(new CommentsViewModel.UiEvent.ToggleReaction(comment.id, emoji));
                return Unit.INSTANCE;
            }
            case 11: {
                CreationImageDetailFragment captured = (CreationImageDetailFragment) this.captured;
                CreationCommentsModel comments = (CreationCommentsModel) p1;
                UserTag tag = (UserTag) p2;
                // The comments model is only null-checked; removal uses the view model's own
                // creation and id.
                comments.getClass();
                tag.getClass();
                CreationImageDetailViewModel viewModel = captured.getViewModel();
                Creation creation = viewModel.creation;
                // Nothing happens until both the loaded creation and its id are present; removal
                // then runs as a coroutine in the view model scope, so this returns immediately.
                if (creation != null) {
                   String creationId = viewModel.creationId;
                   if (creationId != null) {
                      CoroutineBuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, null, new RemoveTagContinuation(viewModel, creationId, creation, tag, null), 3);
                   }
                }

                return Unit.INSTANCE;
            }
            case 12: {
                MyCreationVideoDetailFragment captured = (MyCreationVideoDetailFragment) this.captured;
                CreationCommentsModel comments = (CreationCommentsModel) p1;
                UserTag tag = (UserTag) p2;
                // Video counterpart of kind 11, with the same two preconditions and an
                // asynchronous launch.
                comments.getClass();
                tag.getClass();
                CreationVideoDetailFragmentViewModel viewModel = captured.getViewModel();
                Creation creation = viewModel.creation;
                if (creation != null) {
                   String creationId = viewModel.creationId;
                   if (creationId != null) {
                      CoroutineBuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, null, new VideoDetailRemoveTagContinuation(viewModel, creationId, creation, tag, null), 3);
                   }
                }

                return Unit.INSTANCE;
            }
            case 13: {
                TextContextMenuItem captured = (TextContextMenuItem) this.captured;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // Reads the label inside a matched start and end replace group and returns the
                // label string itself rather than Unit.
                composer.startReplaceGroup(666084174);
                String label = captured.label;
                composer.endReplaceGroup();
                return label;
            }
            case 14: {
                FormMultiTextPickerFragment captured = (FormMultiTextPickerFragment) this.captured;
                String key = (String) p1;
                Bundle bundle = (Bundle) p2;
                key.getClass();
                bundle.getClass();
                // A fragment result handler. A result without an input id is ignored entirely.
                String inputId = bundle.getString("result_input_id");
                if (inputId == null) {
                     return Unit.INSTANCE;
                }
                String text = bundle.getString("result_text");
                // Missing text is treated as empty, which the blank check below then rejects.
                if (text == null) {
                    text = "";
                }

                AppDetailViewModel vm = (AppDetailViewModel) captured.viewModelLazy.getValue();
                // Whitespace is trimmed, so a result of only spaces adds nothing. For example, "
                // hi " becomes "hi".
                String clean = StringUtils.trim(text).toString();
                if (clean.length() == 0) {
                     return Unit.INSTANCE;
                }

                Object stateValue;
                AppDetailViewModel.UiState state;
                // The update is retried until compareAndSet succeeds. If the state changed
                // concurrently, the append is rebuilt from the newest state, so neither update is
                // lost.
                do {
                    stateValue = vm.uiState.getValue();
                    state = (AppDetailViewModel.UiState) stateValue;
                    WorkflowAppFormState currentForm = state.form;
                    SearchFilterValue currentValue = currentForm != null ?
                          currentForm.values.get(inputId) : null;
                    // If the field holds anything other than an items value, or nothing at all,
                    // the append starts from an empty list and replaces it.
                    List currentItems = currentValue instanceof SearchFilterValue.ItemsValue ?
                               ((SearchFilterValue.ItemsValue) currentValue).items : null;
                    if (currentItems == null) {
                         currentItems = EmptyList.instance;
                    }

                    // Appends a text item to the field's items. For example, items [A] plus "hi"
                    // become [A, Text("hi")] under the same input id.
                    List updatedItems = ListUtils.plus(currentItems, new ContentItem.Text(clean));
                    // With no form loaded, the copied state carries a null form.
                    WorkflowAppFormState updatedForm = currentForm != null ?
                       currentForm.withValue(inputId, new SearchFilterValue.ItemsValue(updatedItems)) : null;
                    state = AppDetailViewModel.UiState.copy(state, false, null, false, false, false, null, 0,
                          updatedForm, null, null, null, null,
                          null, false, false, null, null, null, 262015);
                } while (!vm.uiState.compareAndSet(stateValue, state));

                // Called only after the state update has been committed.
                vm.onFormChanged();
                return Unit.INSTANCE;
            }
            case 15: {
                AppFormPageFragment captured = (AppFormPageFragment) this.captured;
                String key = (String) p1;
                String value = (String) p2;
                key.getClass();
                value.getClass();
                // Forwards every key and value change unfiltered to the form page view model.
                captured.getViewModel().onEvent(new FormPageViewModel.FormPageEvent.OnValueChanged(key, value));
                return Unit.INSTANCE;
            }
            case 16: {
                FramePickerHistoryFragment captured = (FramePickerHistoryFragment) this.captured;
                View view = (View) p1;
                Creation creation = (Creation) p2;
                view.getClass();
                creation.getClass();
                // Creations that are still processing or have failed are ignored, so only finished
                // media can be picked as a frame.
                if (!creation.isProcessing() && !creation.isFailed()) {
                   DispatchLambda2 onDone = new DispatchLambda2(captured, creation, (byte) 14);
                   boolean isVideo = creation.type == GalleryType.Video;
                   Uri mediaUri = Uri.parse(creation.mediaUrl);
                   Uri previewUri = Uri.parse(creation.previewUrl);
                   Uri originalUri = null;
                   String originalPath = creation.originalUrl;
                   if (originalPath != null) {
                      // An empty original URL is treated like a missing one, giving a null
                      // original URI.
                      String path = (originalPath.length() > 0 ? originalPath : null);
                      if (path != null) {
                         originalUri = Uri.parse(path);
                      }
                   }

                   String creationUuid = creation.uuid;
                   Long creationId = creation.id;
                   String generatorLabel = GeneratorTypes.nameOf(creation.generatorTool, creation.generatorMode);
                   ImageMetadata metadata = new ImageMetadata(mediaUri, previewUri, originalUri, creationUuid, creationId, generatorLabel, null, creation.width, creation.height, null, isVideo, null, 2624, null);
                   FramePickedListener callback = captured.onFramePicked;
                   // Without a listener the metadata is built and then dropped.
                   if (callback != null) {
                      callback.invoke(metadata, onDone);
                   }
                }

                return Unit.INSTANCE;
            }
            case 17: {
                FramePickerUploadsFragment captured = (FramePickerUploadsFragment) this.captured;
                View view = (View) p1;
                Creation creation = (Creation) p2;
                view.getClass();
                creation.getClass();
                boolean processing = creation.isProcessing();
                String mediaUrl = creation.mediaUrl;
                // Same filter as kind 16, which the uploads list shares.
                if (!processing && !creation.isFailed()) {
                   DispatchLambda2 onDone = new DispatchLambda2(captured, creation, (byte) 15);
                   // Unlike kind 16, an empty media URL becomes Uri.EMPTY instead of being parsed.
                   Uri uri = mediaUrl.length() > 0 ? Uri.parse(mediaUrl) : Uri.EMPTY;
                   uri.getClass();
                   Uri uri2 = Uri.parse(creation.previewUrl);
                   Uri uri3 = null;
                   String originalPath = creation.originalUrl;
                   if (originalPath != null) {
                      String path = (originalPath.length() > 0 ? originalPath : null);
                      if (path != null) {
                         uri3 = Uri.parse(path);
                      }
                   }

                   String creationUuid = creation.uuid;
                   Long creationId = creation.id;
                   String generatorLabel = GeneratorTypes.nameOf(creation.generatorTool, creation.generatorMode);
                   int width = creation.width;
                   int height = creation.height;
                   boolean isVideo = creation.type == GalleryType.Video;
                   ImageMetadata metadata = new ImageMetadata(uri, uri2, uri3, creationUuid, creationId, generatorLabel, null, width, height, null, isVideo, null, 2624, null);
                   // The metadata is the same as in kind 16 apart from how the media URI is
                   // derived.
                   FramePickedListener callback = captured.onFramePicked;
                   if (callback != null) {
                      callback.invoke(metadata, onDone);
                   }
                }

                return Unit.INSTANCE;
            }
            case 18: {
               Composer composer = (Composer) p1;
               int changed = (Integer) p2;
               // The changed bits decide whether this group must run; when it need not, the group
               // is skipped below.
               if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                  // This variant has no content to run.
                  throw null;
               }

               composer.skipToGroupEnd();
               return Unit.INSTANCE;
            }
            case 19: {
               ImageEditorContract.UiState state = (ImageEditorContract.UiState) this.captured;
               Composer composer = (Composer) p1;
               int changed = (Integer) p2;
               // The panels render only when the composer decides this group must run; otherwise
               // it is skipped unchanged.
               if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                  EditorPanels.render(state.panels, state.selectedPanel, state.onPanelSelected, androidx.compose.foundation.layout.b.c, composer, 3072);
               } else {
                  composer.skipToGroupEnd();
               }

               return Unit.INSTANCE;
            }
            case 20: {
                GeneratorOptionId params = (GeneratorOptionId) p1;
                boolean enabled = (Boolean) p2;
                params.getClass();
                // The option ordinal decides which view event is sent; all other options send no
                // event but still reach the listener below.
                switch (params.ordinal()) {
                    case 21: {
                        ((ImageGenerationOptionsModalFragment) this.captured).getViewModel().onEvent(new ImageGenerationOptionsViewModel.ViewEvent.GoogleSearchChanged(enabled));
                        break;
                    }
                    case 23: {
                        ((ImageGenerationOptionsModalFragment) this.captured).getViewModel().onEvent(new ImageGenerationOptionsViewModel.ViewEvent.TransparentBackgroundChanged(enabled));
                        break;
                    }
                }

                // After any toggle, the listener receives the view model's current options,
                // whether or not an event was sent.
                OptionsChangedListener listener = ((ImageGenerationOptionsModalFragment) this.captured).onOptionsChanged;
                if (listener != null) {
                    listener.invoke(((ImageGenerationOptionsModalFragment) this.captured).getViewModel().options);
                }

                return Unit.INSTANCE;
            }
            case 21: {
                LatestCreationsModalFragment captured = (LatestCreationsModalFragment) this.captured;
                View view = (View) p1;
                Creation creation = (Creation) p2;
                view.getClass();
                creation.getClass();
                CreationStatus status = creation.status;
                // Only completed, finished or failed creations open the detail screen; any other
                // status makes the tap do nothing.
                if (status == CreationStatus.COMPLETED || status == CreationStatus.FINISHED || status == CreationStatus.FAILED) {
                    Context context = captured.requireContext();
                    context.getClass();
                    // Builds the detail intent from the creation alone, with every optional
                    // argument left at its default.
                    Intent intent = CreationDetailActivity.Companion.createIntent(context, creation, null, null, false, null, 124);
                    captured.startActivity(intent);
                }

                return Unit.INSTANCE;
            }
            case 22: {
                // Builds the sheet anchors for the measured size and picks the target value.
                AnchoredSheetState captured = (AnchoredSheetState) this.captured;
                Size3 layoutSize = (Size3) p1;
                float containerHeight = Constraints.maxHeightOf(((Constraints) p2).value);
                FloatValueMap builder = new FloatValueMap((byte) 0);
                builder.put(SheetValue.Hidden, containerHeight);
                // The low 32 bits of the packed size are taken as the measured sheet height.
                float sheetHeight = (int) (layoutSize.packedValue & 0xffffffffL);
                float halfHeight = containerHeight / 2.0F;
                // The half-height stop exists only when the sheet is taller than half the
                // container and skipping is off. For a container of 1000 and a sheet of 700, the
                // anchors are Hidden at 1000, PartiallyExpanded at 500 and Expanded at 300.
                if (sheetHeight > halfHeight && !captured.skipPartiallyExpanded) {
                    builder.put(SheetValue.PartiallyExpanded, halfHeight);
                }

                int measuredHeight = (int) (layoutSize.packedValue & 0xffffffffL);
                // A zero-height sheet gets no Expanded anchor. A sheet taller than the container
                // is clamped to offset 0.
                if (measuredHeight != 0) {
                    builder.put(SheetValue.Expanded, Math.max(0.0F, containerHeight - measuredHeight));
                }

                Map anchors = builder.anchors;
                SheetAnchors resistance = new SheetAnchors<>(anchors);
                SheetValue currentValue = (SheetValue) captured.draggableState.currentValueState.getValue();
                SheetValue target;
                // Maps the current value to a target that exists among the new anchors. Ordinal 0
                // stays Hidden, ordinal 1 falls back to Hidden, and ordinal 2 tries
                // PartiallyExpanded, then Expanded, then Hidden.
                switch (currentValue.ordinal()) {
                    case 0: {
                        target = SheetValue.Hidden;
                        break;
                    }

                    case 1: {
                        if (anchors.containsKey(SheetValue.Expanded)) {
                            target = SheetValue.Expanded;
                        } else {
                            target = SheetValue.Hidden;
                        }
                        break;
                    }

                    case 2: {
                        if (anchors.containsKey(SheetValue.PartiallyExpanded)) {
                            target = SheetValue.PartiallyExpanded;
                        } else if (anchors.containsKey(SheetValue.Expanded)) {
                            target = SheetValue.Expanded;
                        } else {
                            target = SheetValue.Hidden;
                        }
                        break;
                    }

                    default: {
                        // Unreachable for known values; reports the unmatched branch and returns
                        // null instead of a pair.
                        Logger6.noBranchMatched();
                        return null;
                    }
                }

                // Returns the new anchors together with the value the sheet should settle on.
                return new Pair<>(resistance, target);
            }
            case 23: {
               MyCreationsFragment captured = (MyCreationsFragment) this.captured;
               View view = (View) p1;
               Creation creation = (Creation) p2;
               view.getClass();
               creation.getClass();
               // Opens any tapped creation without the status filter used by kinds 21 and 25.
               captured.openCreation(creation);
               return Unit.INSTANCE;
            }
            case 24: {
                PushSubscriptionManager captured = (PushSubscriptionManager) this.captured;
                String deviceToken = (String) p1;
                String appId = (String) p2;
                deviceToken.getClass();
                appId.getClass();
                SurveyManager surveyManager = captured.postHog;
                // With no survey manager, or one that is disabled, registration is skipped
                // silently.
                if (surveyManager == null || !surveyManager.isEnabled()) {
                     return Unit.INSTANCE;
                }

                // The checks run in order: opted out first, then a blank device token, then a
                // blank app id. Each of these only logs, and only when a config and logger exist.
                if (surveyManager.isOptedOut()) {
                    AppConfig config = surveyManager.config;
                    if (config != null && config.logger != null) {
                        config.logger.log("PostHog is in OptOut state.");
                    }
                } else {
                    if (!StringUtils.isBlank(deviceToken)) {
                        if (StringUtils.isBlank(appId)) {
                            AppConfig config = surveyManager.config;
                            if (config != null && config.logger != null) {
                                config.logger.log("registerPushNotificationToken call not allowed, appId is blank.");
                            }
                        } else {
                            SurveyRegistry registry = surveyManager.pushRegistry;
                            if (registry != null) {
                                // Registration runs on the registry's executor, not on the calling
                                // thread. Without a registry nothing is sent.
                                FileUtils.runOn(new DispatchTask2(registry, deviceToken, appId, (byte) 19), registry.executor);
                            }
                        }
                    } else {
                        AppConfig config = surveyManager.config;
                        if (config != null && config.logger != null) {
                            config.logger.log("registerPushNotificationToken call not allowed, deviceToken is blank.");
                        }
                    }
                }

                return Unit.INSTANCE;
            }
            case 25: {
                ProjectsHomeFragment captured2 = (ProjectsHomeFragment) this.captured;
                View view2 = (View) p1;
                Creation creation2 = (Creation) p2;
                view2.getClass();
                creation2.getClass();
                CreationStatus status2 = creation2.status;
                // Same status filter as kind 21; any other status returns early.
                if (status2 != CreationStatus.COMPLETED && status2 != CreationStatus.FINISHED && status2 != CreationStatus.FAILED) {
                     return Unit.INSTANCE;
                }

                ScreenState3 state2 = captured2.state;
                if (state2 != null) {
                    // The state must be initialised by now; otherwise the call throws an
                    // uninitialised-property error.
                    ScreenState3.openCreation(state2, creation2, captured2.origin);
                    return Unit.INSTANCE;
                }

                ObjectUtilsKt.throwUninitialized("state");
                throw null;
            }
            case 26: {
                Function1 captured = (Function1) this.captured;
                PointerInputChange change = (PointerInputChange) p1;
                BitUtils event = (BitUtils) p2;
                change.getClass();
                // The pointer change is consumed before the event is forwarded, so other handlers
                // see it as already used.
                change.consume();
                captured.invoke(event);
                return Unit.INSTANCE;
            }
            case 27: {
                Ref captured = (Ref) this.captured;
                PointerInputChange change2 = (PointerInputChange) p1;
                BitUtils event2 = (BitUtils) p2;
                change2.consume();
                // Consumes the change and stores the event position in the shared reference for
                // later reads.
                captured.element = event2.position;
                return Unit.INSTANCE;
            }
            case 28: {
                CoroutineScopeRef captured = (CoroutineScopeRef) this.captured;
                Composer p1a = (Composer) p1;
                int p2a = ((Integer) p2).intValue();
                // Renders with freshly computed flags, ignoring the incoming changed value.
                ScopeUpdate.render(captured, p1a, IntUtils.updateChangedFlags(55));
                return Unit.INSTANCE;
            }
            default: {
                FlowSubscriptionManager captured = (FlowSubscriptionManager) this.captured;
                Set values = (Set) p1;
                NodeSet nodes = (NodeSet) p2;
                PendingSignal pendingToNotify = null;
                // The decision is made under the lock, but the signal is completed after the lock
                // is released, so whatever code it wakes does not run under the lock.
                synchronized (captured.lock) {
                    ObjectSet subscribedNodes = captured.observedSet;
                    if (subscribedNodes == null) {
                        // With no set of observed entries, it falls back to checking whether any
                        // changed value is in the observed collection.
                        if (ListUtils.containsAny((Iterable) values, captured.observed)) {
                            pendingToNotify = captured.pending;
                        }
                    } else {
                        // Scans the packed set's metadata groups for a full slot contained in values.
                        Object[] data = subscribedNodes.elements;
                        long[] meta = subscribedNodes.metadata;
                        // Each metadata long describes eight slots, one byte each. With fewer than
                        // two metadata words, lastIndex is negative and the scan is skipped.
                        int lastIndex = meta.length - 2;
                         search: if (lastIndex >= 0) {
                            int idx = 0;

                            while (true) {
                                long word = meta[idx];
                                // Words that fail this mask test are skipped without examining
                                // their slots.
                                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                    // Gives 8 slots for every word before lastIndex and 7 for the
                                    // word at lastIndex. With three metadata words, word 0 checks
                                    // 8 slots and word 1 checks 7.
                                    int count = 8 - (~(idx - lastIndex) >>> 31);

                                    for (int slot = 0; slot < count; slot++) {
                                        // A slot is occupied when its metadata byte is below 128;
                                        // its element index is the word index times eight plus the
                                        // slot. The first occupied element found in the changed
                                        // values ends the whole scan.
                                        if ((255L & word) < 128L && values.contains(data[(idx << 3) + slot])) {
                                            pendingToNotify = captured.pending;
                                            break search;
                                        }

                                        // Moves the next slot's byte into the low eight bits.
                                        word >>= 8;
                                    }

                                    // A partial count means the last word was just scanned, so the
                                    // search ends.
                                    if (count != 8) {
                                         break;
                                    }
                                }

                                if (idx == lastIndex) {
                                     break;
                                }

                                idx++;
                            }
                        }
                    }

                    Unit unit = Unit.INSTANCE;
                }

                // When nothing matched, no signal is completed.
                if (pendingToNotify != null) {
                    pendingToNotify.complete(Unit.INSTANCE);
                }

                return Unit.INSTANCE;
            }
        }
    }
}

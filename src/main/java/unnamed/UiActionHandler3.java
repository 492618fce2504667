/*
 * Packs many unrelated single-argument callbacks into one Function1, with the byte mode fixed at
 * construction picking which branch invoke runs. Each branch casts target and the argument to the
 * types it expects, so a mode paired with the wrong target or argument fails with
 * ClassCastException. Most branches update views, view-model state, navigation or a pipeline and
 * return Unit. Some return a value instead: a database entity, a sort index, a resolved resource,
 * a boolean match or a new helper object. Every mode above 28 falls to the default branch.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.daltarel.freepik.features.ai.presentation.ui.AiToolsFragment;
import com.daltarel.freepik.features.authors.presentation.ui.AuthorsActivity;
import com.daltarel.freepik.features.categories.presentation.ui.CategoryActivity;
import com.daltarel.freepik.features.collection.presentation.ui.CollectionDetailActivity;
import com.daltarel.freepik.features.home.framework.local.entities.AiHomeEntity;
import com.daltarel.freepik.features.login.presentation.ui.BasicLoginSignUpHostActivity;
import com.daltarel.freepik.features.voices.presentation.ui.CreateVoiceActivity;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.unit.Density;

public final class UiActionHandler3 implements Function1 {
    /**
     * Selects the branch in invoke: values 0 to 28 each have their own case, and every other value
     * uses the default branch.
     */
    public final byte mode;
    /**
     * Receiver for the chosen branch; its runtime type must match what that branch casts it to.
     */
    public final Object target;

    public UiActionHandler3(Object target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o) {
        byte mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0: {
                ScreenRenderer renderer = (ScreenRenderer) target;
                ScreenState state = (ScreenState) o;
                // The renderer's content callback gets the new state together with the value read
                // from the renderer's composition local.
                renderer.content.invoke(state, CompositionLocalUtils.readCompositionLocal(renderer, CompositionLocals.defaultLocal));
                return Unit.INSTANCE;
            }
            case 1: {
                AdjustImageFragment fragment = (AdjustImageFragment) target;
                ParsedQuery state = (unnamed.ParsedQuery) o;
                boolean isVisible = state != null;
                ViewUtils.setVisible((ConstraintLayout) fragment.binding.progressLayout.rootView, isVisible);
                if (state != null) {
                    ProgressBinding progressBinding = fragment.binding;
                    int total = state.total;
                    int current = state.current;
                    unnamed.ItemBinding itemBinding = progressBinding.progressLayout;
                    CircularProgressIndicator progressIndicator = (CircularProgressIndicator) itemBinding.progressView;
                    ConstraintLayout layout = (ConstraintLayout) itemBinding.rootView;
                    // The layout is hidden when no state arrives, and also when total and current
                    // are both 0. For example, total 10 and current 3 set the indicator max to 10
                    // and progress to 3, show the text "3", and make the layout visible and
                    // clickable.
                    if (total == 0 && current == 0) {
                        layout.setVisibility(View.GONE);
                    } else {
                        progressIndicator.setMax(total);
                        progressIndicator.setProgress(current);
                        ((TextView) itemBinding.countView).setText(String.valueOf(current));
                        layout.setVisibility(View.VISIBLE);
                        // A new click handler wrapping the latest state replaces the previous one
                        // on each update.
                        layout.setOnClickListener(new ClickEventHandler(state, (byte) 0));
                    }
                } else {
                    ProgressBinding progressBinding2 = fragment.binding;
                    unnamed.ItemBinding itemBinding = progressBinding2.progressLayout;
                    ConstraintLayout layout2 = (ConstraintLayout) itemBinding.rootView;
                    layout2.setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                BottomSheetHost host = (BottomSheetHost) target;
                ((Creation) o).getClass();
                // The creation argument is only null-checked by getClass; any non-null value
                // dismisses the host.
                host.dismissAllowingStateLoss();
                return Unit.INSTANCE;
            }
            case 3: {
                AgentInputBinding agentInputBinding = (AgentInputBinding) target;
                boolean isFocused = ((Boolean) o).booleanValue();
                View view2 = agentInputBinding.inputView;
                // Focus is removed only when the flag is false while the input still holds focus;
                // a false flag on an unfocused view does nothing.
                if (!isFocused && view2.hasFocus()) {
                    view2.clearFocus();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                AiHomeDao repository = (AiHomeDao) target;
                DatabaseConnection db = (DatabaseConnection) o;
                // This getClass call, and the ones below, throw NullPointerException on a null
                // reference and so act as null checks.
                db.getClass();
                // Only the row with id 1 is queried, so at most one entity is built. When step
                // reports no row, entity stays null and null is returned.
                DatabaseCursor statement = db.prepare("SELECT * FROM ai_home WHERE id = 1");
                try {
                    int columnIndexOfCachedValue = CursorUtil.getColumnIndex(statement, "id");
                    int columnIndexOfCachedValue2 = CursorUtil.getColumnIndex(statement, "useCaseCategories");
                    int columnIndexOfCachedValue3 = CursorUtil.getColumnIndex(statement, "timestamp");
                    AiHomeEntity entity = null;
                    if (statement.step()) {
                        long currentEntryId = statement.getLong(columnIndexOfCachedValue);
                        String str = statement.getString(columnIndexOfCachedValue2);
                        CategoryListTypeToken typeToken = new CategoryListTypeToken();
                        unnamed.GsonConverter gsonConverter = repository.converter;
                        gsonConverter.getClass();
                        str.getClass();
                        Type type = typeToken.type;
                        // The category column holds JSON that Gson converts using the token's
                        // type. A JSON null yields null, which is replaced by the empty list so
                        // the entity is built with a non-null list.
                        List categories = (List) ((Gson) gsonConverter.gson).fromJson(str, type);
                        if (categories == null) {
                            categories = EmptyList.INSTANCE;
                        }
                        long timestamp = statement.getLong(columnIndexOfCachedValue3);
                        entity = new AiHomeEntity(currentEntryId, categories, timestamp);
                    }
                    return entity;
                } finally {
                    // Closing in finally releases the statement even when reading or parsing
                    // throws.
                    statement.close();
                }
            }
            case 5: {
                VideoModelsFragment videoModelsFragment = (VideoModelsFragment) target;
                List videoModels = (List) o;
                videoModels.getClass();
                // The list goes to the adapter as given; a null list has already thrown at the
                // getClass check.
                videoModelsFragment.adapter.submitList(videoModels);
                return Unit.INSTANCE;
            }
            case 6: {
                AiToolsFragment toolsFragment = (AiToolsFragment) target;
                ToolLaunchRequest toolRequest = (ToolLaunchRequest) o;
                // A null request does nothing. Otherwise the tool is opened first, then tracked,
                // and finally a copy of the current ui state built with null arguments is written
                // back.
                if (toolRequest != null) {
                    int id = toolRequest.id;
                    // Id 23 starts the voice creation screen through the result launcher instead
                    // of going through the navigator.
                    if (id == 23) {
                        ResultLauncher<Intent> launcher = toolsFragment.createVoiceLauncher;
                        Set<String> set = CreateVoiceActivity.AUDIO_EXTENSIONS;
                        Context context = toolsFragment.requireContext();
                        context.getClass();
                        launcher.launch(new Intent(context, (Class<?>) CreateVoiceActivity.class));
                    } else {
                        ToolNavigator toolNavigator = toolsFragment.state;
                        if (toolNavigator != null) {
                            toolNavigator.navigate(toolRequest);
                        } else {
                            // Reports that state is unset; if the call ever returns, throw null
                            // raises a NullPointerException.
                            Intrinsics.throwUninitializedProperty("state");
                            throw null;
                        }
                    }
                    PaywallSource paywallSource = null;
                    // Maps the tool id to the source passed to trackToolSelected. Ids without a
                    // case, such as 7 or 12, leave it null and skip tracking, while id 23 is
                    // tracked as VOICE_CLONE after the launcher path.
                    switch (id) {
                        case 4:
                            paywallSource = PaywallSource.PHOTO_EDITOR;
                            break;
                        case 5:
                            paywallSource = PaywallSource.BACKGROUND_REMOVER;
                            break;
                        case 6:
                            paywallSource = PaywallSource.DESIGNER;
                            break;
                        case 11:
                            paywallSource = PaywallSource.VIDEO_GENERATOR;
                            break;
                        case 13:
                            paywallSource = PaywallSource.VIDEO_EDITOR;
                            break;
                        case 15:
                            paywallSource = PaywallSource.AI_EDITOR;
                            break;
                        case 19:
                            paywallSource = PaywallSource.VIDEO_MODIFY;
                            break;
                        case 21:
                            paywallSource = PaywallSource.VOICE_GENERATOR;
                            break;
                        case 22:
                            paywallSource = PaywallSource.SFX_GENERATOR;
                            break;
                        case 23:
                            paywallSource = PaywallSource.VOICE_CLONE;
                            break;
                        case 24:
                            paywallSource = PaywallSource.VOICE_CHANGER;
                            break;
                        case 25:
                            paywallSource = PaywallSource.MUSIC_GENERATOR;
                            break;
                        case 1:
                            paywallSource = PaywallSource.SKETCH;
                            break;
                        case 2:
                            paywallSource = PaywallSource.TTI;
                            break;
                        case 3:
                            paywallSource = PaywallSource.REIMAGINE;
                            break;
                        case 8:
                            paywallSource = PaywallSource.UPSCALER;
                            break;
                        case 9:
                            paywallSource = PaywallSource.RETOUCH;
                            break;
                        case 10:
                            paywallSource = PaywallSource.EXPAND;
                            break;
                        case 16:
                            paywallSource = PaywallSource.USE_CASE;
                            break;
                    }
                    if (paywallSource != null) {
                        EventsController eventsController = toolsFragment.eventsController;
                        if (eventsController != null) {
                            eventsController.trackToolSelected(paywallSource);
                        } else {
                            Intrinsics.throwUninitializedProperty("eventsController");
                            throw null;
                        }
                    }
                    // Runs for every non-null request, whether or not a paywall source matched.
                    MutableStateStore uiState = toolsFragment.getViewModel().uiState;
                    uiState.updateState(null, com.daltarel.freepik.features.ai.presentation.ui.AiToolsFragmentViewModel.UiState.copy((com.daltarel.freepik.features.ai.presentation.ui.AiToolsFragmentViewModel.UiState) uiState.getValue(), null, null, null, 27));
                }
                return Unit.INSTANCE;
            }
            case 7: {
                ToolRepository repository2 = (ToolRepository) target;
                ToolLaunchRequest request = (ToolLaunchRequest) o;
                request.getClass();
                // Ids missing from toolOrder map to Integer.MAX_VALUE instead of -1, so used as a
                // sort key they come after every listed tool. An id at position 2, for example,
                // returns 2.
                int index = ToolRepository.toolOrder.indexOf(request.id);
                return index >= 0 ? Integer.valueOf(index) : Integer.MAX_VALUE;
            }
            case 8: {
                AndroidComposeView.c layoutNode = (AndroidComposeView.c) target;
                FrameCallback2 platformInsets = (FrameCallback2) o;
                AndroidComposeView androidComposeView = layoutNode.this$0;
                // Nothing happens unless g's int value is above 0.
                if (androidComposeView.getInsetsListener().g.getIntValue() > 0) {
                    IntObjectMap insetsAnimations = InsetsAnimations.animators;
                    // The packed size holds one value in the high 32 bits and another in the low
                    // 32 bits, and both are passed to every applyInset call.
                    long state2 = platformInsets.getState().getSize();
                    int leftRight = (int) (state2 >> 32);
                    int bottom = (int) (state2 & 0xffffffffL);
                    ControlHashMapBase controlHashMapBase = androidComposeView.getInsetsListener().f;
                    // Each type must have an entry in f, or the getClass check throws. The source
                    // and target animatables are applied only while disabledState is true, between
                    // the start key and the end key.
                    for (InsetsType insetsType : InsetsAnimations.types) {
                        SourceTargetState state3 = (SourceTargetState) controlHashMapBase.get(insetsType);
                        state3.getClass();
                        InsetsAnimations.applyInset(platformInsets, insetsType.startKey(), state3.sourceStartTime, leftRight, bottom);
                        if (((Boolean) state3.disabledState.getValue()).booleanValue()) {
                            InsetsAnimations.applyInset(platformInsets, state3.sourceAnimatable, state3.targetStartTime, leftRight, bottom);
                            InsetsAnimations.applyInset(platformInsets, state3.targetAnimatable, state3.targetEndTime, leftRight, bottom);
                        }
                        InsetsAnimations.applyInset(platformInsets, insetsType.endKey(), state3.sourceEndTime, leftRight, bottom);
                    }
                    ValueList mutableValueList = androidComposeView.getInsetsListener().h;
                    // The i-th rect in h is paired with the i-th bounds from i, and left, top,
                    // right and bottom are reported through onProgress in that order.
                    if (mutableValueList.isNotEmpty()) {
                        StateHolder6<Bounds> stateHolder6 = androidComposeView.getInsetsListener().i;
                        Object[] listcontentDeepToString = mutableValueList.content;
                        int listSize = mutableValueList.size;
                        for (int i = 0; i < listSize; i++) {
                            ValueState mutableValue = (MutableState) listcontentDeepToString[i];
                            Bounds primitiveValue = stateHolder6.get(i);
                            Rect value = (Rect) mutableValue.getValue();
                            platformInsets.onProgress(primitiveValue.left(), value.left);
                            platformInsets.onProgress(primitiveValue.top(), value.top);
                            platformInsets.onProgress(primitiveValue.right(), value.right);
                            platformInsets.onProgress(primitiveValue.bottom(), value.bottom);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 9: {
                NodeOwner owner = (NodeOwner) target;
                LayoutNode2 node = (LayoutNode2) o;
                // Reads are observed only while the node appears in its own attachedNodes, using
                // owner.updateAction and a mode-1 DispatchingAction2.
                if (node.attachedNodes.contains(node)) {
                    SnapshotObserverHolder snapshotObserver = owner.composeOwner.getSnapshotObserver();
                    snapshotObserver.observer.observeReads(node, owner.updateAction, new DispatchingAction2(node, owner, (byte) 1));
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Resources resources = (Resources) target;
                ResourceSpec position = (ResourceSpec) o;
                return ResourceResolver.resolve(position, resources);
            }
            case 11: {
                ContextHolder2 popupLayout = (ContextHolder2) target;
                // The new size is stored before updateLayout, so the layout pass works with it.
                popupLayout.setPopupContentSize_fhxjrPA((Size3) o);
                popupLayout.updateLayout();
                return Unit.INSTANCE;
            }
            case 12: {
                LayoutNode layoutNode2 = (LayoutNode) target;
                Density density = (Density) o;
                layoutNode2.F0(density);
                return Unit.INSTANCE;
            }
            case 13: {
                ImagePreviewBinding itemBinding = (ImagePreviewBinding) target;
                // The shimmer layout is hidden in every case. The image is shown when the flag is
                // false and hidden when it is true, since isLoading ^ true equals !isLoading.
                boolean isLoading = ((Boolean) o).booleanValue();
                ((ShimmerFrameLayout) itemBinding.shimmerLayout).c();
                ((ShimmerFrameLayout) itemBinding.shimmerLayout).setVisibility(View.GONE);
                ((ImageView) itemBinding.imageView).setVisibility(isLoading ^ true ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
            case 14: {
                AppsFragment appsFragment = (AppsFragment) target;
                boolean isLoading2 = ((Boolean) o).booleanValue();
                AppsBinding appsBinding = appsFragment.binding;
                // The loading layout's root visibility follows the flag directly.
                ViewUtils.setVisible(((LoadingViewBinding) appsBinding.loadingLayout).root, isLoading2);
                return Unit.INSTANCE;
            }
            case 15: {
                AudioPreviewFragment audioPreviewFragment = (AudioPreviewFragment) target;
                boolean isPlaying = ((Boolean) o).booleanValue();
                // true shows the pause icon, false the inset play icon.
                AudioPreviewBinding audioPreviewBinding = audioPreviewFragment.binding;
                ((ImageView) audioPreviewBinding.playButton)
                        .setImageResource(isPlaying ? com.daltarel.freepik.R.drawable.ic_pause
                        : com.daltarel.freepik.R.drawable.ic_play_inset);
                return Unit.INSTANCE;
            }
            case 16: {
                AuthorsActivity authorsActivity = (AuthorsActivity) target;
                String str2 = (String) o;
                // A null url leaves the avatar untouched, and nothing happens while the binding is
                // unset. An empty url is turned into null before loadImage, and any other url is
                // normalised first.
                if (str2 != null) {
                    unnamed.ContentViewBinding contentViewBinding = authorsActivity.binding;
                    if (contentViewBinding != null) {
                        ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder((ShapeableImageView) contentViewBinding.avatarView);
                        if (str2.length() <= 0) {
                            str2 = null;
                        }
                        imageRequestBuilder.loadImage(str2 != null ? TextUtilsKt.normalizeImageUrl(str2) : null);
                    }
                } else {
                    int i2 = AuthorsActivity.DEFAULT_VALUE;
                }
                return Unit.INSTANCE;
            }
            case 17: {
                unnamed.CallbackHolder listener = (unnamed.CallbackHolder) target;
                unnamed.LifecycleOwnerWrapper owner2 = (LifecycleOwnerWrapper) o;
                // Both are switched on before the returned ButtonStateUpdater is created with the
                // owner and this holder.
                listener.listener.setEnabled(true);
                listener.worker.setActive(true);
                return new ButtonStateUpdater(owner2, listener);
            }
            case 18: {
                ErrorFragment errorFragment = (ErrorFragment) target;
                // Only a value equal to Boolean.TRUE starts the success flow; false or null leaves
                // the screen as it is.
                boolean success = Intrinsics.objectEquals((Boolean) o, Boolean.TRUE);
                if (success) {
                    EventsController eventsController2 = errorFragment.eventsController;
                    if (eventsController2 != null) {
                        eventsController2.trackLogin();
                        FragmentActivity activity = errorFragment.getActivity();
                        // Inside the login host activity, RESULT_OK is set before finish so the
                        // caller sees success. Otherwise the activity held by stateHolder's
                        // context is finished without a result.
                        Activity loginActivity = activity instanceof BasicLoginSignUpHostActivity ? (BasicLoginSignUpHostActivity) activity : null;
                        if (loginActivity != null) {
                            loginActivity.setResult(Activity.RESULT_OK);
                            loginActivity.finish();
                        } else {
                            ToolPickerLauncher stateHolder = errorFragment.stateHolder;
                            if (stateHolder != null) {
                                ((Activity) stateHolder.context).finish();
                            } else {
                                Intrinsics.throwUninitializedProperty("stateHolder");
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedProperty("eventsController");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            }
            case 19: {
                SheetController sheetController = (SheetController) target;
                DialogEvent dialogEvent = (DialogEvent) o;
                // Each event produces a new mode-0 DisposableHandle bound to the sheet controller.
                return new DisposableHandle(sheetController, (byte) 0);
            }
            case 20: {
                AnchoredSheetState anchoredState = (AnchoredSheetState) target;
                UiEvent2 offset = (UiEvent2) o;
                DraggableAnchorsState draggableAnchorsState = anchoredState.anchorsState;
                float currentOffset = draggableAnchorsState.offsetState.getFloatValue();
                float targetOffset = draggableAnchorsState.getAnchors().maxAnchor();
                // overflow is how far the current offset sits below the largest anchor, and 0 at
                // or past it. The scale is the low-32-bit float of the size divided by that float
                // plus overflow: 200 with overflow 50 gives 200 / 250 = 0.8, and no overflow keeps
                // 1.
                float overflow = currentOffset < targetOffset ? targetOffset - currentOffset : 0.0f;
                float scaleX = overflow > 0.0f
                        ? 1.0f / ((Float.intBitsToFloat((int) (offset.getSize() & 0xffffffffL)) + overflow)
                        / Float.intBitsToFloat((int) (0xffffffffL & offset.getSize()))) : 1.0f;
                offset.setScale(scaleX);
                // The pair 0.5 and 0.0 is packed into one value before being set as the transform
                // origin.
                offset.setTransformOrigin(FloatPacking.packFloatPair(0.5f, 0.0f));
                return Unit.INSTANCE;
            }
            case 21: {
                VideoPipeline pipeline = (VideoPipeline) target;
                Throwable it = (Throwable) o;
                // The state is set under the pipeline lock and the pipeline is removed under the
                // registry lock, one lock after the other rather than nested. closedSignal
                // completes only after the removal, and the scope is cancelled last.
                synchronized (pipeline.lock) {
                    pipeline.state = PipelineState.Inactive.Idle.INSTANCE;
                    Log.d("CXCP", pipeline + " is closed");
                }
                PipelineRegistry registry = pipeline.registry;
                Log.d("CXCP", pipeline + " finalized");
                synchronized (registry.lock) {
                    registry.activePipelines.remove(pipeline);
                }
                DeferredAction3 x = pipeline.closedSignal;
                Unit unit = Unit.INSTANCE;
                x.complete(unit);
                ScopeUtilsKt.cancelScope(pipeline.scope, null);
                return unit;
            }
            case 22: {
                CategoryActivity categoryActivity = (CategoryActivity) target;
                String str3 = (String) o;
                int i = CategoryActivity.DEFAULT_VALUE;
                // A null category does nothing.
                if (str3 != null) {
                    SearchLauncher searchLauncher = categoryActivity.categoryState;
                    if (searchLauncher != null) {
                        Context context2 = searchLauncher.context;
                        context2.getClass();
                        BaseActivity hostActivity = (BaseActivity) context2;
                        CategoryTopicsTabsFragment categoryDetailFragment = new CategoryTopicsTabsFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("category", str3);
                        categoryDetailFragment.setArguments(bundle);
                        // The topics fragment carrying the category is swapped in before the state
                        // reset below.
                        ActivityTransitions.replaceFragment(hostActivity, categoryDetailFragment, "CategoryDetailFragment", com.daltarel.freepik.R.id.container, 240);
                        com.daltarel.freepik.features.categories.presentation.ui.CategoryViewModel viewModel2 = (com.daltarel.freepik.features.categories.presentation.ui.CategoryViewModel) categoryActivity.viewModelLazy.getValue();
                        MutableStateStore uiState = viewModel2.uiState;
                        Object current;
                        // Compare-and-set loop: it rereads and retries whenever another writer
                        // changed the state between getValue and compareAndSet, and it ends with a
                        // CategoryUiState holding null.
                        do {
                            current = uiState.getValue();
                            ((com.daltarel.freepik.features.categories.presentation.ui.CategoryViewModel.CategoryUiState) current).getClass();
                        } while (!uiState.compareAndSet(current, new com.daltarel.freepik.features.categories.presentation.ui.CategoryViewModel.CategoryUiState(null)));
                    } else {
                        Intrinsics.throwUninitializedProperty("categoryState");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            }
            case 23: {
                CategoryTopicsTabsFragment fragment = (CategoryTopicsTabsFragment) target;
                boolean isLoading = ((Boolean) o).booleanValue();
                unnamed.StyleSelectBinding styleSelectBinding = fragment.binding;
                // b runs with the shimmer layout shown while loading; c runs with it hidden
                // otherwise.
                if (isLoading) {
                    ShimmerFrameLayout shimmerLayout = ((ShimmerBinding) styleSelectBinding.shimmerContainer).shimmerLayout;
                    shimmerLayout.b();
                    shimmerLayout.setVisibility(View.VISIBLE);
                } else {
                    ShimmerFrameLayout shimmerLayout = ((ShimmerBinding) styleSelectBinding.shimmerContainer).shimmerLayout;
                    shimmerLayout.c();
                    shimmerLayout.setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            }
            case 24: {
                CinematicStyleSelectorFragment fragment2 = (CinematicStyleSelectorFragment) target;
                String filePath = (String) o;
                // A non-null path is passed with Toast.LENGTH_LONG to showToast, and the ui state
                // is then replaced with the same compare-and-set retry used in mode 22.
                if (filePath != null) {
                    Context context3 = fragment2.requireContext();
                    context3.getClass();
                    ColorResolver.showToast(context3, Toast.LENGTH_LONG, filePath);
                    MutableStateStore uiState = fragment2.getViewModel().uiState;
                    while (true) {
                        Object uiStateValue = uiState.getValue();
                        if (uiState.compareAndSet(uiStateValue, EffectsViewModel.UiState.copy((EffectsViewModel.UiState) uiStateValue, null, null, 2))) {
                            break;
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 25: {
                ImageItem target2 = (ImageItem) target;
                ImageItem item = (ImageItem) o;
                item.getClass();
                String otherId = item.id;
                // Returns a Boolean telling whether the item's id equals the target item's id; a
                // null item throws at the getClass check.
                return Intrinsics.objectEquals(otherId, target2.id);
            }
            case 26: {
                CollectionsFragment fragment3 = (CollectionsFragment) target;
                List list4 = (List) o;
                list4.getClass();
                fragment3.adapter.submitList(list4);
                return Unit.INSTANCE;
            }
            case 27: {
                CollectionDetailActivity activity2 = (CollectionDetailActivity) target;
                String collectionName = (String) o;
                int i3 = CollectionDetailActivity.DEFAULT_VALUE;
                // A null name throws here before the title is set.
                collectionName.getClass();
                FormFieldDropdownBinding formFieldDropdownBinding = activity2.binding;
                ((TextView) formFieldDropdownBinding.titleView).setText(collectionName);
                return Unit.INSTANCE;
            }
            case 28: {
                BooleanAction logger = (BooleanAction) target;
                ((Boolean) o).getClass();
                // The Boolean is only null-checked, so true and false both run the action.
                logger.invoke();
                return Unit.INSTANCE;
            }
            default: {
                // Reached by every mode without its own case, so a target that is not a
                // LazyScanLauncher throws ClassCastException here.
                LazyScanLauncher launcher = (LazyScanLauncher) target;
                ((Boolean) o).getClass();
                launcher.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}

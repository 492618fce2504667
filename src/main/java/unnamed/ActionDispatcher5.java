/*
 * Packs many unrelated one-argument callbacks into a single Function1 whose byte kind picks the
 * body that invoke runs against the stored target. Most kinds forward a value to a fragment, view
 * binding, callback or state flow and return Unit. Kinds 12 and 14 are the heavy path: they turn a
 * drag delta into a whole-pixel shift of a measured lazy layout, keep any sub-pixel remainder in
 * the holder's pendingScroll, and schedule or hurry prefetches in the scroll direction. Any kind
 * outside 0 to 28 reaches the default body, which checks capture result values against a map of
 * accepted values. The instance itself holds no mutable state; every change lands in the target
 * objects.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.hardware.camera2.CaptureResult;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.daltarel.freepik.features.camera.presentation.ui.PhotoPreviewBottomSheet;
import com.daltarel.freepik.features.camera.presentation.ui.PhotoPreviewBottomSheetViewModel;
import com.daltarel.freepik.features.checkout.presentation.ui.PlansComparatorFragment;
import com.daltarel.freepik.features.collection.presentation.ui.PublicCollectionActivity;
import com.daltarel.freepik.features.mycreations.presentation.ui.LatestCreationsModalFragment;
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragment;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.datastorage.JavaDataStorage;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Both fields are final and set once, so every invoke on one instance runs the same case against
 * the same target.
 */
public final class ActionDispatcher5 implements Function1 {
    /**
     * Selects the case in invoke; 0 to 28 have their own bodies, and every other value, negative
     * ones included, falls to the default body.
     */
    public final byte kind;
    /**
     * Receiver of the selected body, cast to the type that case expects; a kind paired with the
     * wrong target type fails with ClassCastException at that cast.
     */
    public final Object target;

    public ActionDispatcher5(Object obj, byte kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Keeps the binding as the target, so any kind built through this constructor must expect that
     * binding type in its case.
     */
    public ActionDispatcher5(Object obj, Binding binding, byte kind) {
        this.kind = kind;
        this.target = binding;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        // Shared locals with case-specific roles: result starts at 1.0, which is the idle button
        // alpha in kind 23; flag starts true and is the answer of the default body when nothing
        // fails. The counters i, j and k start at zero, and each is used by at most one loop per
        // call.
        boolean forward = false;
        float result = 1.0f;
        boolean flag = true;
        MeasuredLazyLine measuredLazyLine = null;
        int i = 0;
        int j = 0;
        int k = 0;
        // Each kind selects the lambda body this instance stands for.
        switch (kind) {
            case 0:
                UriHolder uriHolder = (UriHolder) this.target;
                Uri uri = (Uri) obj;
                // getClass on the argument throws NullPointerException for a null Uri before the
                // callback is read; with no callback set, the call just returns Unit.
                uri.getClass();
                Function1<Uri, Unit> callback = uriHolder.callback;
                if (callback != null) {
                    callback.invoke(uri);
                }
                return Unit.INSTANCE;
            case 1:
                EditorEvent editorEvent = (EditorEvent) this.target;
                AdjustEdit adjustEdit = (AdjustEdit) obj;
                EditorLogger logger = ImageEditorViewModel2.logger;
                EditorEvent.AdjustTintColorSelected adjustTintColorSelected = (EditorEvent.AdjustTintColorSelected) editorEvent;
                adjustEdit.getClass();
                // Kotlin's copy$default mask 29 sets bits 0, 2, 3 and 4, so those properties come
                // from adjustEdit and only the second is replaced with the selected tint value.
                // The cast of the stored event throws if it is another EditorEvent subtype.
                return AdjustEdit.copy$default(adjustEdit, null, adjustTintColorSelected.value, null, false, false, 29);
            case 2:
                ImageEffectsFragment imageEffectsFragment = (ImageEffectsFragment) this.target;
                boolean loading = ((Boolean) obj).booleanValue();
                LoggerAdapter loggerAdapter = imageEffectsFragment.binding;
                // While loading, the skeleton is made visible over a list set fully transparent.
                // When loading ends, the skeleton is removed with GONE and the list animates from
                // its current alpha to 1 over 200 ms.
                if (loading) {
                    loggerAdapter.getClass();
                    ((SkeletonViewBinding) loggerAdapter.adapter).rootView.b();
                    LoggerAdapter loggerAdapter2 = imageEffectsFragment.binding;
                    loggerAdapter2.getClass();
                    ((SkeletonViewBinding) loggerAdapter2.adapter).rootView.setVisibility(View.VISIBLE);
                    LoggerAdapter loggerAdapter3 = imageEffectsFragment.binding;
                    loggerAdapter3.getClass();
                    ((RecyclerView) loggerAdapter3.delegate).setAlpha(0.0f);
                } else {
                    loggerAdapter.getClass();
                    ((SkeletonViewBinding) loggerAdapter.adapter).rootView.c();
                    LoggerAdapter loggerAdapter4 = imageEffectsFragment.binding;
                    loggerAdapter4.getClass();
                    ((SkeletonViewBinding) loggerAdapter4.adapter).rootView.setVisibility(View.GONE);
                    LoggerAdapter loggerAdapter5 = imageEffectsFragment.binding;
                    loggerAdapter5.getClass();
                    ((RecyclerView) loggerAdapter5.delegate).animate().alpha(1.0f).setDuration(200L).start();
                }
                return Unit.INSTANCE;
            case 3:
                ImageGeneratedBinding imageGeneratedBinding = (ImageGeneratedBinding) this.target;
                ((Boolean) obj).getClass();
                ((ShimmerFrameLayout) imageGeneratedBinding.shimmerView).c();
                ((ShimmerFrameLayout) imageGeneratedBinding.shimmerView).setVisibility(View.GONE);
                return Unit.INSTANCE;
            case 4:
                TtiHolder ttiHolder = (TtiHolder) this.target;
                ((Boolean) obj).getClass();
                ImageGeneratorFragment.hideShimmer(ttiHolder);
                return Unit.INSTANCE;
            case 5:
                ListHolder listHolder = (ListHolder) this.target;
                List list = (List) obj;
                list.getClass();
                // An empty list is ignored entirely and does not end the selection. Otherwise the
                // selection is finished before any callback runs, and single-select mode passes
                // only the first element. Example: [a, b] calls onItemsSelected([a, b]) in
                // multi-select mode and onItemSelected(a) otherwise.
                if (!list.isEmpty()) {
                    listHolder.onSelectionFinished();
                    if (listHolder.multiSelect) {
                        ListCallback listCallback = listHolder.onItemsSelected;
                        if (listCallback != null) {
                            listCallback.invoke(list);
                        }
                    } else {
                        Function1 onItemSelected = listHolder.onItemSelected;
                        if (onItemSelected != null) {
                            onItemSelected.invoke(ListUtils.firstElement(list));
                        }
                    }
                }
                return Unit.INSTANCE;
            case 6:
                InfoFragment infoFragment = (InfoFragment) this.target;
                InfoLinkView infoLinkView = (InfoLinkView) obj;
                infoLinkView.getClass();
                // A set navigator lets the link's string resource open in a custom tab; an unset
                // one is reported through throwUninitialized with the field name.
                if (infoFragment.navigator != null) {
                    Context requireContext = infoFragment.requireContext();
                    requireContext.getClass();
                    String string = infoFragment.getString(infoLinkView.urlId);
                    string.getClass();
                    AppNavigator.openCustomTab(requireContext, string);
                    return Unit.INSTANCE;
                }
                ObjectUtilsKt.throwUninitialized("navigator");
                throw null;
            case 7:
                ProfileHolder profileHolder = (ProfileHolder) this.target;
                ValueSource2 valueSource2 = (ValueSource2) obj;
                valueSource2.getClass();
                // Caches the source's current value on the holder and answers false on every call.
                profileHolder.currentValue = valueSource2.currentValue();
                return Boolean.FALSE;
            case 8:
                return JavaDataStorage.a((JavaDataStorage) this.target, (Context) obj);
            case 9:
                ChannelBinding channelBinding = (ChannelBinding) this.target;
                ((Boolean) obj).getClass();
                ChannelBindingUpdater.INSTANCE.update(channelBinding);
                return Unit.INSTANCE;
            case 10:
                LatestCreationsModalFragment latestCreationsModalFragment = (LatestCreationsModalFragment) this.target;
                boolean showProgress = ((Boolean) obj).booleanValue();
                ViewBindingHolder2 viewBindingHolder2 = latestCreationsModalFragment.viewModel;
                // Toggles the progress bar between VISIBLE and GONE, so the hidden bar takes no
                // layout space.
                if (showProgress) {
                    viewBindingHolder2.getClass();
                    ((ProgressBar) viewBindingHolder2.first).setVisibility(View.VISIBLE);
                } else {
                    viewBindingHolder2.getClass();
                    ((ProgressBar) viewBindingHolder2.first).setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            case 11:
                // Looks up the value for the boxed index on the holder.
                return ((IndexHolder) this.target).valueAt((Integer) obj);
            case 12:
                // Consumes a drag delta and prefetches items near the edge in the scroll direction.
                DragHolder dragHolder = (DragHolder) this.target;
                PagedItemsLoader pagedItemsLoader = dragHolder.itemsLoader;
                ScrollHelper scrollHelper = dragHolder.scrollHelper;
                boolean prefetchingEnabled = dragHolder.prefetchingEnabled;
                // The delta is negated for the shift and negated back on return. A delta toward an
                // edge the holder cannot scroll past skips everything and reports 0 consumed.
                float floatValue = -((Float) obj).floatValue();
                if ((!(floatValue < 0.0f) || dragHolder.canScrollBackward()) && (!(floatValue > 0.0f) || dragHolder.canScrollForward())) {
                    // Each drag must start with at most half a pixel pending; a larger leftover is
                    // flagged with the message below.
                    if (!(Math.abs(dragHolder.pendingScroll) <= 0.5f)) {
                        PreconditionsKt.c("entered drag with non-zero pending scroll");
                    }
                    // Fractions up to half a pixel build up across calls without shifting
                    // anything. Example: negated deltas 0.3 then 0.4 leave 0.3 pending after the
                    // first call, then reach 0.7 on the second, which rounds to a 1 px shift.
                    dragHolder.pendingScroll += floatValue;
                    if (Math.abs(dragHolder.pendingScroll) > 0.5f) {
                        float pending = dragHolder.pendingScroll;
                        int delta = MathUtils.roundToInt(pending);
                        // The rounded pending amount drives the shift, and its second argument is
                        // true only when lookahead is not active. When a secondary line exists,
                        // both lines must accept the shift; otherwise measuredLazyLine stays null
                        // and the remeasurement branch runs.
                        MeasuredLazyLine shiftBy = ((MeasuredLazyLine) dragHolder.lineState.getValue()).shiftBy(delta, true ^ dragHolder.lookaheadActive);
                        if (shiftBy != null) {
                            MeasuredLazyLine secondaryLine = dragHolder.secondaryLine;
                            if (secondaryLine != null) {
                                MeasuredLazyLine shiftBy2 = secondaryLine.shiftBy(delta, true);
                                if (shiftBy2 != null) {
                                    dragHolder.secondaryLine = shiftBy2;
                                    measuredLazyLine = shiftBy;
                                }
                            } else {
                                measuredLazyLine = shiftBy;
                            }
                        }
                        MeasuredLazyLine measuredLazyLine4 = measuredLazyLine;
                        Orientation2 orientation2 = Orientation2.Vertical;
                        if (measuredLazyLine != null) {
                            // After the shifted line is applied and the invalidation state is
                            // reset, consumed is the part of pending no longer left in
                            // pendingScroll.
                            dragHolder.applyLine(measuredLazyLine, dragHolder.lookaheadActive, true);
                            ComposeUtils.resetState(dragHolder.invalidationState);
                            float consumed = pending - dragHolder.pendingScroll;
                            if (prefetchingEnabled) {
                                IFrameSource handles = scrollHelper.handles;
                                if (!measuredLazyLine4.getVisibleItemsInfo().isEmpty()) {
                                    // flag becomes the prefetch direction. It is true only when
                                    // consumed is negative, and in that case the last visible
                                    // item, not the first, is checked for urgency.
                                    if (!(consumed < 0.0f)) {
                                        flag = false;
                                    }
                                    // Prefetch moves to a new line only when lineIndex is
                                    // non-negative and differs from the last one. A change of
                                    // direction first cancels every outstanding handle; then the
                                    // list is cleared and refilled with the handles prefetch
                                    // returns for that line.
                                    int lineIndex = ScrollHelper.lineIndex(measuredLazyLine4, flag);
                                    int itemIndex = ScrollHelper.itemIndex(measuredLazyLine4, flag);
                                    if (itemIndex >= 0 && itemIndex < measuredLazyLine4.getTotalItemsCount()) {
                                        if (lineIndex != scrollHelper.lastLineIndex && lineIndex >= 0) {
                                            if (scrollHelper.scrollingForward != flag) {
                                                Object[] content = handles.content;
                                                int size = handles.size;
                                                for (int index = 0; index < size; index++) {
                                                    ((PrefetchHandle) content[index]).cancel();
                                                }
                                            }
                                            scrollHelper.scrollingForward = flag;
                                            scrollHelper.lastLineIndex = lineIndex;
                                            handles.clear();
                                            ArrayList prefetched = pagedItemsLoader.prefetch(lineIndex);
                                            handles.addAll(handles.size, prefetched);
                                        }
                                        if (flag) {
                                            ItemPosition last = ListUtils.last(measuredLazyLine4.getVisibleItemsInfo());
                                            // packedOffset holds two 32-bit halves: a vertical
                                            // layout reads the low half as its main-axis offset,
                                            // and any other orientation reads the high half.
                                            // Example: last item at offset 900, size 200, spacing
                                            // 8 and viewport end 1100 leaves 8 px unseen. A
                                            // consumed of -20 exceeds that, so every handle is
                                            // marked urgent.
                                            int mainAxisOffset = (int) (measuredLazyLine4.getOrientation() == orientation2 ? last.packedOffset() & 4294967295L : last.packedOffset() >> 32);
                                            int spacing = measuredLazyLine4.getItemSpacing();
                                            if (LayoutUtils.mainAxisSize(last, measuredLazyLine4.getOrientation()) + mainAxisOffset + spacing - measuredLazyLine4.getViewportEndOffset() < -consumed) {
                                                Object[] content = handles.content;
                                                int size = handles.size;
                                                while (j < size) {
                                                    ((PrefetchHandle) content[j]).markUrgent();
                                                    j++;
                                                }
                                            }
                                        } else {
                                            ItemPosition first = ListUtils.first(measuredLazyLine4.getVisibleItemsInfo());
                                            // Backward check: urgency applies when the viewport
                                            // start minus the first item's main-axis size is below
                                            // consumed. Example: start 0 and size 100 give -100,
                                            // so any consumed above -100 marks every handle
                                            // urgent.
                                            if (measuredLazyLine4.getViewportStartOffset() - LayoutUtils.mainAxisSize(first, measuredLazyLine4.getOrientation()) < consumed) {
                                                Object[] content = handles.content;
                                                int size = handles.size;
                                                while (k < size) {
                                                    ((PrefetchHandle) content[k]).markUrgent();
                                                    k++;
                                                }
                                            }
                                        }
                                    }
                                }
                                // Recorded after every applied shift while prefetching is enabled,
                                // whether or not a new line was scheduled.
                                scrollHelper.lastDelta = consumed;
                            }
                        } else {
                            // The shift could not be applied in place, so an existing
                            // remeasurement job is triggered. Prefetching then runs against the
                            // currently measured line with the same direction, line and urgency
                            // rules as the branch above.
                            JobHandle remeasurement = dragHolder.remeasurement;
                            if (remeasurement != null) {
                                remeasurement.trigger();
                            }
                            float consumed = pending - dragHolder.pendingScroll;
                            IMeasuredLine measuredLine = dragHolder.getMeasuredLine();
                            if (prefetchingEnabled) {
                                IFrameSource handles = scrollHelper.handles;
                                if (!measuredLine.getVisibleItemsInfo().isEmpty()) {
                                    if (consumed < 0.0f) {
                                        forward = true;
                                    }
                                    int lineIndex = ScrollHelper.lineIndex(measuredLine, forward);
                                    int itemIndex = ScrollHelper.itemIndex(measuredLine, forward);
                                    if (itemIndex >= 0 && itemIndex < measuredLine.getTotalItemsCount()) {
                                        if (lineIndex != scrollHelper.lastLineIndex && lineIndex >= 0) {
                                            if (scrollHelper.scrollingForward != forward) {
                                                Object[] content = handles.content;
                                                int size = handles.size;
                                                for (int index = 0; index < size; index++) {
                                                    ((PrefetchHandle) content[index]).cancel();
                                                }
                                            }
                                            scrollHelper.scrollingForward = forward;
                                            scrollHelper.lastLineIndex = lineIndex;
                                            handles.clear();
                                            ArrayList prefetched = pagedItemsLoader.prefetch(lineIndex);
                                            handles.addAll(handles.size, prefetched);
                                        }
                                        if (forward) {
                                            ItemPosition last = ListUtils.last(measuredLine.getVisibleItemsInfo());
                                            int mainAxisOffset = (int) (measuredLine.getOrientation() == orientation2 ? last.packedOffset() & 4294967295L : last.packedOffset() >> 32);
                                            int spacing = measuredLine.getItemSpacing();
                                            if (LayoutUtils.mainAxisSize(last, measuredLine.getOrientation()) + mainAxisOffset + spacing - measuredLine.getViewportEndOffset() < -consumed) {
                                                Object[] content = handles.content;
                                                int size = handles.size;
                                                while (i < size) {
                                                    ((PrefetchHandle) content[i]).markUrgent();
                                                    i++;
                                                }
                                            }
                                        } else {
                                            ItemPosition first = ListUtils.first(measuredLine.getVisibleItemsInfo());
                                            if (measuredLine.getViewportStartOffset() - LayoutUtils.mainAxisSize(first, measuredLine.getOrientation()) < consumed) {
                                                Object[] content = handles.content;
                                                int size = handles.size;
                                                while (j < size) {
                                                    ((PrefetchHandle) content[j]).markUrgent();
                                                    j++;
                                                }
                                            }
                                        }
                                    }
                                }
                                scrollHelper.lastDelta = consumed;
                            }
                        }
                    }
                    // A remainder still above half a pixel is taken off the reported delta and
                    // dropped from pendingScroll, so the next call passes the entry check.
                    // Example: a negated delta of -10 with -4 left pending reports -6, which is
                    // returned as 6.
                    if (!(Math.abs(dragHolder.pendingScroll) <= 0.5f)) {
                        floatValue -= dragHolder.pendingScroll;
                        dragHolder.pendingScroll = 0.0f;
                    }
                    result = floatValue;
                } else {
                    result = 0.0f;
                }
                // Negation restores the caller's sign for the consumed amount.
                return Float.valueOf(-result);
            case 13:
                // Delegates measuring the item at the given index to the pager helper.
                return PagerHelpers.measureItemAt((PagerHolder) this.target, (Integer) obj);
            case 14:
                // Same drag handling as above, prefetching a single item at a time.
                FlingHolder flingHolder = (FlingHolder) this.target;
                FlingLayout flingLayout = flingHolder.prefetchScheduler;
                NavigationState navigationState = flingHolder.navigationState;
                boolean flingPrefetching = flingHolder.prefetchingEnabled;
                // Entry checks, pending accumulation and remainder handling match kind 12. This
                // path also marks the holder as scrolled once the direction check passes, and it
                // rounds with Math.round.
                float flingDelta = -((Float) obj).floatValue();
                if ((!(flingDelta < 0.0f) || flingHolder.canScrollBackward()) && (!(flingDelta > 0.0f) || flingHolder.canScrollForward())) {
                    if (!(Math.abs(flingHolder.pendingScroll) <= 0.5f)) {
                        PreconditionsKt.c("entered drag with non-zero pending scroll");
                    }
                    flingHolder.hasScrolled = true;
                    flingHolder.pendingScroll += flingDelta;
                    if (Math.abs(flingHolder.pendingScroll) > 0.5f) {
                        float pending = flingHolder.pendingScroll;
                        int round = Math.round(pending);
                        // If a secondary span rejects the same shift, the primary shift is
                        // discarded as well, which sends the call to the remeasurement branch.
                        LazySpan shifted = ((LazySpan) flingHolder.lineState.getValue()).shiftBy(round, true ^ flingHolder.lookaheadActive);
                        if (shifted != null) {
                            LazySpan secondaryLine = flingHolder.secondaryLine;
                            if (secondaryLine != null) {
                                LazySpan shifted2 = secondaryLine.shiftBy(round, true);
                                if (shifted2 != null) {
                                    flingHolder.secondaryLine = shifted2;
                                } else {
                                    shifted = null;
                                }
                            }
                        }
                        LazySpan lazySpan3 = shifted;
                        if (shifted != null) {
                            flingHolder.applyLine(shifted, flingHolder.lookaheadActive, true);
                            ComposeUtils.resetState(flingHolder.invalidationState);
                            float consumed = pending - flingHolder.pendingScroll;
                            if (flingPrefetching) {
                                navigationState.getClass();
                                if (!lazySpan3.getVisibleItemsInfo().isEmpty()) {
                                    boolean forwardScroll = consumed < 0.0f;
                                    // A single handle tracks one item index, and any new index
                                    // schedules a fresh prefetch. A flipped direction first
                                    // cancels the old handle and resets lastIndex to -1.
                                    int itemIndex = NavigationState.itemIndex(lazySpan3, forwardScroll);
                                    if (itemIndex >= 0 && itemIndex < lazySpan3.getTotalItemsCount()) {
                                        if (itemIndex != navigationState.lastIndex) {
                                            if (navigationState.scrollingForward != forwardScroll) {
                                                navigationState.lastIndex = -1;
                                                PrefetchHandle prefetchHandle = navigationState.handle;
                                                if (prefetchHandle != null) {
                                                    prefetchHandle.cancel();
                                                }
                                                navigationState.handle = null;
                                            }
                                            navigationState.scrollingForward = forwardScroll;
                                            navigationState.lastIndex = itemIndex;
                                            navigationState.handle = flingLayout.schedulePrefetch(itemIndex);
                                        }
                                        if (forwardScroll) {
                                            LazyItemInfo last = ListUtils.last(lazySpan3.getVisibleItemsInfo());
                                            int spacing = lazySpan3.getItemSpacing();
                                            int itemOffset = last.getOffset();
                                            // Urgency here uses the last item's own offset and
                                            // size. Example: offset 500, size 120, spacing 10 and
                                            // viewport end 600 leave 30 px; a consumed of -40
                                            // marks the handle urgent.
                                            if (last.getSize() + itemOffset + spacing - lazySpan3.getViewportEndOffset() < -consumed) {
                                                PrefetchHandle prefetchHandle2 = navigationState.handle;
                                                if (prefetchHandle2 != null) {
                                                    prefetchHandle2.markUrgent();
                                                }
                                            }
                                        } else {
                                            LazyItemInfo first = ListUtils.first(lazySpan3.getVisibleItemsInfo());
                                            // Backward urgency compares the viewport start minus
                                            // the first item's offset with consumed; a null handle
                                            // is skipped.
                                            if (lazySpan3.getViewportStartOffset() - first.getOffset() < consumed) {
                                                PrefetchHandle prefetchHandle3 = navigationState.handle;
                                                if (prefetchHandle3 != null) {
                                                    prefetchHandle3.markUrgent();
                                                }
                                            }
                                        }
                                    }
                                }
                                navigationState.lastDelta = consumed;
                            }
                        } else {
                            // Fallback when the shift was rejected: triggers remeasurement if a
                            // job is set, then prefetches from the current measured item using the
                            // same single-handle rules.
                            JobHandle remeasurement = flingHolder.remeasurement;
                            if (remeasurement != null) {
                                remeasurement.trigger();
                            }
                            float consumed = pending - flingHolder.pendingScroll;
                            LazyItem measuredItem = flingHolder.getMeasuredLine();
                            if (flingPrefetching) {
                                navigationState.getClass();
                                if (!measuredItem.getVisibleItemsInfo().isEmpty()) {
                                    boolean forwardScroll = consumed < 0.0f;
                                    int itemIndex = NavigationState.itemIndex(measuredItem, forwardScroll);
                                    if (itemIndex >= 0 && itemIndex < measuredItem.getTotalItemsCount()) {
                                        if (itemIndex != navigationState.lastIndex) {
                                            if (navigationState.scrollingForward != forwardScroll) {
                                                navigationState.lastIndex = -1;
                                                PrefetchHandle prefetchHandle4 = navigationState.handle;
                                                if (prefetchHandle4 != null) {
                                                    prefetchHandle4.cancel();
                                                }
                                                navigationState.handle = null;
                                            }
                                            navigationState.scrollingForward = forwardScroll;
                                            navigationState.lastIndex = itemIndex;
                                            navigationState.handle = flingLayout.schedulePrefetch(itemIndex);
                                        }
                                        if (forwardScroll) {
                                            LazyItemInfo last = ListUtils.last(measuredItem.getVisibleItemsInfo());
                                            int spacing = measuredItem.getItemSpacing();
                                            int itemOffset = last.getOffset();
                                            if (last.getSize() + itemOffset + spacing - measuredItem.getViewportEndOffset() < -consumed) {
                                                PrefetchHandle prefetchHandle5 = navigationState.handle;
                                                if (prefetchHandle5 != null) {
                                                    prefetchHandle5.markUrgent();
                                                }
                                            }
                                        } else {
                                            LazyItemInfo first = ListUtils.first(measuredItem.getVisibleItemsInfo());
                                            if (measuredItem.getViewportStartOffset() - first.getOffset() < consumed) {
                                                PrefetchHandle prefetchHandle6 = navigationState.handle;
                                                if (prefetchHandle6 != null) {
                                                    prefetchHandle6.markUrgent();
                                                }
                                            }
                                        }
                                    }
                                }
                                navigationState.lastDelta = consumed;
                            }
                        }
                    }
                    // Same remainder rule as kind 12; the remainder is dropped and the result is
                    // returned with its sign restored.
                    if (!(Math.abs(flingHolder.pendingScroll) <= 0.5f)) {
                        flingDelta -= flingHolder.pendingScroll;
                        flingHolder.pendingScroll = 0.0f;
                    }
                    result = flingDelta;
                } else {
                    result = 0.0f;
                }
                return Float.valueOf(-result);
            case 15:
                TimelineState timelineState = (TimelineState) this.target;
                TextFieldValue textFieldValue = (TextFieldValue) obj;
                SnapshotMutableState snapshotMutableState = timelineState.isSeeking;
                String text = textFieldValue.a.b;
                AnnotatedString annotatedString = timelineState.dispatcher;
                // Only a value whose text differs from the stored string's text clears the handle
                // state. It then turns seeking off if seeking was on, and otherwise turns looping
                // off. A null stored string counts as different from any non-null text.
                if (!ObjectUtilsKt.objectEquals(text, annotatedString != null ? annotatedString.b : null)) {
                    timelineState.handleState.setValue(HandleState.None);
                    if ((Boolean) snapshotMutableState.getValue()) {
                        snapshotMutableState.setValue(Boolean.FALSE);
                    } else {
                        timelineState.isLooping.setValue(Boolean.FALSE);
                    }
                }
                // Start and end times are reset to the same value on every call, before the new
                // value goes to onChange and the router is invalidated.
                long offset = Offset.b;
                timelineState.setStartTime(offset);
                timelineState.setEndTime(offset);
                timelineState.onChange.invoke(textFieldValue);
                timelineState.router.invalidate();
                return Unit.INSTANCE;
            case 16:
                ViewModelHolder2 viewModelHolder2 = (ViewModelHolder2) this.target;
                // Ignores the argument and returns the holder's stored default.
                return viewModelHolder2.defaultResult;
            case 17:
                return ((IndexProvider) this.target).valueAt((Integer) obj);
            case 18:
                Dialog dialog = (DialogHolder) this.target;
                dialog.show();
                // Shows the dialog at once and returns a kind 4 SwitchDisposable that wraps it.
                return new SwitchDisposable(dialog, (byte) 4);
            case 19:
                CoroutineScope coroutineScope = (CoroutineScope) this.target;
                File file = (File) obj;
                file.getClass();
                // A null file fails at getClass; otherwise the file is bound to the scope's
                // coroutine context.
                return new FileSource(coroutineScope.getCoroutineContext(), file);
            case 20:
                FilterHolder filterHolder = (FilterHolder) this.target;
                String candidate = (String) obj;
                candidate.getClass();
                // Keeps a candidate only when the excluded collection lacks it. Example: with
                // excluded {"a"}, "a" gives false and "b" gives true.
                return Boolean.valueOf(!filterHolder.getExcluded().contains(candidate));
            case 21:
                PhotoPreviewBottomSheet photoPreviewBottomSheet = (PhotoPreviewBottomSheet) this.target;
                boolean enabled = ((Boolean) obj).booleanValue();
                // Acts only on true while the view is ready. It delivers the stored result and
                // extra to the photo callback, then clears the second UI state property.
                if (photoPreviewBottomSheet.isViewReady() && enabled) {
                    PhotoStateHolder photoStateHolder = photoPreviewBottomSheet.photoState;
                    if (photoStateHolder == null) {
                        ObjectUtilsKt.throwUninitialized("photoState");
                        throw null;
                    }
                    photoStateHolder.callback.onResult(photoStateHolder.result, photoStateHolder.extra);
                    MutableStateFlow stateFlow = photoPreviewBottomSheet.getViewModel().uiState;
                    Object value;
                    do {
                        value = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(value, PhotoPreviewBottomSheetViewModel.UiState.copy$default((PhotoPreviewBottomSheetViewModel.UiState) value, null, false, null, null, 13)));
                }
                return Unit.INSTANCE;
            case 22:
                return PlansComparatorFragment.onLoaded((PlansComparatorFragment) this.target, (Boolean) obj);
            case 23:
                PromptDetailBottomFragment promptDetailBottomFragment = (PromptDetailBottomFragment) this.target;
                boolean inProgress = ((Boolean) obj).booleanValue();
                PlansBinding plansBinding = promptDetailBottomFragment.binding;
                plansBinding.getClass();
                ViewExtensionsKt.setInvisibleIf((TextView) plansBinding.statusText, inProgress);
                PlansBinding plansBinding2 = promptDetailBottomFragment.binding;
                plansBinding2.getClass();
                TextView textView = (TextView) plansBinding2.messageText;
                boolean idle = !inProgress;
                ViewExtensionsKt.setInvisibleIf(textView, idle);
                // While in progress, both buttons are disabled and dimmed to 0.3 alpha, and the
                // status text is hidden. When idle, the buttons are enabled at 1.0 and the message
                // text is hidden.
                if (inProgress) {
                    result = 0.3f;
                }
                PlansBinding plansBinding3 = promptDetailBottomFragment.binding;
                plansBinding3.getClass();
                MaterialButton materialButton = (MaterialButton) plansBinding3.primaryButton;
                materialButton.setEnabled(idle);
                materialButton.setAlpha(result);
                PlansBinding plansBinding4 = promptDetailBottomFragment.binding;
                plansBinding4.getClass();
                MaterialButton materialButton2 = (MaterialButton) plansBinding4.secondaryButton;
                materialButton2.setEnabled(idle);
                materialButton2.setAlpha(result);
                return Unit.INSTANCE;
            case 24:
                BuyHolder buyHolder = (BuyHolder) this.target;
                ActiveCamera activeCamera = (ActiveCamera) obj;
                MessageBuffer messageBuffer = buyHolder.messageBuffer;
                activeCamera.getClass();
                // Wraps the camera in a close request and sends it through the buffer's channel.
                messageBuffer.channel.send(new RequestClose(activeCamera));
                return Unit.INSTANCE;
            case 25:
                PublicCollectionActivity publicCollectionActivity = (PublicCollectionActivity) this.target;
                String title = (String) obj;
                int collectionMarker = PublicCollectionActivity.marker;
                // Rejects a null title before writing it into the text view.
                title.getClass();
                ViewBindingHolder2 viewBindingHolder22 = publicCollectionActivity.binding;
                viewBindingHolder22.getClass();
                ((TextView) viewBindingHolder22.second).setText(title);
                return Unit.INSTANCE;
            case 26:
                ShareDispatcher shareDispatcher = (ShareDispatcher) this.target;
                ResultCallback10 resultCallback10 = (ResultCallback10) obj;
                // Forwards the callback to the dispatcher unchanged.
                shareDispatcher.dispatch(resultCallback10);
                return Unit.INSTANCE;
            case 27:
                ReimagineFragment reimagineFragment = (ReimagineFragment) this.target;
                // Only true does anything: a snackbar is shown, tracking of a tool download is
                // launched in the view model scope, and the first state property is reset to
                // false.
                if (((Boolean) obj).booleanValue()) {
                    DownloadBinding downloadBinding = reimagineFragment.binding;
                    downloadBinding.getClass();
                    ConstraintLayout constraintLayout = (ConstraintLayout) downloadBinding.rootLayout;
                    constraintLayout.getClass();
                    String string2 = reimagineFragment.getString(com.daltarel.freepik.R.string.downloaded_success);
                    string2.getClass();
                    ViewExtensionsKt.showSnackbar$default(constraintLayout, string2, null, null, null, 30);
                    DownloadViewModel2 viewModel = reimagineFragment.getViewModel();
                    // Launch mask 3 leaves the coroutine context and start mode at their defaults.
                    CoroutineBuildersKt.launch$default(ReplayHelpers.getViewModelScope(viewModel), null, null, new TrackUserActionCoroutine(viewModel, AnalyticsEvent.DOWNLOAD_FROM_TOOL, null), 3);
                    MutableStateFlow stateFlow2 = viewModel.uiState;
                    Object value2;
                    do {
                        value2 = stateFlow2.getValue();
                    } while (!stateFlow2.compareAndSet(value2, DownloadViewModel2.UiState.copy$default((DownloadViewModel2.UiState) value2, false, null, null, 30)));
                }
                return Unit.INSTANCE;
            case 28:
                ResolutionSelectorFragment2 resolutionSelectorFragment2 = (ResolutionSelectorFragment2) this.target;
                String resolution = (String) obj;
                resolution.getClass();
                ((ResolutionSelectorViewModel) resolutionSelectorFragment2.viewModelLazy.getValue()).onEvent(new ResolutionSelectorEvent.OnResolutionSelected(resolution));
                new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable2(resolutionSelectorFragment2, resolution, (byte) 17), 200L);
                return Unit.INSTANCE;
            default:
                // True when every capture key currently holds one of its accepted values.
                Map map = (Map) this.target;
                CaptureHolder captureHolder = (CaptureHolder) obj;
                captureHolder.getClass();
                Set entrySet = map.entrySet();
                Iterator it = entrySet.iterator();
                // Stops at the first key whose current value is missing from its accepted list,
                // and an empty map yields true. Example: a key accepting [1, 2] passes when the
                // capture holds 2 and fails when it holds 3.
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    CaptureResult.Key<?> key = (CaptureResult.Key) entry.getKey();
                    List list2 = (List) entry.getValue();
                    Object current = captureHolder.get(key);
                    if (!ListUtils.contains(list2, current)) {
                        flag = false;
                        break;
                    }
                }
                return Boolean.valueOf(flag);
        }
    }
}

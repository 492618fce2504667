/*
 * Routes many unrelated one-argument callbacks through a single class: the `kind` byte chosen at
 * construction picks a branch in `invoke`, and that branch casts the stored `context` and the
 * incoming argument to the types it expects. Some branches push data into screens and adapters.
 * Some return an immutable copy of a UI state. Some steer a tree traversal. Two consume scroll
 * deltas for a list and a pager. Callers must pair each kind with the matching context type,
 * because a mismatch only shows up as a ClassCastException when `invoke` runs.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.datastore.core.CorruptionException;

import com.daltarel.freepik.R;
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter;
import com.daltarel.freepik.features.inbox.presentation.ui.InboxActivity;
import com.daltarel.freepik.features.inbox.presentation.ui.InboxViewModel;
import com.daltarel.freepik.features.originals.presentation.ui.EpisodeDetailViewModel;
import com.daltarel.freepik.features.originals.presentation.ui.OriginalEpisodeDetailActivity;
import com.daltarel.freepik.features.originals.presentation.ui.OriginalsPlayerActivity;
import com.daltarel.freepik.features.originals.presentation.ui.OriginalsViewModel;
import com.daltarel.freepik.features.tti.presentation.ui.TextToImageScreen;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.datastorage.JavaDataStorage;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Each instance is bound to exactly one branch for its whole life, since both fields are final and
 * set only by the constructors.
 */
public final class SwitchLambda implements SingleArgFunction
{
    /**
     * Values 0 to 28 have their own branch; any other value falls into the default branch, which
     * treats the context as a StructureDescriptor.
     */
    public final byte kind;
    /**
     * Holds the object the chosen branch works on; its runtime type must be the one that branch
     * casts it to.
     */
    public final Object context;

    /**
     * Binds kind 5, whose branch hands the controller to TextToImageScreen.handleToggle.
     */
    public SwitchLambda(TextToImageScreen fragment, TextToImageController context) {
        this.kind = 5;
        this.context = context;
    }
    /**
     * The caller is responsible for passing a context whose type matches the branch selected by
     * `kind`.
     */
    public SwitchLambda(Object context, byte kind) {
        this.kind = kind;
        this.context = context;
    }

    /**
     * Returns either a branch-specific value or UnitValue.INSTANCE; a null argument in a branch
     * that unboxes it throws a NullPointerException.
     */
    @Override
    public final Object invoke(Object arg)
    {
        switch (kind)
        {
            case 0:
            {
                // Visits nodes one by one: the first blocking node clears the holder's flag and
                // stops the walk, and any other node lets the walk go on. When no node blocks, the
                // holder keeps whatever value the caller gave it.
                BoolHolder holder = (BoolHolder) context;
                TraversalAction action;
                if (((VisitedNode) arg).blocking) {
                    holder.element = false;
                    action = TraversalAction.CancelTraversal;
                } else {
                    action = TraversalAction.ContinueTraversal;
                }
                return action;
            }
            case 1:
            {
                // A null url leaves the image view untouched; any non-null url, even an empty one,
                // builds a new load request for the bound view.
                ImageScreen screen = (ImageScreen) context;
                String url = (String) arg;
                if (url != null) {
                    ImageBinding binding = screen.binding;
                    ShapeableImageView imageView = (ShapeableImageView) binding.imageView;
                    ImageLoadRequest request = new ImageLoadRequest(imageView);
                    // an empty url loads nothing
                    if (url.length() <= 0) {
                        url = null;
                    }
                    request.load(url != null ? UriUtils.toUri(url) : null);
                }
                return UnitValue.INSTANCE;
            }
            case 2:
            {
                // Replaces the adapter's list with the one emitted; how items are compared is up
                // to the adapter.
                ListScreen screen = (ListScreen) context;
                List list = (List) arg;
                screen.listAdapter.submitList(list);
                return UnitValue.INSTANCE;
            }
            case 3:
            {
                ExportScreen.Event event = (ExportScreen.Event) context;
                SettingsState state = (SettingsState) arg;
                // The event must be a Selected event, otherwise the cast throws; only its selected
                // value is carried into the copied settings state.
                return SettingsState.copy(state, null, null, ((ExportScreen.Event.Selected) event).value, false, false, 27);
            }
            case 4:
            {
                // Marks an export as started from the job data. A blank job id becomes null, and a
                // lastEventId of 0 or below becomes a null poll id (0 → null, 42 → 42L). The start
                // time is the wall clock at the moment of the call.
                ExportJob job = (ExportJob) context;
                ExportState exporting = (ExportState) arg;
                String rawJobId = job.jobId;
                String jobId = !StringUtils.isBlank(rawJobId) ? rawJobId : null;
                long lastEventId = job.lastEventId;
                Long pollEventId = lastEventId > 0L ? Long.valueOf(lastEventId) : null;
                int progress = job.progress;
                long currentTimeMillis = System.currentTimeMillis();
                return ExportState.copy(exporting, null, null, ExportStatus.STARTED, jobId, pollEventId, null,
                        progress, currentTimeMillis, false, 1607);
            }
            case 5:
                // Ignores the argument and always returns UnitValue.INSTANCE after the toggle.
                TextToImageScreen.handleToggle((TextToImageController) context);
                return UnitValue.INSTANCE;
            case 6:
            {
                ItemScreen screen = (ItemScreen) context;
                // Wraps the selected item in an ItemSelected event so that the view model decides
                // what happens next.
                ItemModel item = (ItemModel) arg;
                screen.getViewModel().onEvent(new ItemContract.Event.ItemSelected(item));
                return UnitValue.INSTANCE;
            }
            case 7:
            {
                // Shows the unread count on the tab at position 1 and turns on the action button
                // only when something is unread. For example, 3 gives the formatted unread label
                // with 3 and an enabled button, while 0 gives the "none" label and a disabled
                // button.
                InboxActivity activity = (InboxActivity) context;
                Integer count = (Integer) arg;
                int unread = count;
                InboxBinding binding = activity.binding;
                TabLayout.Tab tab = ((TabLayout) binding.tabLayout).getTabAt(1);
                // When there is no tab at that position, the label update is skipped, but the
                // button state below is still set.
                if (tab != null) {
                    String label = unread > 0
                            ? activity.getString(R.string.inbox_tab_unread, count)
                            : activity.getString(R.string.inbox_tab_unread_none);
                    tab.setText(label);
                }
                InboxBinding buttonBinding = activity.binding;
                ((MaterialButton) buttonBinding.actionButton).setEnabled(unread > 0);
                return UnitValue.INSTANCE;
            }
            case 8:
            {
                // The action must be a ChangeFilter, otherwise the cast throws; the new filter
                // value goes into a copy of the current state.
                InboxViewModel.Action action = (InboxViewModel.Action) context;
                InboxViewModel.UiState state = (InboxViewModel.UiState) arg;
                return InboxViewModel.UiState.copy(
                        state,
                        false,
                        false,
                        false,
                        null,
                        ((InboxViewModel.Action.ChangeFilter) action).value,
                        null,
                        0,
                        0,
                        false,
                        null,
                        null,
                        null,
                        null,
                        8175
                );
            }
            case 9:
            {
                // Merges a freshly loaded page into the list already shown. The ids on screen go
                // into a set, loaded notifications with a known id are dropped, and the rest go in
                // front of the current items. With ids {1,2} on screen and ids 2 and 3 loaded, the
                // result is [3,1,2].
                InboxPage data = (InboxPage) context;
                InboxViewModel.UiState state = (InboxViewModel.UiState) arg;
                Iterable currentItems = state.items;
                ArrayList currentIdList = new ArrayList<>(IterableHelpers.sizeOrDefault(currentItems, 10));
                for (InboxNotification item : (Iterable<InboxNotification>) currentItems) {
                    currentIdList.add(item.id);
                }
                // A set turns each membership check in the loop below into a hash lookup instead
                // of a scan of the list.
                Set currentIds = CollectionHelpers.toSet(currentIdList);
                List<InboxNotification> items = state.items;
                ArrayList loaded = data.notifications;
                // loaded notifications that are not already shown, followed by the current ones
                ArrayList newItems = new ArrayList<>();
                for (Object item : loaded) {
                    if (!currentIds.contains(((InboxNotification) item).id)) {
                        newItems.add(item);
                    }
                }
                // New items come first, then the existing ones, so a loaded page always appears
                // above what was already shown.
                ArrayList mergedItems = CollectionHelpers.plus(newItems, items);
                // The next page is page + 1, and more pages remain while page < totalPages. Page 2
                // of 5 gives next 3 with more to load; page 5 of 5 gives next 6 with nothing more.
                int page = data.page;
                return InboxViewModel.UiState.copy(
                        state,
                        false,
                        false,
                        false,
                        mergedItems,
                        null,
                        null,
                        0,
                        page + 1,
                        page < data.totalPages,
                        null,
                        null,
                        null,
                        null,
                        7797
                );
            }
            case 10:
            {
                // Appends the emitted items to the composite adapter instead of replacing them.
                FeedScreen screen = (FeedScreen) context;
                List list = (List) arg;
                CompositeAdapter adapter = screen.recycleViewAdapter;
                // A null adapter goes to throwUninitialized, and the `throw null` after it keeps
                // this path from ever reaching addDataToList.
                if (adapter == null) {
                    NullChecks.throwUninitialized("recycleViewAdapter");
                    throw null;
                }
                adapter.addDataToList(list);
                return UnitValue.INSTANCE;
            }
            case 11:
            {
                // Used as a traversal callback: it copies the source's value into each ValueNode
                // it reaches. It invalidates a node only when the value really changes, so an
                // unchanged value causes no extra work.
                ValueNode source = (ValueNode) context;
                TreeNode node = (TreeNode) arg;
                ValueNode target = (ValueNode) node;
                NodeValue newValue = source.value;
                if (!NullChecks.areEqual(target.appliedValue, newValue)) {
                    target.appliedValue = newValue;
                    target.invalidate();
                }
                // Skipping the subtree keeps the walk from descending below a node that has just
                // been updated, while its siblings are still visited.
                return TraversalAction.SkipSubtreeAndContinueTraversal;
            }
            case 12:
                // Passes the storage and the corruption exception to JavaDataStorage.b and returns
                // whatever that call returns.
                return JavaDataStorage.b((JavaDataStorage) context, (CorruptionException) arg);
            case 13:
                // The Integer argument is unboxed here, so a null index throws before resolve is
                // reached.
                return ((IndexResolver) context).resolve((Integer) arg);
            case 14:
            {
                // Consumes a drag delta for a scrollable list and returns how much of it was used,
                // in the sign convention of the argument. The delta is negated into list direction
                // and added to a sub-pixel pending amount. When more than half a pixel is pending,
                // the layout is shifted in place or a remeasure is forced, and prefetching is
                // steered in the direction of motion.
                ScrollableListState drag = (ScrollableListState) context;
                PrefetchPlanner planner = drag.prefetchPlanner;
                PrefetchState anchorState = drag.prefetchState;
                boolean prefetchEnabled = drag.prefetchEnabled;
                float consumed = 0.0F;
                float targetDelta = -(Float) arg;
                // A negative target needs room to scroll forward and a positive one needs room
                // backward; when the list can't move that way, nothing is consumed and the result
                // is zero.
                if ((!(targetDelta < 0.0F) || drag.canScrollForward()) && (!(targetDelta > 0.0F) || drag.canScrollBackward())) {
                    // The pending scroll must already be within half a pixel on entry; a larger
                    // leftover means an earlier delta was never settled.
                    if (!(Math.abs(drag.pendingScroll) <= 0.5F)) {
                        Checks.stateError("entered drag with non-zero pending scroll");
                    }
                    // Deltas up to half a pixel only pile up in pendingScroll and are reported as
                    // consumed. For example, 0.3 stays pending until later drags push the total
                    // past 0.5.
                    if (Math.abs(drag.pendingScroll += targetDelta) > 0.5F) {
                        float pendingDelta = drag.pendingScroll;
                        // The layout can only move by whole pixels, so the pending amount is
                        // rounded; for example, 2.6 shifts by 3.
                        int pendingDeltaInt = MathHelpers.roundToInt(pendingDelta);
                        MeasuredLayout layoutInfo = null;
                        // The shift may return null when the layout can't simply be moved by that
                        // many pixels; that case is handled by the remeasure branch below.
                        MeasuredLayout shifted = ((MeasuredLayout) drag.layoutInfoState.getValue())
                                .copyWithScrollDelta(pendingDeltaInt, !drag.hasLookahead);
                        // the shifted layout is only usable if the approach layout can be shifted too
                        if (shifted != null) {
                            MeasuredLayout approach = drag.approachLayoutInfo;
                            if (approach != null) {
                                MeasuredLayout shiftedApproach = approach.copyWithScrollDelta(pendingDeltaInt, true);
                                if (shiftedApproach != null) {
                                    drag.approachLayoutInfo = shiftedApproach;
                                    layoutInfo = shifted;
                                }
                            } else {
                                layoutInfo = shifted;
                            }
                        }
                        ScrollAxis orientation = ScrollAxis.Vertical;
                        if (layoutInfo != null) {
                            // A successful shift is applied directly, and the remeasure trigger is
                            // invalidated so that observers of it see the new positions.
                            drag.applyLayout(layoutInfo, drag.hasLookahead, true);
                            StateHelpers.invalidate(drag.remeasureTrigger);
                            // The part of the pending delta that applying the layout took up is
                            // what counts as scrolled; its sign gives the direction used for
                            // prefetching.
                            float scrolled = pendingDelta - drag.pendingScroll;
                            if (prefetchEnabled) {
                                HandleList searchTasks = anchorState.handles;
                                if (!layoutInfo.getVisibleItems().isEmpty()) {
                                    boolean isForward = scrolled < 0.0F;
                                    // Prefetching looks only at the item just past the visible
                                    // edge in the direction of motion, and only when the boundary
                                    // index lies within the item count.
                                    int mostRelevantIndex = PrefetchState.indexToPrefetch(layoutInfo, isForward);
                                    int boundaryIndex = PrefetchState.boundaryIndex(layoutInfo, isForward);
                                    if (boundaryIndex >= 0 && boundaryIndex < layoutInfo.getTotalItemsCount()) {
                                        // The schedule is rebuilt only when the item to prefetch
                                        // changes. A change of direction first cancels the old
                                        // handles; in the same direction they are just dropped
                                        // from the list before the new ones from schedulePrefetch
                                        // are added.
                                        if (mostRelevantIndex != anchorState.lastIndex && mostRelevantIndex >= 0) {
                                            if (anchorState.scrollingForward != isForward) {
                                                Object[] tasks = searchTasks.items;
                                                int size = searchTasks.size;
                                                for (int i = 0; i < size; i++) {
                                                    ((Prefetcher.Handle) tasks[i]).cancel();
                                                }
                                            }
                                            anchorState.scrollingForward = isForward;
                                            anchorState.lastIndex = mostRelevantIndex;
                                            searchTasks.clear();
                                            ArrayList scheduled = planner.schedulePrefetch(mostRelevantIndex);
                                            searchTasks.addAll(searchTasks.size, scheduled);
                                        }
                                        // Marks the handles urgent when the hidden part of the
                                        // last item is smaller than this scroll step. For example,
                                        // a 100-pixel item at offset 900 with no padding and a
                                        // viewport ending at 950 has 50 pixels hidden, so a step
                                        // of 60 needs the next item at once.
                                        if (isForward) {
                                            VisibleItem lastItem = CollectionHelpers.last(layoutInfo.getVisibleItems());
                                            // offset is packed as x in the high and y in the low 32 bits
                                            int offset = (int) (layoutInfo.getOrientation() == orientation
                                                    ? lastItem.getOffset() & 0xffffffffL
                                                    : lastItem.getOffset() >> 32);
                                            int afterPadding = layoutInfo.getAfterContentPadding();
                                            if (ItemMetrics.sizeAlong(lastItem, layoutInfo.getOrientation()) + offset + afterPadding
                                                    - layoutInfo.getViewportEndOffset() < -scrolled) {
                                                Object[] tasks = searchTasks.items;
                                                int size = searchTasks.size;
                                                for (int i = 0; i < size; i++) {
                                                    ((Prefetcher.Handle) tasks[i]).markUrgent();
                                                }
                                            }
                                        } else {
                                            VisibleItem firstItem = CollectionHelpers.first(layoutInfo.getVisibleItems());
                                            // Going backward, the handles become urgent when the
                                            // viewport start minus the first item's size is less
                                            // than the scrolled amount.
                                            if (layoutInfo.getViewportStartOffset()
                                                    - ItemMetrics.sizeAlong(firstItem, layoutInfo.getOrientation()) < scrolled) {
                                                Object[] tasks = searchTasks.items;
                                                int size = searchTasks.size;
                                                for (int i = 0; i < size; i++) {
                                                    ((Prefetcher.Handle) tasks[i]).markUrgent();
                                                }
                                            }
                                        }
                                    }
                                }
                                // The delta is recorded whenever prefetching is on, even when no
                                // item is visible and no schedule changed.
                                anchorState.lastDelta = scrolled;
                            }
                        } else {
                            // Without an in-place shift, a full remeasure is forced, and
                            // prefetching then works from the layout info the state currently
                            // reports.
                            Remeasurement remeasurement = drag.remeasurement;
                            if (remeasurement != null) {
                                remeasurement.forceRemeasure();
                            }
                            float scrolled = pendingDelta - drag.pendingScroll;
                            LayoutInfo currentInfo = drag.getLayoutInfo();
                            if (prefetchEnabled) {
                                HandleList searchTasks = anchorState.handles;
                                if (!currentInfo.getVisibleItems().isEmpty()) {
                                    boolean isForward = scrolled < 0.0F;
                                    int mostRelevantIndex = PrefetchState.indexToPrefetch(currentInfo, isForward);
                                    int boundaryIndex = PrefetchState.boundaryIndex(currentInfo, isForward);
                                    if (boundaryIndex >= 0 && boundaryIndex < currentInfo.getTotalItemsCount()) {
                                        if (mostRelevantIndex != anchorState.lastIndex && mostRelevantIndex >= 0) {
                                            if (anchorState.scrollingForward != isForward) {
                                                Object[] tasks = searchTasks.items;
                                                int size = searchTasks.size;
                                                for (int i = 0; i < size; i++) {
                                                    ((Prefetcher.Handle) tasks[i]).cancel();
                                                }
                                            }
                                            anchorState.scrollingForward = isForward;
                                            anchorState.lastIndex = mostRelevantIndex;
                                            searchTasks.clear();
                                            ArrayList scheduled = planner.schedulePrefetch(mostRelevantIndex);
                                            searchTasks.addAll(searchTasks.size, scheduled);
                                        }
                                        if (isForward) {
                                            VisibleItem lastItem = CollectionHelpers.last(currentInfo.getVisibleItems());
                                            // offset is packed as x in the high and y in the low 32 bits
                                            int offset = (int) (currentInfo.getOrientation() == orientation
                                                    ? lastItem.getOffset() & 0xffffffffL
                                                    : lastItem.getOffset() >> 32);
                                            int afterPadding = currentInfo.getAfterContentPadding();
                                            if (ItemMetrics.sizeAlong(lastItem, currentInfo.getOrientation()) + offset + afterPadding
                                                    - currentInfo.getViewportEndOffset() < -scrolled) {
                                                Object[] tasks = searchTasks.items;
                                                int size = searchTasks.size;
                                                for (int i = 0; i < size; i++) {
                                                    ((Prefetcher.Handle) tasks[i]).markUrgent();
                                                }
                                            }
                                        } else {
                                            VisibleItem firstItem = CollectionHelpers.first(currentInfo.getVisibleItems());
                                            if (currentInfo.getViewportStartOffset()
                                                    - ItemMetrics.sizeAlong(firstItem, currentInfo.getOrientation()) < scrolled) {
                                                Object[] tasks = searchTasks.items;
                                                int size = searchTasks.size;
                                                for (int i = 0; i < size; i++) {
                                                    ((Prefetcher.Handle) tasks[i]).markUrgent();
                                                }
                                            }
                                        }
                                    }
                                }
                                anchorState.lastDelta = scrolled;
                            }
                        }
                    }
                    // Any leftover of more than half a pixel is taken off the consumed amount and
                    // cleared. For example, a target of 10 with 3 still pending consumes 7 and
                    // resets the pending value to 0, which keeps the entry check above true on the
                    // next drag.
                    if (!(Math.abs(drag.pendingScroll) <= 0.5F)) {
                        targetDelta -= drag.pendingScroll;
                        drag.pendingScroll = 0.0F;
                    }
                    consumed = targetDelta;
                }
                // Negating again turns the amount back into the caller's sign convention.
                return -consumed;
            }
            case 15:
            {
                // Checks the requested index against the current item count, then scrolls to it in
                // a launched task. For example, with 5 items an index of 5 reports "Can't scroll
                // to index 5, it is out of bounds [0, 5)".
                ScrollableNode node = (ScrollableNode) context;
                int index = (Integer) arg;
                ItemCollection list = node.itemProvider.invoke();
                if (index < 0 || index >= list.getItemCount()) {
                    Checks.argumentError("Can't scroll to index " + index + ", it is out of bounds [0, " + list.getItemCount() + ")");
                }
                // Returns TRUE right after launching; the scroll itself is carried out by
                // ScrollToIndexTask in the node's coroutine scope.
                CoroutineLauncher.launch(node.getCoroutineScope(), null, null, new ScrollToIndexTask(node, index, null), 3);
                return Boolean.TRUE;
            }
            case 16:
                // Delegates the scroll to ScrollActions and returns its result unchanged.
                return ScrollActions.scrollTo((PagerNode) context, (Integer) arg);
            case 17:
                ((EventSink) context).send(((Payload) arg).value, Origin.Default.INSTANCE);
                return UnitValue.INSTANCE;
            case 18:
            {
                Registry registry = (Registry) context;
                ChangeEvent changes = (ChangeEvent) arg;
                // Serves as a predicate: true when the registry has no entry for the changed
                // target's key.
                return !registry.entries.containsKey(changes.target.key);
            }
            case 19:
            {
                AssetIndex cloudVersion = (AssetIndex) context;
                String assetName = (String) arg;
                // True only for asset names that are missing from the index's name list.
                return !cloudVersion.getNames().contains(assetName);
            }
            case 20:
                ((EventHandler) context).handle((PlaybackEvents.Event) arg);
                return Boolean.TRUE;
            case 21:
            {
                // Stores the query text and refreshes results immediately, then posts a delayed
                // task for the same query.
                SearchFragment fragment = (SearchFragment) context;
                SearchQuery query = (SearchQuery) arg;
                fragment.query = query.text;
                fragment.updateResults();
                // debounce: drop the pending task and post a new one
                DeferredTask pending = fragment.pendingSearch;
                if (pending != null) {
                    View view = fragment.getView();
                    if (view != null) {
                        view.removeCallbacks(pending);
                    }
                }
                // The new task is stored before the view check, so the next query can still remove
                // it; when there is no view, it is stored but never posted.
                DeferredTask task = fragment.pendingSearch = new DeferredTask(fragment, query, (byte) 27);
                View view = fragment.getView();
                if (view != null) {
                    // Each new query within 200 ms cancels the previous pending task, so only the
                    // last one in a burst runs.
                    view.postDelayed(task, 200L);
                }
                return UnitValue.INSTANCE;
            }
            case 22:
            {
                SelectedFilter filter = (SelectedFilter) context;
                CatalogViewModel.UiState currentState = (CatalogViewModel.UiState) arg;
                // Builds a new catalog state that carries the selected filter.
                return CatalogViewModel.UiState.copy(currentState, filter, null, null, null, false, false, false, 0, false, false,
                        null, null, null, null, null, null, 131070);
            }
            case 23:
            {
                IdToggle toggle = (IdToggle) context;
                CatalogViewModel.UiState currentState = (CatalogViewModel.UiState) arg;
                // The toggled id and the current selection are passed to SetHelpers.combine, and
                // its result becomes the new selected set in the copied state.
                Set<Long> selectedIds = currentState.selectedIds;
                return CatalogViewModel.UiState.copy(currentState, null, null, null, null, false, false, false, 0, false, false,
                        SetHelpers.combine(toggle.id, selectedIds), null, null, null, null, null, 130047);
            }
            case 24:
            {
                EditorViewModel.Action action = (EditorViewModel.Action) context;
                EditorViewModel.State state = (EditorViewModel.State) arg;
                // The action must be SetOption, otherwise the cast throws; its value goes into a
                // copy of the editor state.
                return EditorViewModel.State.copy(state, null, ((EditorViewModel.Action.SetOption) action).value, null, false,
                        null, null, 61);
            }
            case 25:
            {
                // Acts on a navigation event from the episode detail screen: either it opens the
                // in-app player with the episode's details as extras, or it opens an external
                // link.
                OriginalEpisodeDetailActivity activity = (OriginalEpisodeDetailActivity) context;
                EpisodeDetailViewModel.Navigation navigation = (EpisodeDetailViewModel.Navigation) arg;
                if (navigation instanceof EpisodeDetailViewModel.Navigation.OpenPlayer) {
                    ResultLauncher<Intent> launcher = activity.playerLauncher;
                    EpisodeDetailViewModel.Navigation.OpenPlayer openPlayer = (EpisodeDetailViewModel.Navigation.OpenPlayer) navigation;
                    Episode episode = openPlayer.episode;
                    Long videoId = episode.id;
                    String videoUrl = openPlayer.videoUrl;
                    int startSeconds = openPlayer.startSeconds;
                    String title = openPlayer.title;
                    // A missing series slug extra becomes an empty string, so the player always
                    // receives a non-null slug.
                    String stringExtra = activity.getIntent().getStringExtra("originals_episode_series_slug");
                    String seriesSlug = stringExtra == null ? "" : stringExtra;
                    String episodeSlug = episode.slug;
                    String episodeTitle = episode.title;
                    String seriesTitle = openPlayer.seriesTitle;
                    Intent intent = new Intent(activity, OriginalsPlayerActivity.class);
                    // An episode without an id is sent to the player as 0.
                    intent.putExtra("originals:video_id", videoId != null ? videoId.longValue() : 0L);
                    intent.putExtra("originals:video_url", videoUrl);
                    intent.putExtra("originals:start_seconds", startSeconds);
                    intent.putExtra("originals:title", title);
                    intent.putExtra("originals:series_slug", seriesSlug);
                    intent.putExtra("originals:episode_slug", episodeSlug);
                    intent.putExtra("originals:episode_title", episodeTitle);
                    intent.putExtra("originals:series_title", seriesTitle);
                    launcher.launch(intent);
                } else {
                    // Any other navigation type reaches Exhaustive.fail and returns null instead
                    // of UnitValue.
                    if (!(navigation instanceof EpisodeDetailViewModel.Navigation.OpenExternal)) {
                        Exhaustive.fail();
                        return null;
                    }
                    EpisodeDetailViewModel.Navigation.OpenExternal openExternal = (EpisodeDetailViewModel.Navigation.OpenExternal) navigation;
                    String title = openExternal.title;
                    Intent intent = ExternalIntents.create(openExternal.uri, title);
                    // When no activity can handle the intent, the open error is shown without
                    // trying to launch.
                    if (intent.resolveActivity(activity.getPackageManager()) == null) {
                        activity.showOpenError();
                    } else {
                        Object result;
                        // Launch failures are caught and wrapped as an Outcome failure, so a
                        // failed launch shows the same open error instead of throwing.
                        try {
                            activity.externalLauncher.launch(intent);
                            result = UnitValue.INSTANCE;
                        } catch (Throwable e) {
                            result = new Outcome.Failure(e);
                        }
                        if (Outcome.errorOf(result) != null) {
                            activity.showOpenError();
                        }
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 26:
                ((SliderController) context).setValue((Float) arg);
                return UnitValue.INSTANCE;
            case 27:
            {
                OriginalsViewModel viewModel = (OriginalsViewModel) context;
                String text = (String) arg;
                // Each text change becomes a QueryChanged event for the view model.
                viewModel.onEvent(new OriginalsViewModel.Event.QueryChanged(text));
                return UnitValue.INSTANCE;
            }
            case 28:
            {
                // Consumes a pager scroll delta in whole pixels and returns how much was used. The
                // fractional part carries over between calls in accumulatedFraction. For example,
                // a stored 0.3 plus a delta of 1.4 gives 1.7, which moves 2 and keeps -0.3.
                PagerScrollState pager = (PagerScrollState) context;
                Float targetDelta = (Float) arg;
                Number original = targetDelta;
                float floatValue = targetDelta;
                long position = StateHelpers.currentPosition(pager);
                float accumulated = pager.accumulatedFraction + floatValue;
                long wholeDelta = MathHelpers.roundToLong(accumulated);
                pager.accumulatedFraction = accumulated - wholeDelta;
                // Deltas below 0.0001 are returned untouched, though their fraction has already
                // been added to the carry above.
                if (!(Math.abs(floatValue) < 0.0001F)) {
                    long target = position + wholeDelta;
                    // The target is clamped to the allowed range. For example, at position 10 with
                    // a maximum of 11, a delta of 3 is clamped to 11 and only 1 is consumed.
                    long clamped = RangeUtils.coerceIn(target, pager.minPosition, pager.maxPosition);
                    boolean wasClamped = target != clamped;
                    long consumed = clamped - position;
                    float consumedFloat = consumed;
                    pager.lastDelta = consumedFloat;
                    // The direction flags change only when the pager actually moved; a fully
                    // clamped step leaves them as they were.
                    if (Math.abs(consumed) != 0L) {
                        pager.scrolledForward.setValue(consumedFloat > 0.0F);
                        pager.scrolledBackward.setValue(consumedFloat < 0.0F);
                    }
                    PagerLayout current = (PagerLayout) pager.layoutState.getValue();
                    int consumedInt = (int) consumed;
                    // The layout moves the opposite way to the consumed scroll.
                    int shift = -consumedInt;
                    PagerLayout layout = null;
                    PagerLayout shifted = current.copyWithScrollDelta(shift);
                    // the shifted layout is only usable if the approach layout can be shifted too
                    if (shifted != null) {
                        PagerLayout approach = pager.approachLayout;
                        if (approach != null) {
                            PagerLayout shiftedApproach = approach.copyWithScrollDelta(shift);
                            if (shiftedApproach != null) {
                                pager.approachLayout = shiftedApproach;
                                layout = shifted;
                            }
                        } else {
                            layout = shifted;
                        }
                    }
                    if (layout != null) {
                        pager.applyLayout(layout, pager.hasLookahead, true);
                        StateHelpers.invalidate(pager.remeasureTrigger);
                    } else {
                        PagerPosition scrollPosition = pager.scrollPosition;
                        PagerScrollState owner = scrollPosition.owner;
                        MutableFloatValue offsetFraction = scrollPosition.offsetFraction;
                        // Without an in-place shift, the consumed pixels are turned into a
                        // fraction of a page. For example, 50 on a 200-pixel page adds 0.25; a
                        // page size of 0 adds nothing instead of dividing by zero.
                        float pageDelta = owner.getPageSize() != 0 ? (float) consumedInt / owner.getPageSize() : 0.0F;
                        offsetFraction.setFloatValue(offsetFraction.getFloatValue() + pageDelta);
                        Remeasurement remeasurement = (Remeasurement) pager.remeasurementState.getValue();
                        if (remeasurement != null) {
                            remeasurement.forceRemeasure();
                        }
                    }
                    // A clamped step reports only what was consumed; otherwise the full original
                    // delta is reported as consumed.
                    floatValue = (wasClamped ? Long.valueOf(consumed) : original).floatValue();
                }
                return floatValue;
            }
            default:
            {
                // Formats the element at the index as its name, a colon and a space, then the
                // label of its element descriptor.
                StructureDescriptor descriptor = (StructureDescriptor) context;
                int index = (Integer) arg;
                return descriptor.elementName(index) + ": " + descriptor.elementAt(index).label();
            }
        }
    }
}

/*
 * Bundles many unrelated one-argument callbacks into one class. Each instance holds a captured
 * object and a kind code. invoke switches on the code, casts the captured object and the argument
 * to the types that branch expects, and runs that branch. Several branches rebuild immutable
 * filter, invite or dialog state through copy calls and return the new state. Others update views,
 * launch activities through a result launcher, update atomic state or shut down a recomposer under
 * a lock. Most branches return UnitValue.INSTANCE, and a kind paired with the wrong captured type
 * fails with ClassCastException at the first cast.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.daltarel.freepik.R;
import com.daltarel.freepik.data.remote.users.collections.CollectionOwnership;
import com.daltarel.freepik.features.camera.presentation.ui.CameraImageHolder;
import com.daltarel.freepik.features.checkout.presentation.ui.PlansComparatorPagerFragment;
import com.daltarel.freepik.features.login.presentation.ui.SsoAuthWebViewActivity;
import com.daltarel.freepik.features.originals.presentation.ui.OriginalEpisodeDetailActivity;
import com.daltarel.freepik.features.originals.presentation.ui.OriginalProductionDetailActivity;
import com.daltarel.freepik.features.originals.presentation.ui.OriginalsDetailViewModel;
import com.daltarel.freepik.features.originals.presentation.ui.OriginalsPlayerActivity;
import com.daltarel.freepik.features.searcher.presentation.ui.SearchActivityViewModel;
import com.daltarel.freepik.features.searcher.presentation.ui.SearchByImageActivity;
import com.daltarel.freepik.features.searcher.presentation.ui.SearchStateHolder;
import com.daltarel.freepik.features.settings.presentation.ui.SettingsActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;

public final class LambdaDispatcher3 implements OneArgFunction {
    /**
     * Selects the branch of invoke: values 0 to 28 each have their own case, and any other value
     * falls to the single sign-on result branch.
     */
    public final byte kind;
    /**
     * Receiver for the chosen branch, cast to a different type per kind, such as an activity, a
     * holder or a fetched page.
     */
    public final Object captured;

    /**
     * The captured object comes first and the kind second, the reverse of the field order.
     */
    public LambdaDispatcher3(Object captured, byte kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        // Shared by branches 22 and 23, which clear it to hide a view; it starts true, so the view
        // is shown unless the branch decides otherwise.
        boolean visible = true;
        Object nullRef = null;
        switch (kind) {
            case 0:
                // Replaces the filter options with the value carried by an UpdateOptions event;
                // when the state has no options, the new state gets null options instead.
                FilterSettings.Event filterEvent = (FilterSettings.Event) this.captured;
                FilterSettings.State filterState = (FilterSettings.State) obj;
                filterState.getClass();
                FilterSettings.FilterOptions filters = filterState.options;
                return FilterSettings.State.copy(filterState, null, null, null, null, false, false, false, 0, false, false, null, null, null, filters != null ? ((FilterSettings.FilterOptions) null).copy(filters, ((FilterSettings.Event.UpdateOptions) filterEvent).value, null, false, false, 17) : null, null, null, 122879);
            case 1:
                GroupsPage groupsPage = (GroupsPage) this.captured;
                FilterSettings.State filterState2 = (FilterSettings.State) obj;
                Iterable iterable = filterState2.groups;
                // Collects the ids of groups already listed, so that a newly fetched page adds
                // only unseen ones.
                ArrayList groupIds = new ArrayList(ListUtils.sizeOrDefault(iterable, 10));
                for (Group2 group : (Iterable<Group2>) iterable) {
                    groupIds.add(Long.valueOf(group.id));
                }
                Set existingIds = CollectionUtils.toSet(groupIds);
                List currentGroups = filterState2.groups;
                ArrayList groups = groupsPage.groups;
                ArrayList newGroups = new ArrayList();
                // Keep only incoming groups whose ids are not listed yet.
                for (Object next : groups) {
                    if (!existingIds.contains(((Group2) next).id)) {
                        newGroups.add(next);
                    }
                }
                // Unseen groups go after the current ones, so groups already listed keep their
                // order and position.
                ArrayList mergedGroups = CollectionUtils.plus(currentGroups, newGroups);
                boolean isCached = groupsPage.isCached;
                Pagination pagination = groupsPage.pagination;
                int page = pagination.page;
                // Stores the next page number and whether more pages remain: for page 2 of 5 the
                // state gets 3 and true, and for page 5 of 5 it gets 6 and false.
                return FilterSettings.State.copy(filterState2, null, mergedGroups, null, null, false, false, false, page + 1, page < pagination.total, isCached, null, null, null, null, null, null, 130141);
            case 2:
                // After a member's link is copied, the screen keeps that url and shows a success
                // message with the member's name as its argument.
                TeamMember teamMember = (TeamMember) this.captured;
                InviteState.Screen screen = (InviteState.Screen) obj;
                screen.getClass();
                String url = teamMember.url;
                return InviteState.Screen.copy(screen, null, null, null, null, null, null, false, false, false, 0, false, null, null, null, new UiMessage(R.string.organization_copy_link_success_message, 4, AdapterItems.of(teamMember.name)), null, null, url, 376831);
            case 3:
                AccessLevel accessLevel = (AccessLevel) this.captured;
                InviteState.Screen screen2 = (InviteState.Screen) obj;
                screen2.getClass();
                return InviteState.Screen.copy(screen2, accessLevel, null, null, null, null, null, false, false, false, 0, false, null, null, null, null, null, null, null, 524286);
            case 4:
                // Takes the team details and member list from the fetched page and advances
                // pagination as branch 1 does: page 1 of 3 gives 2 and true.
                TeamMembersPage teamMembersPage = (TeamMembersPage) this.captured;
                InviteState.Screen screen3 = (InviteState.Screen) obj;
                TeamDetails teamDetails = teamMembersPage.details;
                ArrayList members = teamMembersPage.members;
                Pagination pagination2 = teamMembersPage.pagination;
                int memberPage = pagination2.page;
                return InviteState.Screen.copy(screen3, null, teamDetails, members, null, null, null, false, false, false, memberPage + 1, memberPage < pagination2.total, null, null, null, null, null, null, null, 522425);
            case 5:
                // Switches the dialog to the members tab and gives it the captured member list.
                List memberList = (List) this.captured;
                InviteState.Dialog dialog = (InviteState.Dialog) obj;
                InviteState.Tab tab = ((InviteState.Tab.Members) nullRef).INSTANCE;
                return InviteState.Dialog.copy(dialog, null, null, null, false, tab, memberList, 7);
            case 6:
                // Ends the loading placeholder: the shimmer view is hidden, and the content is
                // shown only when the Boolean argument is false.
                ShimmerHolder shimmerHolder = (ShimmerHolder) this.captured;
                boolean isEmpty = (Boolean) obj;
                ((ShimmerFrameLayout) shimmerHolder.shimmer).c();
                ((ShimmerFrameLayout) shimmerHolder.shimmer).setVisibility(View.GONE);
                shimmerHolder.content.setVisibility(!isEmpty ? View.VISIBLE : View.GONE);
                return UnitValue.INSTANCE;
            case 7:
                OriginalProductionDetailActivity originalProductionDetailActivity = (OriginalProductionDetailActivity) this.captured;
                // Every navigation in this branch goes through this launcher, so results come back
                // to the activity.
                ResultLauncher<Intent> activityResultLauncher = originalProductionDetailActivity.resultLauncher;
                OriginalsDetailViewModel.Effect effect = (OriginalsDetailViewModel.Effect) obj;
                int flags = OriginalProductionDetailActivity.FLAG_NONE;
                effect.getClass();
                if (effect instanceof OriginalsDetailViewModel.Effect.PlayVideo) {
                    OriginalsDetailViewModel.Effect.PlayVideo playVideo = (OriginalsDetailViewModel.Effect.PlayVideo) effect;
                    OriginalVideo playerVideo = playVideo.video;
                    int startSeconds = playVideo.startSeconds;
                    String videoTitle = playVideo.title;
                    String seriesTitle = playVideo.seriesTitle;
                    String replacedUrl = playerVideo.videoUrl;
                    // A null or blank direct url counts as absent, which sends the code to the
                    // YouTube fallback below.
                    if (replacedUrl == null || StringChecks.isBlank(replacedUrl)) {
                        replacedUrl = null;
                    }
                    if (replacedUrl != null) {
                        Long videoId = playerVideo.id;
                        // A missing slug extra becomes an empty string, and a null video id
                        // becomes 0, so the player always gets both extras.
                        String seriesSlug = originalProductionDetailActivity.getIntent().getStringExtra("originals_production_slug");
                        if (seriesSlug == null) {
                            seriesSlug = "";
                        }
                        String slug = playerVideo.slug;
                        String title = playerVideo.title;
                        Intent intent = new Intent(originalProductionDetailActivity, OriginalsPlayerActivity.class);
                        long longValue = videoId != null ? videoId.longValue() : 0L;
                        intent.putExtra("originals:video_id", longValue);
                        intent.putExtra("originals:video_url", replacedUrl);
                        intent.putExtra("originals:start_seconds", startSeconds);
                        intent.putExtra("originals:title", videoTitle);
                        intent.putExtra("originals:series_slug", seriesSlug);
                        intent.putExtra("originals:episode_slug", slug);
                        intent.putExtra("originals:episode_title", title);
                        intent.putExtra("originals:series_title", seriesTitle);
                        activityResultLauncher.launch(intent);
                    } else {
                        // When there is neither a direct url nor a non-blank YouTube id, nothing
                        // is launched and no error is shown.
                        String youtubeId = playerVideo.youtubeVideoId;
                        if (youtubeId != null) {
                            if (StringChecks.isBlank(youtubeId)) {
                                youtubeId = null;
                            }
                            if (youtubeId != null) {
                                Intent youTubePlayerIntent = VideoIntents.youTube(startSeconds, youtubeId);
                                // No installed app can handle the YouTube intent, so an error
                                // snackbar is shown instead of launching it.
                                if (youTubePlayerIntent.resolveActivity(originalProductionDetailActivity.getPackageManager()) == null) {
                                    originalProductionDetailActivity.showErrorSnackbar();
                                } else {
                                    Object result;
                                    // A launch that throws is caught and wrapped as a failure
                                    // instead of escaping the callback; any failure then shows the
                                    // same snackbar.
                                    try {
                                        activityResultLauncher.launch(youTubePlayerIntent);
                                        result = UnitValue.INSTANCE;
                                    } catch (Throwable error) {
                                        result = new ResultWrapper.Failure(error);
                                    }
                                    if (ResultWrapper.errorOf(result) != null) {
                                        originalProductionDetailActivity.showErrorSnackbar();
                                    }
                                }
                            }
                        }
                    }
                } else if (effect instanceof OriginalsDetailViewModel.Effect.PlayTrailer) {
                    // Trailers carry only a url, so the episode extras are null and the id and
                    // start position are both 0.
                    String trailerUrl = ((OriginalsDetailViewModel.Effect.PlayTrailer) effect).url;
                    String productionSlug = originalProductionDetailActivity.getIntent().getStringExtra("originals_production_slug");
                    String seriesSlug2 = productionSlug == null ? "" : productionSlug;
                    Intent intent2 = new Intent(originalProductionDetailActivity, OriginalsPlayerActivity.class);
                    intent2.putExtra("originals:video_id", 0L);
                    intent2.putExtra("originals:video_url", trailerUrl);
                    intent2.putExtra("originals:start_seconds", 0);
                    intent2.putExtra("originals:title", (String) null);
                    intent2.putExtra("originals:series_slug", seriesSlug2);
                    intent2.putExtra("originals:episode_slug", (String) null);
                    intent2.putExtra("originals:episode_title", (String) null);
                    intent2.putExtra("originals:series_title", (String) null);
                    activityResultLauncher.launch(intent2);
                } else {
                    // Only PlayVideo, PlayTrailer and OpenEpisode are handled; any other effect
                    // goes to MultiHelper.unreachable and the branch returns null.
                    if (!(effect instanceof OriginalsDetailViewModel.Effect.OpenEpisode)) {
                        MultiHelper.unreachable();
                        return null;
                    }
                    OriginalsDetailViewModel.Effect.OpenEpisode openEpisode = (OriginalsDetailViewModel.Effect.OpenEpisode) effect;
                    String seriesSlug3 = openEpisode.seriesSlug;
                    String episodeSlug = openEpisode.episodeSlug;
                    Intent putExtra = new Intent(originalProductionDetailActivity, OriginalEpisodeDetailActivity.class).putExtra("originals_episode_series_slug", seriesSlug3).putExtra("originals_episode_slug", episodeSlug);
                    putExtra.getClass();
                    activityResultLauncher.launch(putExtra);
                }
                return UnitValue.INSTANCE;
            case 8:
                OriginalsPlayerActivity originalsPlayerActivity = (OriginalsPlayerActivity) this.captured;
                boolean isStart = (Boolean) obj;
                // Acts only when the readiness flag changes, so a repeated value does not restart
                // the animation.
                if (originalsPlayerActivity.isReady != isStart) {
                    originalsPlayerActivity.isReady = isStart;
                    ShimmerBinding shimmerBinding = originalsPlayerActivity.binding;
                    if (shimmerBinding == null) {
                        NullChecks.uninitialized("binding");
                        throw null;
                    }
                    ((AppBarLayout) shimmerBinding.toolbarView).animate().cancel();
                    ShimmerBinding shimmerBinding2 = originalsPlayerActivity.binding;
                    if (shimmerBinding2 == null) {
                        NullChecks.uninitialized("binding");
                        throw null;
                    }
                    ViewPropertyAnimator animator = ((AppBarLayout) shimmerBinding2.toolbarView).animate();
                    float translationY;
                    // True returns the toolbar to offset 0; false moves it up by its own height,
                    // so a 56 px toolbar ends at -56, above its resting place.
                    if (isStart) {
                        translationY = 0.0f;
                    } else {
                        ShimmerBinding shimmerBinding3 = originalsPlayerActivity.binding;
                        if (shimmerBinding3 == null) {
                            NullChecks.uninitialized("binding");
                            throw null;
                        }
                        translationY = -(float) ((AppBarLayout) shimmerBinding3.toolbarView).getHeight();
                    }
                    animator.translationY(translationY).setDuration(250L).start();
                }
                return UnitValue.INSTANCE;
            case 9:
                PaddingValuesHolder paddingValuesHolder = (PaddingValuesHolder) this.captured;
                LayoutScope layoutScope = (LayoutScope) obj;
                layoutScope.name = "padding";
                layoutScope.properties.put(paddingValuesHolder, "paddingValues");
                return UnitValue.INSTANCE;
            case 10:
                ComposeHolder composeHolder = (ComposeHolder) this.captured;
                ValueConsumer consumer = (ValueConsumer) obj;
                UnitValue unit = UnitValue.INSTANCE;
                SnapshotContext.Scope scope = (SnapshotContext.Scope) nullRef;
                // Saves the current snapshot context and its read observer before entering a new
                // one, so the finally block restores them even when the consumer throws.
                SnapshotContext previous = scope.current();
                OneArgFunction<Object, UnitValue> readObserver = previous != null ? previous.readObserver() : null;
                SnapshotContext entered = scope.enter(previous);
                try {
                    consumer.accept(composeHolder.value);
                    return unit;
                } finally {
                    scope.restore(previous, entered, readObserver);
                }
            case 11:
                CameraImageHolder cameraImageHolder = (CameraImageHolder) this.captured;
                Uri uri = (Uri) obj;
                // A null uri leaves the preview as it is.
                if (uri != null) {
                    CameraBinding cameraBinding = cameraImageHolder.binding;
                    cameraBinding.getClass();
                    // Loads the uri into the preview with a 300 ms fade and shows the error
                    // drawable if loading fails.
                    ImageLoadBuilder imageLoadBuilder = new ImageLoadBuilder((ImageView) cameraBinding.previewImage);
                    imageLoadBuilder.setFadeDuration(300);
                    imageLoadBuilder.setErrorDrawable(R.drawable.ic_image_error);
                    UnitValue done = UnitValue.INSTANCE;
                    imageLoadBuilder.load(uri);
                }
                return UnitValue.INSTANCE;
            case 12:
                return PlansComparatorPagerFragment.showPlans((PlansComparatorPagerFragment) this.captured, (List) obj);
            case 13:
                TouchHolder touchHolder = (TouchHolder) this.captured;
                MotionEvent event = (MotionEvent) obj;
                ((TouchListener) touchHolder.current()).invoke(event);
                return UnitValue.INSTANCE;
            case 14:
                CollectionHolder collectionHolder = (CollectionHolder) this.captured;
                CollectionState collectionState = (CollectionState) obj;
                collectionState.getClass();
                CollectionContext collectionContext = collectionHolder.collectionContext;
                if (collectionContext == null) {
                    NullChecks.uninitialized("state");
                    throw null;
                }
                Context context = collectionContext.context;
                String collectionName = collectionState.name;
                int collectionId = collectionState.id;
                CollectionOwnership collectionOwnership = collectionState.ownership;
                CollectionOwnership ownedOwnership = CollectionOwnership.OWNED;
                DialogNavigator dialogNavigator = collectionContext.navigator;
                // Owned collections open the manage dialog, which also needs the slug; any other
                // ownership opens the plain collection dialog by id and name.
                if (collectionOwnership == ownedOwnership) {
                    String collectionSlug = collectionState.slug;
                    dialogNavigator.getClass();
                    DialogNavigator.showManageCollection(collectionName, collectionId, context, collectionSlug);
                } else {
                    dialogNavigator.getClass();
                    DialogNavigator.showCollection(context, collectionId, collectionName);
                }
                return UnitValue.INSTANCE;
            case 15:
                ActionView actionView = (ActionView) this.captured;
                NoArgFunction noArgFunction = (NoArgFunction) obj;
                Handler handler = actionView.getHandler();
                // Runs the function at once when already on the view's handler thread, and
                // otherwise posts it there. Without a handler, getHandler returns null, so the
                // function runs directly only when the calling thread also has no Looper, and is
                // otherwise skipped.
                if ((handler != null ? handler.getLooper() : null) == Looper.myLooper()) {
                    noArgFunction.invoke();
                } else {
                    Handler handler2 = actionView.getHandler();
                    if (handler2 != null) {
                        handler2.post(new InvokeRunnable(noArgFunction, (byte) 2));
                    }
                }
                return UnitValue.INSTANCE;
            case 16:
                ((JobHolder) this.captured).signal.complete(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 17:
                RecomposerHolder recomposerHolder = (RecomposerHolder) this.captured;
                Throwable cause = (Throwable) obj;
                // The effect job's cause is kept inside the cancellation, so whatever reads the
                // shutdown sees why the job ended.
                CancellationException cancellation = CancellationHelper.create("Recomposer effect job completed", cause);
                // Holding stateLock keeps the runner job check and the state change from
                // interleaving with other threads that use the same lock.
                synchronized (recomposerHolder.stateLock) {
                    ChildJob runnerJob = recomposerHolder.runnerJob;
                    // With a runner job present, the state moves to ShuttingDown, the job is
                    // cancelled, any pending continuation is dropped, and a completion callback
                    // finishes the shutdown. Without a runner job, the close cause is stored and
                    // the state goes straight to ShutDown.
                    if (runnerJob != null) {
                        AtomicState stateFlow = recomposerHolder.state;
                        RecomposerHolder.State shuttingDown = RecomposerHolder.State.ShuttingDown;
                        stateFlow.getClass();
                        stateFlow.updateState(null, shuttingDown);
                        runnerJob.cancel(cancellation);
                        recomposerHolder.workContinuation = null;
                        runnerJob.invokeOnCompletion(new CompletionCallback(recomposerHolder, cause, (byte) 5));
                    } else {
                        recomposerHolder.closeCause = cancellation;
                        AtomicState stateFlow2 = recomposerHolder.state;
                        RecomposerHolder.State shutDown = RecomposerHolder.State.ShutDown;
                        stateFlow2.getClass();
                        stateFlow2.updateState(null, shutDown);
                        UnitValue finished = UnitValue.INSTANCE;
                    }
                }
                return UnitValue.INSTANCE;
            case 18:
                DownloadViewModelHolder downloadViewModelHolder = (DownloadViewModelHolder) this.captured;
                // Only a true result shows the success snackbar, starts a DownloadCoroutine with
                // DOWNLOAD_FROM_TOOL and updates the UI state; false does nothing.
                if ((Boolean) obj) {
                    ShimmerBinding downloadBinding = downloadViewModelHolder.binding;
                    downloadBinding.getClass();
                    ConstraintLayout constraintLayout = (ConstraintLayout) downloadBinding.containerView;
                    constraintLayout.getClass();
                    String string = downloadViewModelHolder.getString(R.string.downloaded_success);
                    string.getClass();
                    ViewUtils2.showSnackbar(constraintLayout, string, null, null, null, 30);
                    DownloadViewModel legacyViewModel = downloadViewModelHolder.getViewModel();
                    AnalyticsEvent action = AnalyticsEvent.DOWNLOAD_FROM_TOOL;
                    Launch.start(LayoutAlignment.scopeOf(legacyViewModel), null, null, new DownloadCoroutine(legacyViewModel, action, null), 3);
                    AtomicState uiState = legacyViewModel.uiState;
                    Object value;
                    // Retry until the state update is applied atomically.
                    while (!uiState.compareAndSet(value = uiState.getValue(), DownloadViewModel.UiState.copy((DownloadViewModel.UiState) value, false, null, null, 30))) {
                    }
                }
                return UnitValue.INSTANCE;
            case 19:
                FloatPair floatPair = (FloatPair) this.captured;
                ((Typeface2) obj).getClass();
                // Packs the bits of both floats into one long.
                long packed = (long) FloatToInt.toBits(floatPair.first) << 32 | FloatToInt.toBits(floatPair.second) & 0xffffffffL;
                // The first float fills the high 32 bits and the second the low 32. The mask stops
                // a negative second value, which sign-extends when widened to long, from filling
                // the high half with ones.
                return new PackedValue(packed);
            case 20:
                CallbackHolder callbackHolder = (CallbackHolder) this.captured;
                ContentPayload contentPayload = (ContentPayload) obj;
                Callback callback = callbackHolder.callback;
                // The callback is optional, but onContentHandled runs whether or not a callback is
                // set.
                if (callback != null) {
                    callback.invoke(contentPayload);
                }
                callbackHolder.onContentHandled();
                return UnitValue.INSTANCE;
            case 21:
                CompletionCallback completionCallback = (CompletionCallback) this.captured;
                ResultValue resultValue = (ResultValue) obj;
                resultValue.getClass();
                completionCallback.invoke(resultValue);
                return UnitValue.INSTANCE;
            case 22:
                FragmentInjectTarget fragmentInjectTarget = (FragmentInjectTarget) this.captured;
                ProgressInfo progressInfo = (ProgressInfo) obj;
                // A null progress hides the badge; otherwise the badge is shown, unless the check
                // below hides it again.
                if (progressInfo == null) {
                    visible = false;
                }
                ProgressBinding progressBinding = fragmentInjectTarget.binding;
                progressBinding.getClass();
                ViewUtils2.setVisible((ConstraintLayout) ((ViewBindings) progressBinding.badge).root, visible);
                ProgressBinding progressBinding2 = fragmentInjectTarget.binding;
                if (progressInfo != null) {
                    progressBinding2.getClass();
                    ViewBindings viewBindings = (ViewBindings) progressBinding2.badge;
                    CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) viewBindings.indicator;
                    ConstraintLayout badgeRoot = (ConstraintLayout) viewBindings.root;
                    int max = progressInfo.max;
                    int progress = progressInfo.progress;
                    // Zero max with zero progress counts as nothing to show: max 0 and progress 0
                    // hides the badge, while max 10 and progress 0 shows it with the label 0.
                    if (max == 0 && progress == 0) {
                        badgeRoot.setVisibility(View.GONE);
                    } else {
                        circularProgressIndicator.setMax(max);
                        circularProgressIndicator.setProgress(progress);
                        ((TextView) viewBindings.label).setText(String.valueOf(progress));
                        badgeRoot.setVisibility(View.VISIBLE);
                        // The click listener is attached again on each update, so it always holds
                        // the latest progress info.
                        badgeRoot.setOnClickListener(new ProgressClickListener(progressInfo, (byte) 3));
                    }
                } else {
                    progressBinding2.getClass();
                    ((ConstraintLayout) ((ViewBindings) progressBinding2.badge).root).setVisibility(View.GONE);
                }
                return UnitValue.INSTANCE;
            case 23:
                SearchByImageActivity searchByImageActivity = (SearchByImageActivity) this.captured;
                int filterCount = (Integer) obj;
                TextView textView = searchByImageActivity.filterBadgeView;
                if (textView != null) {
                    // The badge is hidden for zero or negative counts, and counts above 9 read +9:
                    // 3 shows 3, and 12 shows +9.
                    if (filterCount <= 0) {
                        visible = false;
                    }
                    ViewUtils2.setVisible(textView, visible);
                }
                String badgeText = filterCount > 9 ? "+9" : String.valueOf(filterCount);
                TextView textView2 = searchByImageActivity.filterBadgeView;
                if (textView2 != null) {
                    textView2.setText(badgeText);
                }
                return UnitValue.INSTANCE;
            case 24:
                SearchStateHolder searchStateHolder = (SearchStateHolder) this.captured;
                SearchRequest searchRequest = (SearchRequest) obj;
                searchRequest.getClass();
                SearchActivityViewModel searchActivityViewModel = (SearchActivityViewModel) searchStateHolder.state.getValue();
                // The query is set before the mode change and the search call, so the search runs
                // with the new query.
                searchActivityViewModel.setQuery(searchRequest.query, true);
                searchActivityViewModel.setMode(SearchActivityViewModel.SearchViewMode.ShowResults);
                searchActivityViewModel.search();
                return UnitValue.INSTANCE;
            case 25:
                AccessChecker accessChecker = (AccessChecker) this.captured;
                PermissionRequest permissionRequest = (PermissionRequest) obj;
                // The request proceeds only when its code is allowed; otherwise this branch does
                // nothing with it.
                if (accessChecker.isAllowed(permissionRequest.code)) {
                    permissionRequest.proceed();
                }
                return UnitValue.INSTANCE;
            case 26:
                SettingsActivity settingsActivity = (SettingsActivity) this.captured;
                boolean useLightIcons = (Boolean) obj;
                UseImageBottomSheetBinding useImageBottomSheetBinding = settingsActivity.binding;
                useImageBottomSheetBinding.getClass();
                ((SwitchMaterial) useImageBottomSheetBinding.switchView).setOnCheckedChangeListener(null);
                UseImageBottomSheetBinding useImageBottomSheetBinding2 = settingsActivity.binding;
                useImageBottomSheetBinding2.getClass();
                ((SwitchMaterial) useImageBottomSheetBinding2.switchView).setChecked(useLightIcons);
                UseImageBottomSheetBinding useImageBottomSheetBinding3 = settingsActivity.binding;
                useImageBottomSheetBinding3.getClass();
                ((SwitchMaterial) useImageBottomSheetBinding3.switchView).setOnCheckedChangeListener(new CheckedChangeListener(settingsActivity, (byte) 4));
                return UnitValue.INSTANCE;
            case 27:
                ShareMediaBottomSheetDialogFragment shareMediaBottomSheetDialogFragment = (ShareMediaBottomSheetDialogFragment) this.captured;
                ShareDestination shareDestination = (ShareDestination) obj;
                shareDestination.getClass();
                shareMediaBottomSheetDialogFragment.onDestinationSelected(shareDestination);
                return UnitValue.INSTANCE;
            case 28:
                return ((ImageLoadTarget) this.captured).withSource(ImageLoader2.wrap(((ImageLoadRequest) obj).source));
            default:
                SsoAuthWebViewActivity ssoAuthWebViewActivity = (SsoAuthWebViewActivity) this.captured;
                AuthToken authToken = (AuthToken) obj;
                Set<String> allowedHosts = SsoAuthWebViewActivity.ALLOWED_HOSTS;
                // A null token leaves the activity open with no result set. A token sets RESULT_OK
                // with both tokens and the expiry, using 0 when no expiry is given, and then
                // finishes the activity.
                if (authToken != null) {
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("extra_access_token", authToken.accessToken);
                    resultIntent.putExtra("extra_refresh_token", authToken.refreshToken);
                    Integer expiresIn = authToken.expiresIn;
                    resultIntent.putExtra("extra_expires_in", expiresIn != null ? expiresIn.intValue() : 0);
                    ssoAuthWebViewActivity.setResult(Activity.RESULT_OK, resultIntent);
                    ssoAuthWebViewActivity.finish();
                }
                return UnitValue.INSTANCE;
        }
    }
}

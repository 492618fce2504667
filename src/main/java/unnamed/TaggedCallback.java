/*
 * Adapts one target object to many callback interfaces. Each interface method casts the stored
 * target to the type it needs. The tag changes behaviour only in accept, resolve, handleBundle,
 * onActivityResult and onMenuItemClick, which switch on it. A caller must pair tag and target with
 * the interface the instance is called through, since a mismatched target fails with a
 * ClassCastException at call time. The handlers cover navigation menu selection, chip and menu
 * filters, activity and fragment results, player controls, window insets, camera images, database
 * creation and several library hooks.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.media3.common.util.Consumer;
import androidx.media3.transformer.PacketConsumerToFrameProcessorAdapter;
import androidx.media3.ui.PlayerView;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.login.presentation.ui.LoginScreenFragment;
import com.daltarel.freepik.features.mycreations.presentation.ui.VideoPlayerFullScreenActivity;
import com.daltarel.freepik.features.originals.presentation.ui.OriginalEpisodeDetailActivity;
import com.daltarel.freepik.features.originals.presentation.ui.OriginalEpisodeDetailFragmentViewModel;
import com.daltarel.freepik.features.originals.presentation.ui.OriginalProductionDetailActivity;
import com.daltarel.freepik.features.originals.presentation.ui.OriginalsDetailViewModel;
import com.daltarel.freepik.features.trash.presentation.ui.TrashActivity;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient;
import com.google.firebase.inappmessaging.internal.RateLimiterClient;
import com.google.firebase.inappmessaging.internal.injection.modules.ProgrammaticContextualTriggerFlowableModule;
import com.google.firebase.inappmessaging.internal.injection.modules.TransportClientModule;

import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.replay.ReplayIntegration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.ScheduledExecutorService;
import kotlin.Unit;

public final class TaggedCallback
        implements IoTask.Call, ResultFutures.Resolver, NavigationBar.ItemSelectedListener,
        com.google.common.collect.x.b, BundleCallback,
        ResultCallback, ControlsView.VisibilityListener, PlayerView.ControllerVisibilityListener, Consumer,
        MenuPopupController.MenuItemClickListener,
        SubscribeAction, Consumer3, ScopeConfigurator.Callback, StateListener, ValueSupplier,
        ChipGroup.d, MetricsLoggerClient.EngagementMetricsLoggerInterface, Toolbar.OnMenuItemClickListener,
        InsetsDispatcher.Listener, PlayerView.FullscreenButtonClickListener, DatabaseOpenHelper.Factory,
        CameraImageReader.OnImageAvailableListener,
        io.sentry.util.h.a, ApplyCallback {

    /**
     * Read only by the methods that switch on it; all other methods ignore it.
     */
    public final byte tag;
    /**
     * Each interface method casts this to a different type, so its runtime type decides which
     * methods may safely be called.
     */
    public final Object target;

    public TaggedCallback(Object target, byte tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public void applyPending() {
        ScreenFlashHolder flashHolder = ((ScreenFlashHolder) this.target);
        // The null check and completePending run together under the holder's lock.
        synchronized (flashHolder.lock) {
            // A missing pending listener is only logged, and completePending still runs
            // afterwards.
            if (flashHolder.pendingListener == null) {
                Logger3.log("ScreenFlashWrapper", "apply: pendingListener is null!");
            }
            flashHolder.completePending();
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public void accept(Object t) {
        byte tag = this.tag;
        Object target = this.target;
        // Tag 10 passes the argument to the packet adapter as an Exception. Every other tag hands
        // it to the rate limiter client as a Throwable.
        switch (tag) {
            case 10:
                PacketConsumerToFrameProcessorAdapter.b(
                        (PacketConsumerToFrameProcessorAdapter) target, (Exception) t);
                return;
            default:
                RateLimiterClient.c((RateLimiterClient) target, (Throwable) t);
                return;
        }
    }

    @Override
    public Object b(Object obj, Object obj2) {
        // The target must be an instance of y, not merely of z, or this cast fails.
        com.google.common.collect.z multimap =
                (com.google.common.collect.y) (com.google.common.collect.z) target;
        // obj2 must be a List. The result is obj2 transformed by the s object built from the
        // multimap's f field and obj.
        return ListTransforms.transform(
                (List<?>) obj2,
                new com.google.common.collect.s(multimap.f, obj));
    }

    @Override
    public void onStateChanged(TrackedItem info) {
        SessionTracker tracker = (SessionTracker) this.target;
        // The optional item callback sees every state change before any completion logic runs.
        ItemCallback itemCallback = tracker.callback;
        if (itemCallback != null) {
            itemCallback.onItem(info);
        }
        SessionTracker.PendingState pendingState = tracker.pendingState;
        TrackerSettings settings = tracker.settings;
        // With a target set, the tracker finishes here. When waitForAll is on, it finishes only
        // once no item is both uncompleted and without a result.
        if (settings.target != null) {
            if (settings.waitForAll) {
                // Wait until every tracked item has completed or produced a result.
                ListIterator listIterator = tracker.items.listIterator();
                while (listIterator.hasNext()) {
                    TrackedItem item = (TrackedItem) listIterator.next();
                    // One still-pending item ends the scan early and leaves finishing to a later
                    // state change.
                    if (!item.completed && item.result == null) {
                        return;
                    }
                }
            }
            tracker.finish();
            return;
        }
        // Without a target, an active pending state restarts the tracker with its stored value. An
        // inactive one does nothing.
        if (pendingState.active) {
            tracker.restart(pendingState.value, null);
        }
    }

    @Override
    public DatabaseOpenHelper createDatabase(DatabaseOpenHelper.Configuration configuration) {
        Context context = (Context) this.target;
        String name = configuration.name;
        DatabaseOpenHelper.Callback callback = configuration.callback;
        // Throws if the configuration carries no callback.
        callback.getClass();
        // A null or empty name goes to ContinuationErrors.fail before any helper is created.
        if (name == null || name.length() == 0) {
            ContinuationErrors.fail("Must set a non-null database name to a configuration that uses the no backup directory.");
            return null;
        }
        PlatformOpenHelper openHelper = new PlatformOpenHelper(context, name, callback, true, true);
        // Callers receive the d object built around the platform helper, not the helper itself.
        io.sentry.android.sqlite.d sentryHelper = new io.sentry.android.sqlite.d(openHelper);
        return sentryHelper;
    }

    @Override
    public void applyConfig(SentryScope scope) {
        ReplayIntegration.d config = (ReplayIntegration.d) this.target;
        int replayState = ReplayIntegration.p_2;
        scope.getClass();
        scope.setLastEventId(config.c);
    }

    @Override
    public Object resolve() {
        byte tag = this.tag;
        Object target = this.target;
        // Tag 20 runs the work handle's runner and resolves to null. Any other tag resolves to the
        // value provider's computed value.
        switch (tag) {
            case 20:
                ((WorkHandle) target).runner.run();
                return null;
            default:
                return ((ValueProvider) target).compute();
        }
    }

    @Override
    public boolean selectDestination(MenuItem menuItem) {
        NavigationController navController = (HostNavigationController) this.target;
        menuItem.getClass();
        NavigationState navState = navController.state;
        Destination currentDestination = navState.currentDestination();
        // Throws if there is no current destination, and the next check throws if that destination
        // has no parent graph.
        currentDestination.getClass();
        DestinationGraph parentGraph = currentDestination.parent;
        parentGraph.getClass();
        int enterAnim;
        int exitAnim;
        int popEnterAnim;
        int popExitAnim;
        // Items that lead to an activity target use view-animation resources. All other
        // destinations use animator resources with the same names.
        if (parentGraph.findNode(menuItem.getItemId()) instanceof ActivityNavigation.Target) {
            enterAnim = R.anim.nav_default_enter_anim;
            exitAnim = R.anim.nav_default_exit_anim;
            popEnterAnim = R.anim.nav_default_pop_enter_anim;
            popExitAnim = R.anim.nav_default_pop_exit_anim;
        } else {
            enterAnim = R.animator.nav_default_enter_anim;
            exitAnim = R.animator.nav_default_exit_anim;
            popEnterAnim = R.animator.nav_default_pop_enter_anim;
            popExitAnim = R.animator.nav_default_pop_exit_anim;
        }
        int popUpToId;
        boolean popUpFlag;
        // Menu items without a category pop up to the graph's start destination.
        if ((menuItem.getOrder() & 0x30000) == 0) {
            int graphStability = DestinationGraph.stability;
            popUpToId = DestinationGraph.Companion.findStartDestination(navState.graph()).identity.id;
            popUpFlag = true;
        } else {
            // For example, an order of 0x10000 masks to nonzero, so navigation sets no pop target.
            // An order of 5 masks to 0 and pops to the start destination.
            popUpToId = -1;
            popUpFlag = false;
        }
        NavigationOptions options = new NavigationOptions(true, true, popUpToId, false, popUpFlag,
                enterAnim, exitAnim, popEnterAnim, popExitAnim);
        try {
            navController.navigate(menuItem.getItemId(), options);
            Destination newDestination = navState.currentDestination();
            // Success means the destination reached after navigate matches the item id. Landing
            // anywhere else returns false.
            return newDestination != null && DestinationMatcher.matches(menuItem.getItemId(), newDestination);
        } catch (IllegalArgumentException e) {
            int destinationStability = Destination.stability;
            Context context = navController.context;
            int itemId = menuItem.getItemId();
            String idName;
            // Small ids are not resource ids, so they are printed as numbers.
            if (itemId <= 16777215) {
                idName = String.valueOf(itemId);
            } else {
                try {
                    idName = context.getResources().getResourceName(itemId);
                    idName.getClass();
                } catch (Resources.NotFoundException notFound) {
                    idName = String.valueOf(itemId);
                }
            }
            Log.i("NavigationUI",
                    "Ignoring onNavDestinationSelected for MenuItem " + idName
                    + " as it cannot be found from the current destination " + navState.currentDestination(), e);
            return false;
        }
    }

    @Override
    public void h(ChipGroup chipGroup, ArrayList checkedIds) {
        FilterSheet filterSheet = (FilterSheet) this.target;
        FilterOption selectedOption = null;
        // Only the first checked id matters. With nothing checked, the selection is cleared to
        // null.
        Integer checkedId = (Integer) CollectionUtils.firstOrNull(checkedIds);
        if (checkedId != null) {
            Chip chip = (Chip) chipGroup.findViewById(checkedId.intValue());
            Object tag;
            if (chip != null) {
                tag = chip.getTag();
            } else {
                tag = null;
            }
            // A chip that is missing, or whose tag is not a FilterOption, also clears the
            // selection.
            if (tag instanceof FilterOption) {
                selectedOption = (FilterOption) tag;
            }
        }
        filterSheet.selectedOption = selectedOption;
    }

    @Override
    public Object i() {
        return ((SentryAndroidOptions) this.target).getExecutorService();
    }

    @Override
    public Object loadResult() throws IOException {
        LoadSession loadSession = (LoadSession) this.target;
        // If advance throws IOException, it propagates and finish is skipped. Otherwise finish
        // runs whether or not the reader advanced.
        boolean advanced = loadSession.reader.advance();
        loadSession.finish();
        // The boxed flag reports whether the reader advanced.
        return Boolean.valueOf(advanced);
    }

    @Override
    public Object fetch(ResultFutures.Completer completer) {
        StreamRequest streamRequest = (StreamRequest) this.target;
        ScheduledExecutorService executor = SharedExecutors.get();
        // The request and completer are both handed to this runnable, tagged 19, so fetch itself
        // returns at once.
        DispatchRunnable7 dispatchRunnable = new DispatchRunnable7(streamRequest, completer, (byte) 19);
        ((ScheduledHandlerExecutor) executor).execute(dispatchRunnable);
        // The string pairs the request with the current uptime in milliseconds. For example, a
        // request printing as "req" at uptime 5000 gives "req [fetch@5000]".
        return streamRequest + " [fetch@" + SystemClock.uptimeMillis() + "]";
    }

    @Override
    public void logEvent(byte[] bArr) {
        // The raw event bytes are passed through unchanged, with the target as the first argument.
        TransportClientModule.a((TypedMarker) this.target, bArr);
    }

    @Override
    public void onImageAvailable(CameraImageReader cameraImageReader) {
        ImageForwarder imageForwarder = (ImageForwarder) this.target;
        try {
            androidx.camera.core.c image = cameraImageReader.acquireLatestImage();
            // A null image is skipped, so the sink receives only real images.
            if (image != null) {
                imageForwarder.sink.deliver(image);
            }
        } catch (IllegalStateException e) {
            if (Logger3.isLoggable(6, "CXCP")) {
                io.sentry.android.core.c1.c("CXCP", "Failed to acquire latest image");
            }
        }
    }

    @Override
    public void handleBundle(Bundle bundle, String key) {
        byte tag = this.tag;
        Object target = this.target;
        // Tag 4 maps the whole bundle into one view model action. Every other tag reads
        // conversation keys from it.
        switch (tag) {
            case 4: {
                ResultHostFragment resultHostFragment = (ResultHostFragment) target;
                bundle.getClass();
                resultHostFragment.getViewModel().dispatch(
                        new ResultHostViewModel.Action.BundleReceived(BundleMapper.fromBundle(bundle)));
                return;
            }
            default: {
                PreloadHost preloadHost = (PreloadHost) target;
                bundle.getClass();
                String string = bundle.getString("deleted_conversation_id");
                boolean z = bundle.getBoolean("new_edition", false);
                // Keys are checked in order: new_edition first, then a deleted conversation id,
                // then a selected conversation id. Only the first one present is acted on, and a
                // bundle with none does nothing.
                if (z) {
                    preloadHost.getViewModel().onEvent(ConversationsViewModel.Event.NewEdition.INSTANCE);
                    preloadHost.onNewEdition();
                    return;
                }
                if (string != null) {
                    preloadHost.getViewModel().onEvent(new ConversationsViewModel.Event.ConversationDeleted(string));
                    return;
                }
                String string2 = bundle.getString("conversation_id");
                if (string2 != null) {
                    preloadHost.getViewModel().onEvent(new ConversationsViewModel.Event.ConversationSelected(string2));
                    return;
                }
                return;
            }
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        byte tag = this.tag;
        Object target = this.target;
        boolean z = false;
        switch (tag) {
            case 5: {
                CollectionScreen collectionScreen = (CollectionScreen) target;
                ResultData result = (ResultData) obj;
                result.getClass();
                // Only an OK result whose intent carries a true needs_update extra triggers a
                // reload. Other result codes and missing intents leave the screen as it is.
                if (result.resultCode == Activity.RESULT_OK) {
                    Intent intent = result.data;
                    if (intent != null) {
                        z = intent.getBooleanExtra("freepik:needs_update", false);
                    }
                    if (z) {
                        collectionScreen.getViewModel().onEvent(CollectionViewModel.Event.Reload.INSTANCE);
                        return;
                    }
                    return;
                }
                return;
            }
            case 7: {
                OriginalEpisodeDetailActivity originalEpisodeDetailActivity = (OriginalEpisodeDetailActivity) target;
                ResultData result = (ResultData) obj;
                int episodeStability = OriginalEpisodeDetailActivity.stability;
                result.getClass();
                Integer position = null;
                Intent intent = result.data;
                if (intent != null) {
                    // -1 marks a missing extra, and any negative value becomes null, meaning no
                    // position came back. For example, 90 is passed on as 90, while an absent
                    // extra gives -1 and then null.
                    Integer positionSeconds = Integer.valueOf(intent.getIntExtra("originals:result_position_seconds", -1));
                    int seconds = positionSeconds.intValue();
                    position = positionSeconds;
                    if (seconds < 0) {
                        position = null;
                    }
                }
                ((OriginalEpisodeDetailFragmentViewModel) originalEpisodeDetailActivity.viewModel.getValue())
                        .onEvent(new OriginalEpisodeDetailFragmentViewModel.UiEvents.PositionReturned(position));
                return;
            }
            case 8: {
                OriginalProductionDetailActivity originalProductionDetailActivity = (OriginalProductionDetailActivity) target;
                ResultData result = (ResultData) obj;
                int productionStability = OriginalProductionDetailActivity.stability;
                // Any result, OK or not, triggers a retry on the detail view model.
                result.getClass();
                ((OriginalsDetailViewModel) originalProductionDetailActivity.viewModel.getValue())
                        .onEvent(OriginalsDetailViewModel.Event.Retry.INSTANCE);
                return;
            }
            // Every other tag treats the result as a picked screenshot Uri. A null Uri does
            // nothing.
            default: {
                io.sentry.android.core.g1 screenshotPick = (io.sentry.android.core.g1) target;
                Uri uri = (Uri) obj;
                if (uri != null) {
                    io.sentry.android.core.h1 imageUrlResolver = screenshotPick.a;
                    CacheContext cacheContext = screenshotPick.b;
                    TextView button = screenshotPick.c;
                    FeedbackFormOptions formOptions = imageUrlResolver.d;
                    ContentResolver contentResolver = imageUrlResolver.getContext().getContentResolver();
                    long attachmentSize;
                    // A null or empty cursor, a missing _size column, or a null size value all
                    // leave the size at -1.
                    try (Cursor cursor = contentResolver.query(uri, null, null, null, null)) {
                        attachmentSize = -1L;
                        if (cursor != null && cursor.moveToFirst()) {
                            int sizeColumnIndex = cursor.getColumnIndex("_size");
                            if (sizeColumnIndex != -1 && !cursor.isNull(sizeColumnIndex)) {
                                attachmentSize = cursor.getLong(sizeColumnIndex);
                            }
                        }
                    } catch (Throwable th) {
                        io.sentry.config.b.e(th);
                        cacheContext.getLogger().e(LogLevel2.WARNING, "Unable to determine the size of the selected screenshot, the attachment size limit is applied when the feedback is captured.", th);
                        attachmentSize = -1L;
                    }
                    // A size of -1 passes whenever the limit is not negative. For example, with a
                    // limit of 1000, a 1500-byte file is dropped with a toast and a 1000-byte one
                    // is kept.
                    if (attachmentSize > cacheContext.getMaxAttachmentSize()) {
                        cacheContext.getLogger().b(LogLevel2.WARNING, "Selected screenshot is larger than the maxAttachmentSize of %d bytes, dropping it.", cacheContext.getMaxAttachmentSize());
                        Context context = imageUrlResolver.getContext();
                        formOptions.getClass();
                        Toast.makeText(context, "Screenshot is too large", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Only an accepted screenshot is stored and has its button relabelled.
                    imageUrlResolver.h = uri;
                    formOptions.getClass();
                    button.setText("Remove screenshot");
                    return;
                }
                return;
            }
        }
    }

    @Override
    public void onFullscreenButtonClick(boolean z) {
        VideoPlayerFullScreenActivity videoPlayerFullScreenActivity = (VideoPlayerFullScreenActivity) this.target;
        VideoPlayerBinding binding = videoPlayerFullScreenActivity.binding;
        // Whatever the requested state, the button is set back to fullscreen and the activity
        // closes. A null binding throws instead.
        if (binding != null) {
            binding.playerView.setFullscreenButtonState(true);
            videoPlayerFullScreenActivity.finish();
        } else {
            KotlinChecks.throwUninitialized("binding");
            throw null;
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        AiContentFilter aiFilter;
        byte tag = this.tag;
        Object target = this.target;
        switch (tag) {
            case 11: {
                SelectionHandler callback = ((AiFilterMenu) target).onSelected;
                int itemId = menuItem.getItemId();
                // Tag 11 maps ai_exclude to Excluded, ai_only to Only and any other item to null.
                // The callback receives that value, and the click always counts as handled.
                if (itemId == R.id.ai_exclude) {
                    aiFilter = AiContentFilter.Excluded;
                } else {
                    aiFilter = itemId == R.id.ai_only ? AiContentFilter.Only : null;
                }
                callback.invoke(aiFilter);
                return true;
            }
            default: {
                int trashStability = TrashActivity.stability;
                // Only the empty-trash item is handled here. Its event reaches the view model only
                // if the fragment found for "TrashFragment" is a TrashFragment, but the method
                // returns true either way.
                if (menuItem.getItemId() == R.id.action_empty_trash) {
                    Fragment fragment = ((TrashActivity) target).getSupportFragmentManager().F("TrashFragment");
                    if (fragment instanceof TrashFragment) {
                        ((TrashFragment) fragment).getViewModel().onEvent(TrashFragmentViewModel.Event.EmptyTrash.INSTANCE);
                    }
                    return true;
                }
                // Returning false leaves other menu items for other handlers.
                return false;
            }
        }
    }

    @Override
    public void onVisibilityChanged(int i) {
        OriginalsPlayerControls originalsPlayerControls = (OriginalsPlayerControls) this.target;
        boolean z = true;
        // Only 0 (View.VISIBLE) counts as visible. Any other value, such as 8 for View.GONE, is
        // treated as hidden.
        if (i != 0) {
            z = false;
        }
        if (z) {
            // Showing animates the bar in and schedules a hide. Hiding cancels the pending hide
            // job if there is one.
            originalsPlayerControls.animateControlsBar(true, null);
            originalsPlayerControls.scheduleHide();
        } else {
            TimeUnits hideJob = originalsPlayerControls.hideJob;
            if (hideJob != null) {
                hideJob.cancel(null);
            }
        }
        // The listener fires only when visibility differs from the last reported value, so
        // repeated calls with the same state are collapsed.
        if (KotlinChecks.areEqual(originalsPlayerControls.lastVisible, Boolean.valueOf(z))) {
            return;
        }
        originalsPlayerControls.lastVisible = Boolean.valueOf(z);
        originalsPlayerControls.onVisibilityChanged.invoke(Boolean.valueOf(z));
    }

    @Override
    public InsetsSnapshot applyInsets(View view, InsetsSnapshot windowInsets) {
        LoginScreenFragment loginScreenFragment = (LoginScreenFragment) this.target;
        view.getClass();
        Insets2 insets2 = windowInsets.impl.getInsets(519);
        insets2.getClass();
        LoginBinding binding = loginScreenFragment.binding;
        binding.getClass();
        View contentView = binding.contentView;
        int bottom = insets2.bottom;
        // Both views keep their left, top and right padding and take the inset's bottom as bottom
        // padding. For example, a 48-pixel inset gives 48 pixels of bottom padding on each.
        contentView.setPadding(contentView.getPaddingLeft(), contentView.getPaddingTop(), contentView.getPaddingRight(), bottom);
        LoginBinding binding2 = loginScreenFragment.binding;
        binding2.getClass();
        View bottomView = binding2.bottomView;
        bottomView.setPadding(bottomView.getPaddingLeft(), bottomView.getPaddingTop(), bottomView.getPaddingRight(), bottom);
        return InsetsSnapshot.CONSUMED;
    }

    @Override
    public void subscribe(Emitter emitter) {
        ProgrammaticContextualTriggerFlowableModule.b(
                (ProgrammaticContextualTriggerFlowableModule) this.target, (FlowableCreator.BaseEmitter) emitter);
    }
}

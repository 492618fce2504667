/*
 * Implements many single-method callback interfaces in one class that holds two captured objects
 * and a kind byte. Each interface method casts first and second to the types it needs and forwards
 * them, with the call's own argument, to a method elsewhere. apply, invoke(Object),
 * onMenuItemClick and run branch on kind; the remaining methods ignore it. The larger pieces of
 * logic are loadEventsWithMetadata, which gathers a batch of stored events across priorities and
 * attaches their metadata rows, and the body-read branch of run.
 */
package unnamed;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;
import androidx.media3.common.FlagSet;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.video.FrameProcessor;
import androidx.media3.common.video.SyncFenceWrapper;
import androidx.media3.effect.BitmapToHardwareBufferProcessor;
import androidx.media3.effect.DefaultGlFrameProcessor;
import androidx.media3.effect.HardwareBufferFrame;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.MediaLoadData;

import com.daltarel.freepik.core.platform.views.RoundedCornerLayout;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;
import com.google.firebase.inappmessaging.internal.ImpressionStorageClient;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.inappmessaging.internal.InstallationIdResult;
import com.google.firebase.inappmessaging.internal.RateLimitProto;
import com.google.firebase.inappmessaging.internal.RateLimiterClient;
import com.google.firebase.inappmessaging.model.RateLimit;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.Channel;
import java.nio.channels.ReadableByteChannel;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.Executor;

/** Callback whose behaviour is selected by {@code kind}; {@code first} and {@code second} are its captured values. */
public final class DispatchingCallback implements HardwareBufferFrame.ReleaseCallback, MenuPopupController.MenuItemClickListener, com.google.android.material.tabs.c.b, OnFailureListener, ListenerSet.Event, ListenerSet.IterationFinishedEvent, Consumer, ConsentUpdateListener, ThrowingFunction, org.chromium.net.impl.j.a, SqliteEventStore.DatabaseFunction, Callbacks.Action, Function3 {

    /**
     * Selects the branch in the branching methods; a value that matches no case takes each
     * method's default branch, so kind must be paired with first and second of the matching types,
     * or the casts throw ClassCastException.
     */
    public final byte kind;
    public final Object first;
    public final Object second;

    public DispatchingCallback(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void accept(Object value) {
        // Ignores kind: first must be an Executor, second a FrameProcessor.Listener and value a
        // VideoFrameProcessingException.
        DefaultGlFrameProcessor.Factory.a((Executor) first, (FrameProcessor.Listener) second, (VideoFrameProcessingException) value);
    }

    @Override
    public Object apply(Object value) {
        // Kinds 11, 12 and 14 forward to in-app messaging helpers; any other kind runs the
        // event-store query, with first as the store, second as the transport context and value as
        // the database.
        switch (kind) {
            case 11:
                return ImpressionStorageClient.b((ImpressionStorageClient) first, (HashSet) second, (CampaignsResponse) value);
            case 12:
                return InAppMessageStreamManager.E((InAppMessageStreamManager) first, (CampaignsResponse) second, (InstallationIdResult) value);
            case 14:
                return RateLimiterClient.f((RateLimitProto.RateLimit) first, (RateLimit) second, (RateLimitProto.Counter) value);
            default:
                return loadEventsWithMetadata((SqliteEventStore) first, (TransportContext) second, (SQLiteDatabase) value);
        }
    }

    /** Loads events for the context, tops up with other priorities, then attaches their stored metadata. */
    private static List<PersistedEvent> loadEventsWithMetadata(SqliteEventStore eventStore, TransportContext context, SQLiteDatabase db) {
        // The batch size caps the total: events of the context's own priority are loaded first,
        // then the other priorities in enum order fill whatever room is left.
        EventStoreConfig config = eventStore.config;
        List<PersistedEvent> events = eventStore.loadEvents(db, context, config.getLoadBatchSize());
        Priority[] priorities = Priority.values();
        int priorityCount = priorities.length;

        for (int index = 0; index < priorityCount; ++index) {
            Priority priority = priorities[index];
            if (priority != context.priority) {
                // Example: batch size 100 with 70 events loaded so far gives difference 30, so the
                // next priority adds at most 30; once the list holds 100 the loop breaks. The
                // context's own priority is skipped because it was loaded above.
                int difference = config.getLoadBatchSize() - events.size();
                if (difference <= 0) {
                    break;
                }

                events.addAll(eventStore.loadEvents(db, context.withPriority(priority), difference));
            }
        }

        Map<Long, Set<SqliteEventStore.Metadata>> tagsByEventId = new HashMap<>();
        // Builds an IN clause from the event ids, comma separated, e.g. ids 3, 8 and 9 give
        // event_id IN (3,8,9); with no events the text is event_id IN () and is passed to the
        // query as is.
        StringBuilder eventIdsWhereStatement = new StringBuilder("event_id IN (");

        for (int i = 0; i < events.size(); ++i) {
            eventIdsWhereStatement.append(((PersistedEvent) events.get(i)).getId());
            if (i < events.size() - 1) {
                eventIdsWhereStatement.append(',');
            }
        }

        eventIdsWhereStatement.append(')');
        // Rows are grouped by event_id into sets of name/value metadata, and a set is created on
        // the first row seen for each id.
        Cursor cursor = db.query("event_metadata", new String[]{"event_id", "name", "value"}, eventIdsWhereStatement.toString(), null, null, null, null);

        try {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                Set<SqliteEventStore.Metadata> tagsForEventId = (Set) tagsByEventId.get(eventId);
                if (tagsForEventId == null) {
                    tagsForEventId = new HashSet<>();
                    tagsByEventId.put(eventId, tagsForEventId);
                }

                tagsForEventId.add(new SqliteEventStore.Metadata(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            // Closing in finally releases the cursor even if reading a row throws.
            cursor.close();
        }

        // Events with no metadata rows keep their original object; every other event is replaced
        // in place with a StoredEvent that has the same id and target and a record rebuilt with
        // each of its tags added.
        for (ListIterator<PersistedEvent> eventIterator = events.listIterator(); eventIterator.hasNext(); ) {
            PersistedEvent event = (PersistedEvent) eventIterator.next();
            if (!tagsByEventId.containsKey(event.getId())) {
                continue;
            }

            EventRecord.Builder builder = event.getRecord().toBuilder();
            Iterator<SqliteEventStore.Metadata> metadataIterator = ((Set) tagsByEventId.get(event.getId())).iterator();

            while (metadataIterator.hasNext()) {
                SqliteEventStore.Metadata tag = (SqliteEventStore.Metadata) metadataIterator.next();
                builder.addMetadata(tag.name, tag.value);
            }

            long eventId = event.getId();
            EventTarget target = event.getTarget();
            EventRecord record = builder.build();
            // The ListIterator's set swaps the current element during the walk, which indexed
            // replacement inside a for-each could not do.
            eventIterator.set(new StoredEvent(eventId, target, record));
        }

        return events;
    }

    @Override
    public void invoke(Object value) {
        // Kinds 4, 6 and 7 pass the event time, the payload in second and the listener to
        // DefaultAnalyticsCollector methods; any other kind takes the MediaLoadData form.
        switch (kind) {
            case 4:
                DefaultAnalyticsCollector.H((AnalyticsListener.EventTime) first, (PlaybackParameters) second, (AnalyticsListener) value);
                break;
            case 6:
                DefaultAnalyticsCollector.S((AnalyticsListener.EventTime) first, (PlaybackException) second, (AnalyticsListener) value);
                break;
            case 7:
                DefaultAnalyticsCollector.L((AnalyticsListener.EventTime) first, (List) second, (AnalyticsListener) value);
                break;
            default:
                DefaultAnalyticsCollector.q0((AnalyticsListener.EventTime) first, (MediaLoadData) second, (AnalyticsListener) value);
        }

    }

    @Override
    public void k(TabLayout.f tab, int position) {
        // Ignores kind: first is the owning ViewModelOwner and second the list of TabItems indexed
        // by tab position; a custom view is inflated, filled with that item's title and icon, and
        // passed to the tab with the item's id.
        ViewModelOwner view = (ViewModelOwner) first;
        List items = (List) second;
        LayoutInflater inflater = LayoutInflater.from(view.requireContext());
        SearchFieldHolder binding = view.binding;
        // getClass here acts only as a null check, throwing before inflation if the binding is
        // absent.
        binding.getClass();
        SamplingInput rootView = SamplingInput.inflate(inflater, (TabLayout) binding.tabLayout);
        ((TextView) rootView.title).setText(view.getString(((ViewModelOwner.TabItem) items.get(position)).titleRes));
        ImageView icon = (ImageView) rootView.icon;
        icon.setImageResource(((ViewModelOwner.TabItem) items.get(position)).iconRes);
        icon.setVisibility(View.VISIBLE);
        tab.a((RoundedCornerLayout) rootView.root);
        tab.a = ((ViewModelOwner.TabItem) items.get(position)).id;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        ConsentFormManager inAppMessagingSdkManager = (ConsentFormManager) first;
        ConsentFormCallback consentInfo = (ConsentFormCallback) second;
        // Ignores kind; the form load runs only when the consent information reports that a form
        // is available, and otherwise this success callback does nothing.
        if (inAppMessagingSdkManager.consentInformation.isConsentFormAvailable()) {
            Activity activity = inAppMessagingSdkManager.activity;
            TabConfigurator callback = new TabConfigurator(inAppMessagingSdkManager, consentInfo, (byte) 22);
            BindingFailures fallback = new BindingFailures((byte) 18);
            com.google.android.gms.internal.consent_sdk.zza consentInformation = com.google.android.gms.internal.consent_sdk.zza.zza(activity);
            ((Queue) consentInformation.zzd().zzb.get()).add(System.currentTimeMillis());
            consentInformation.zzc().zzb(callback, fallback, false);
        }
    }

    @Override
    public void onFailure(Exception exception) {
        // Ignores kind; first is the sign-in controller and second its cancellation signal,
        // forwarded with the failure.
        CredentialProviderBeginSignInController.$r8$lambda$X7C_ZlfIYxWiFWlSmjScArT1Nl0((CredentialProviderBeginSignInController) first, (CancellationSignal) second, exception);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Every branch returns true, so the click is always reported as handled. Kind 1 passes the
        // item id and state to the presenter's onItemSelected; kind 18 and the default branch look
        // up the item id in a list of collection ids.
        switch (kind) {
            case 1: {
                CollectionMenuPresenter presenter = (CollectionMenuPresenter) first;
                CollectionState model = (CollectionState) second;
                item.getClass();
                presenter.onItemSelected.invoke(item.getItemId(), model);
                return true;
            }
            case 18: {
                List collectionIds = (List) first;
                OneArgFunction onEntrySelected = (OneArgFunction) second;
                String selectedCollectionId = (String) CollectionUtils2.getOrNull(item.getItemId(), collectionIds);
                // A null lookup result skips the callback, yet the click is still reported as
                // handled.
                if (selectedCollectionId != null) {
                    onEntrySelected.invoke(selectedCollectionId);
                }
                return true;
            }
            default: {
                List collectionIds = (List) first;
                PreloadHost owner = (PreloadHost) second;
                String selectedCollectionId = (String) CollectionUtils2.getOrNull(item.getItemId(), collectionIds);
                if (selectedCollectionId != null) {
                    // Same lookup as kind 18, but the selected id goes to the host's view model as
                    // an OptionSelected action.
                    owner.getViewModel().dispatch(new CanvasComposerDependencies.Action.OptionSelected(selectedCollectionId));
                }
                return true;
            }
        }
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        // Ignores kind; first is a mutable boolean shared across calls that keeps the last
        // visibility seen, and second is the host whose input field may lose focus.
        BooleanRef imeVisible = (BooleanRef) first;
        PreloadHost host = (PreloadHost) second;
        view.getClass();
        // 8 is the inset type checked for visibility.
        boolean newImeVisible = insets.impl.isVisible(8);
        // Focus is cleared only on a change from visible to hidden, e.g. true then false; repeated
        // hidden or visible callbacks leave focus alone.
        if (imeVisible.element && !newImeVisible) {
            PickerBindingHolder inputLayoutBinding = host.inputBinding;
            inputLayoutBinding.getClass();
            if (inputLayoutBinding.input.hasFocus()) {
                PickerBindingHolder inputLayoutBinding2 = host.inputBinding;
                inputLayoutBinding2.getClass();
                inputLayoutBinding2.input.clearFocus();
            }
        }

        // Stores the state for the next call; the insets are returned unchanged, not consumed.
        imeVisible.element = newImeVisible;
        return insets;
    }


    @Override
    public void release(SyncFenceWrapper syncFence) {
        // Ignores kind; first and second are the two hardware buffer frames, forwarded with the
        // sync fence.
        BitmapToHardwareBufferProcessor.p((HardwareBufferFrame) first, (HardwareBufferFrame) second, syncFence);
    }

    @Override
    public void run() throws IOException {
        // Kind 10 forwards a dismiss type to DisplayCallbacksImpl; any other kind performs one
        // read of the response body into buffer.
        switch (kind) {
            case 10:
                DisplayCallbacksImpl.d((DisplayCallbacksImpl) first, (FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType) second);
                break;
            default: {
                org.chromium.net.impl.i request = (org.chromium.net.impl.i) first;
                ByteBuffer buffer = (ByteBuffer) second;
                ReadableByteChannel channel = request.l;
                int read;
                // A null channel counts as end of body, just like a read that returns -1;
                // otherwise request.u is incremented before the read.
                if (channel != null) {
                    request.u++;
                    read = channel.read(buffer);
                } else {
                    read = -1;
                }
                org.chromium.net.impl.i.b callback = request.a_4;
                // Any result other than -1, including a read of 0 bytes, schedules an
                // onReadCompleted callback carrying the buffer.
                if (read != -1) {
                    UrlResponseSnapshot responseInfo = request.m;
                    callback.getClass();
                    callback.b(new ReadCompletedTask(callback, responseInfo, buffer, (byte) 5), "onReadCompleted");
                } else {
                    // End of body: close the channel and report success once.
                    Channel openChannel = request.l;
                    if (openChannel != null) {
                        openChannel.close();
                    }
                    // The compareAndSet from 5 to 7 lets at most one caller post the
                    // fireDisconnect task and the onSucceeded callback; if the value is not 5, the
                    // channel is still closed but neither fires.
                    if (request.f.compareAndSet(5, 7)) {
                        request.g("fireDisconnect", new RequestTask(request, (byte) 8));
                        UrlResponseSnapshot responseInfo = request.m;
                        callback.getClass();
                        callback.c("onSucceeded", new CallbackTask(callback, responseInfo, (byte) 19));
                    }
                }
            }
        }

    }

    @Override
    public void invoke(Object value, FlagSet flags) {
        // Ignores kind; first is the collector and second the player, forwarded with the listener
        // and its flag set.
        DefaultAnalyticsCollector.A((DefaultAnalyticsCollector) first, (Player) second, (AnalyticsListener) value, flags);
    }
}

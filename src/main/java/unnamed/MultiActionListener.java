/*
 * Packs many small callbacks into one class. Each instance captures two objects, first and second,
 * plus a kind byte, and implements a long list of listener interfaces at once. Each interface
 * method casts first and second to the types that callback needs and forwards to the real handler.
 * Methods that serve several callbacks switch on kind, and the default branch of each switch takes
 * every kind not listed there. The creator must pair a kind with objects of the types the matching
 * method expects; otherwise the casts throw ClassCastException only when the callback fires, not
 * at construction.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.os.CancellationSignal;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController;
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.MediaLoadData;

import com.daltarel.freepik.core.platform.views.RoundedCornerLayout;
import com.daltarel.freepik.features.checkout.presentation.ui.PlansComparatorPagerFragment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.inappmessaging.internal.CampaignCacheClient;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;
import com.google.firebase.inappmessaging.internal.ImpressionStorageClient;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient;
import com.google.firebase.inappmessaging.internal.RateLimitProto;
import com.google.firebase.inappmessaging.internal.RateLimiterClient;
import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.firebase.messaging.EnhancedIntentService;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class MultiActionListener implements RxAction, OnFailureListener, ListenerSet.Event, OnCompleteListener, TabLayoutMediator.TabConfigurationStrategy, ThrowingFunction, OnSuccessListener, ResultFutures.Resolver, SwipeHelper.OffsetListener, MapFunction, Function3, OverflowMenuPopup.OnMenuItemClickListener, TransactionRunner.Block, io.sentry.instrumentation.file.a.a_2, WindowInsetsListener {
    /**
     * Picks the forwarding target inside the methods that switch on it. Methods with a single
     * target ignore it.
     */
    public final byte kind;
    /**
     * Usually the receiver of the forwarded call, while second is the extra argument handed along
     * with the callback's own parameter.
     */
    public final Object first;
    public final Object second;

    /**
     * The kind byte comes last in the parameter list, after both captured objects.
     */
    public MultiActionListener(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onSwipeOffset(RectF bounds) {
        // first holds the bindings whose hint moves, and second is told on every offset change
        // which side of the threshold the swipe is on.
        CollectionViewBindings viewBindings = (CollectionViewBindings) this.first;
        SwipeToAction.Callback callback = (SwipeToAction.Callback) this.second;
        // Slide and fade the hint along with the swipe offset.
        TextView textView = (TextView) viewBindings.hintText;
        textView.setTranslationX(bounds.left);
        textView.setAlpha(MathUtils.mapRange(1.0f, 0.0f, 0.0f, 80.0f, bounds.left));
        // Both callbacks fire repeatedly as the swipe moves, not only on crossing. For example,
        // left 39.9 calls onBelowThreshold, while left 40 or more calls onThresholdReached.
        if (bounds.left < 40.0f) {
            callback.onBelowThreshold();
        } else {
            callback.onThresholdReached();
        }
    }

    @Override
    public Object apply(Object value) {
        byte kind = this.kind;
        Object argument = this.second;
        Object target = this.first;
        // Kind 11 passes a CampaignMessage to ImpressionStorageClient. Every other kind passes a
        // MessageSource to InAppMessageStreamManager. Both receive the incoming StoredImpressions
        // value and return whatever the handler returns.
        switch (kind) {
            case 11:
                return ImpressionStorageClient.d((ImpressionStorageClient) target, (CampaignMessage) argument, (StoredImpressions) value);
            default:
                return InAppMessageStreamManager.a((InAppMessageStreamManager) target, (MessageSource) argument, (StoredImpressions) value);
        }
    }

    @Override
    public void onGestureEnd(SentryTransaction transaction) {
        io.sentry.android.core.internal.gestures.d gestureListener = (io.sentry.android.core.internal.gestures.d) this.first;
        SentryScope scope = (SentryScope) this.second;
        // Breadcrumbs are cleared only when transaction is the very same object held in the
        // listener's field e, since this compares with == rather than equals.
        if (transaction == gestureListener.e) {
            scope.clearBreadcrumbs();
        }
    }

    @Override
    public Object call() throws IOException {
        io.sentry.instrumentation.file.d stream = (io.sentry.instrumentation.file.d) this.first;
        AtomicInteger atomicInteger = (AtomicInteger) this.second;
        // Calls read() on the stream's field a and publishes the value through the shared
        // AtomicInteger. It returns 1 while data remains and 0 at end of input. For example, a
        // read of 65 stores 65 and returns 1, and a read of -1 stores -1 and returns 0.
        int read = stream.a.read();
        atomicInteger.set(read);
        return read != -1 ? 1 : 0;
    }

    @Override
    public void onSubscribed(SentryScope scope) {
        io.sentry.util.s.a holder = (io.sentry.util.s.a) this.first;
        CacheContext cacheContext = (CacheContext) this.second;
        // Whatever scope.startSpan returns is kept in the holder's field a, so the caller can
        // reach it after this callback returns.
        holder.a = scope.startSpan(new io.sentry.android.core.f(scope, cacheContext));
    }

    @Override
    public Object compute() {
        byte kind = this.kind;
        Object argument = this.second;
        // first is a SyncRepository for every kind; only the meaning of second changes.
        SyncRepository repository = (SyncRepository) this.first;
        switch (kind) {
            // Kind 17 saves second as a SyncRecord and returns the store's result. Every other
            // kind treats second as a HashMap and returns null.
            case 17:
                return repository.store.save((SyncRecord) argument);
            default:
                // One failure is logged per entry, with the key cast to String and the value
                // unboxed from Integer. An empty map logs nothing, and a null value throws
                // NullPointerException on unboxing.
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) argument).entrySet()) {
                    FailureLogger failureLogger = repository.failureLogger;
                    int intValue = ((Integer) entry.getValue()).intValue();
                    failureLogger.logFailure(intValue, FailureReason.Type.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
        }
    }

    @Override
    public void invoke(Object listener) {
        int kind = this.kind;
        Object argument = this.second;
        Object target = this.first;
        // first is always an event time and the listener comes from the caller. Kinds 4, 5 and 6
        // pass track selection parameters, media load data and a playback exception. Every other
        // kind passes device info.
        switch (kind) {
            case 4:
                DefaultAnalyticsCollector.a((AnalyticsListener.EventTime) target, (TrackSelectionParameters) argument, (AnalyticsListener) listener);
                return;
            case 5:
                DefaultAnalyticsCollector.I((AnalyticsListener.EventTime) target, (MediaLoadData) argument, (AnalyticsListener) listener);
                return;
            case 6:
                DefaultAnalyticsCollector.f((AnalyticsListener.EventTime) target, (PlaybackException) argument, (AnalyticsListener) listener);
                return;
            default:
                DefaultAnalyticsCollector.z((AnalyticsListener.EventTime) target, (DeviceInfo) argument, (AnalyticsListener) listener);
                return;
        }
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int i) {
        byte kind = this.kind;
        Object argument = this.second;
        Object target = this.first;
        // Kind 10 builds a custom frame-picker tab. Every other kind hands the tab, its position
        // and the captured list to PlansComparatorPagerFragment.
        switch (kind) {
            case 10: {
                FramePickerModal modal = (FramePickerModal) target;
                // The tab view is inflated against the picker's tab layout, taken from the
                // bindings in second.
                FramePickerTabBinding tabBinding = FramePickerTabBinding.inflate(LayoutInflater.from(modal.requireContext()), ((FramePickerBinding) argument).tabLayout);
                ImageView imageView = (ImageView) tabBinding.icon;
                Context requireContext = modal.requireContext();
                FrameStateHolder frameStateHolder = modal.pagerAdapter;
                // pagerAdapter must be set before tabs are configured; if it is not, an
                // uninitialized-property error is raised instead of a NullPointerException later.
                if (frameStateHolder == null) {
                    KotlinChecks.throwUninitializedProperty("pagerAdapter");
                    throw null;
                }
                // Position i indexes the current filter list, so that list needs at least i + 1
                // entries. For example, tab 2 reads the third filter.
                StockFrameFilter stockFrameFilter = (StockFrameFilter) ((List) frameStateHolder.filters.getValue()).get(i);
                TextView textView = (TextView) tabBinding.title;
                int ordinal = stockFrameFilter.ordinal();
                String title;
                // Ordinals 0, 1 and 2 choose the string names history, uploads and stock. Any
                // other ordinal reports the unmatched branch and returns before the tab gets a
                // custom view.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            KotlinErrors.noWhenBranchMatched();
                            return;
                        }
                        title = "stock";
                    } else {
                        title = "uploads";
                    }
                } else {
                    title = "history";
                }
                textView.setText(ToastUtils.getStringByName(requireContext, title));
                int iconOrdinal = stockFrameFilter.ordinal();
                String iconName;
                // The icon uses the same ordinal mapping: 0 gives ic_history_16, 1 gives ic_upload
                // and 2 gives ic_stock, with the same unmatched-branch exit.
                if (iconOrdinal != 0) {
                    if (iconOrdinal != 1) {
                        if (iconOrdinal != 2) {
                            KotlinErrors.noWhenBranchMatched();
                            return;
                        }
                        iconName = "ic_stock";
                    } else {
                        iconName = "ic_upload";
                    }
                } else {
                    iconName = "ic_history_16";
                }
                imageView.setImageResource(ToastUtils.getDrawableIdByName(requireContext, iconName));
                imageView.setVisibility(View.VISIBLE);
                // The inflated root is installed as the tab view only after both title and icon
                // are set.
                tab.setCustomView((RoundedCornerLayout) tabBinding.root);
                return;
            }
            default:
                PlansComparatorPagerFragment.configurePlanTab((PlansComparatorPagerFragment) target, (List) argument, tab, i);
                return;
        }
    }

    @Override
    public Object provideSurface(ResultFutures.Completer completer) {
        androidx.camera.view.e textureView = (androidx.camera.view.e) this.first;
        Surface surface = (Surface) this.second;
        Logger3.d(3, "TextureViewImpl");
        // Passes the surface to the texture view's field h, together with a direct executor and a
        // CompleterConsumer built around completer. This ties the completer's outcome to that
        // consumer.
        textureView.h.a(surface, CameraExecutors.directExecutor(), new CompleterConsumer(completer, (byte) 3));
        // Returns a descriptive string that names h and the surface, not a result value.
        return "provideSurface[request=" + textureView.h + " surface=" + surface + "]";
    }

    @Override
    public void onComplete(Task task) {
        // Only one target exists here, so kind is not consulted.
        EnhancedIntentService.b((EnhancedIntentService) this.first, (Intent) this.second, task);
    }

    @Override
    public void onFailure(Exception exc) {
        byte kind = this.kind;
        Object argument = this.second;
        Object target = this.first;
        // Kinds 1 and 2 route to the create-password and create-public-key-credential controllers.
        // Every other kind routes to the sign-in-intent controller. Each gets the captured
        // CancellationSignal and the failure.
        switch (kind) {
            case 1:
                CredentialProviderCreatePasswordController.$r8$lambda$vX38OjcvKiKpzBghdSGLbxaDUvI((CredentialProviderCreatePasswordController) target, (CancellationSignal) argument, exc);
                return;
            case 2:
                CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$todgVpRpq5O2Vis5Z7Mgc5ediXo((CredentialProviderCreatePublicKeyCredentialController) target, (CancellationSignal) argument, exc);
                return;
            default:
                CredentialProviderGetSignInIntentController.$r8$lambda$a0GrM5QukP6bmXo0cH2qcS_PXsk((CredentialProviderGetSignInIntentController) target, (CancellationSignal) argument, exc);
                return;
        }
    }

    /**
     * The menu item id is used as an index into the captured TagOption list, so ids must be
     * 0-based positions in that list. A tag named sky inserts "[sky] " with a trailing space, and
     * returning true marks the click as handled.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        ((ComposeFragment) this.first).insertText("[" + ((TagOption) ((List) this.second).get(menuItem.getItemId())).name + "] ");
        return true;
    }

    @Override
    public void onSuccess(Object result) {
        // Passes the String delivered by the task along with the captured metrics client and
        // message.
        MetricsLoggerClient.d((MetricsLoggerClient) this.first, (InAppMessage) this.second, (String) result);
    }

    @Override
    public WindowInsetsState onApplyWindowInsets(View view, WindowInsetsState insets) {
        // first is a flag shared across calls that remembers the previous visibility. Comparing
        // against it lets the code detect a change rather than a state.
        MutableBoolean keyboardVisible = (MutableBoolean) this.first;
        VideoModifierCtvFragment fragment = (VideoModifierCtvFragment) this.second;
        // Drop the prompt's focus once inset type 8 goes from visible to hidden.
        boolean visible = insets.compat.isVisible(8);
        if (keyboardVisible.element && !visible && fragment.binding.promptLayout.promptInput.hasFocus()) {
            fragment.binding.promptLayout.promptInput.clearFocus();
        }
        // The flag is updated only after the check, so the next call compares against this one.
        // For example, true then false clears focus once, while false then false does nothing.
        keyboardVisible.element = visible;
        return insets;
    }

    @Override
    public void run() {
        byte kind = this.kind;
        Object argument = this.second;
        Object target = this.first;
        // Kind 0 passes a CampaignsResponse to CampaignCacheClient, and kind 8 passes an Action to
        // DisplayCallbacksImpl. Every other kind passes a RateLimit to RateLimiterClient.
        switch (kind) {
            case 0:
                CampaignCacheClient.e((CampaignCacheClient) target, (CampaignsResponse) argument);
                return;
            case 8:
                DisplayCallbacksImpl.f((DisplayCallbacksImpl) target, (Action) argument);
                return;
            default:
                RateLimiterClient.e((RateLimiterClient) target, (RateLimitProto.RateLimit) argument);
                return;
        }
    }
}

/*
 * Runnable whose byte type selects one of nineteen deferred tasks over two captured objects. The
 * fragment and sheet branches first check that the fragment is still added or still has a binding,
 * so a late run does nothing once it is gone. The media, metadata and lifecycle branches forward
 * both values to a static method of the owning class. The two-span constructor fixes the type at
 * 16, and its integration argument is not stored.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.Util;
import androidx.media3.common.util.WifiLockManager;
import androidx.media3.exoplayer.CodecParameters;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;

import io.sentry.android.core.ActivityLifecycleIntegration;
import io.sentry.android.core.FeedbackShakeIntegration;
import io.sentry.android.core.anr.AnrProfilingIntegration;

import java.io.IOException;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskRunnable6 implements Runnable {
    public final byte type;
    public final Object first;
    public final Object second;

    /**
     * The type is fixed at 16; the integration parameter only selects this overload and is not
     * kept.
     */
    public TaskRunnable6(ActivityLifecycleIntegration integration, ActivitySpan first, ActivitySpan second) {
        this.type = 16;
        this.first = first;
        this.second = second;
    }

    public TaskRunnable6(Object obj, Object obj2, byte b) {
        this.type = b;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        // Declared before the switch so the catch in type 17 can reach an instance that was built
        // before show threw.
        io.sentry.android.core.h1 dialog = null;
        switch (this.type) {
            case 0:
                PostviewRegistry postviewRegistry = (PostviewRegistry) this.first;
                PostviewState postviewState = (PostviewState) this.second;
                // Type 0 removes one pending state from the registry's pendingStates collection.
                postviewRegistry.pendingStates.remove(postviewState);
                return;
            case 1:
                Fragment listFragment = (ItemListFragment) this.first;
                RecyclerView.f adapter = (ItemListFragment.Adapter) this.second;
                // The adapter is refreshed only while the fragment is added, not being removed and
                // not detached; otherwise the run does nothing.
                if (listFragment.isAdded() && !listFragment.isRemoving() && !listFragment.isDetached()) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 2:
                UriSource uriSource = (UriSource) this.first;
                UriSource uriSource2 = (UriSource) this.second;
                // Both sources' scopes are cancelled, each with a null cause.
                CoroutineScopeUtils.cancelScope((CoroutineScopeProvider) uriSource.element, null);
                CoroutineScopeUtils.cancelScope((CoroutineScopeProvider) uriSource2.element, null);
                return;
            case 3:
                UserMetadata.b((UserMetadata) this.first, (List) this.second);
                return;
            case 4:
                Util.b((LicenseRequest) this.first, (ListenableFuture) this.second);
                return;
            case 5:
                List list = (List) this.first;
                InjectorTarget injectorTarget = (InjectorTarget) this.second;
                // An empty or single-item list posts nothing; with two or more items, a
                // DeferredTask of type 3 is queued on the preview view.
                if (list.size() > 1) {
                    PreviewBinding previewBinding = injectorTarget.previewBinding;
                    previewBinding.getClass();
                    previewBinding.previewView.post(new DeferredTask(injectorTarget, list, (byte) 3));
                    return;
                }
                return;
            case 6:
                VideoGeneratorFragment videoGeneratorFragment = (VideoGeneratorFragment) this.first;
                MainScreenBinding mainScreenBinding = (MainScreenBinding) this.second;
                // The fragment's current binding is checked, not the captured one, so the focus
                // call is skipped once the fragment's binding has been cleared.
                if (videoGeneratorFragment.binding != null) {
                    ToastUtils.focusView(videoGeneratorFragment, mainScreenBinding.referenceInput);
                    return;
                }
                return;
            case 7:
                VideoGeneratorFragment videoGeneratorFragment2 = (VideoGeneratorFragment) this.first;
                Collection collection = (List) this.second;
                MainScreenBinding mainScreenBinding2 = videoGeneratorFragment2.binding;
                if (mainScreenBinding2 != null) {
                    // Both chip views are visible exactly when the collection is non-empty, and
                    // only then is a PostedAction queued on chipList.
                    ViewUtils2.setVisible(mainScreenBinding2.chipList, !collection.isEmpty());
                    MainScreenBinding mainScreenBinding3 = videoGeneratorFragment2.binding;
                    mainScreenBinding3.getClass();
                    ViewUtils2.setVisible(mainScreenBinding3.chipRow, !collection.isEmpty());
                    if (!collection.isEmpty()) {
                        MainScreenBinding mainScreenBinding4 = videoGeneratorFragment2.binding;
                        mainScreenBinding4.getClass();
                        mainScreenBinding4.chipList.post(new PostedAction(videoGeneratorFragment2, (byte) 26));
                        return;
                    }
                    return;
                }
                return;
            case 8:
                VideoRendererEventListener.EventDispatcher.f((VideoRendererEventListener.EventDispatcher) this.first, (VideoSize) this.second);
                return;
            case 9:
                VideoRendererEventListener.EventDispatcher.b((VideoRendererEventListener.EventDispatcher) this.first, (Exception) this.second);
                return;
            case 10:
                VideoRendererEventListener.EventDispatcher.k((VideoRendererEventListener.EventDispatcher) this.first, (CodecParameters) this.second);
                return;
            case 11:
                String str2 = (String) this.first;
                ((String) this.second).getClass();
                HashSet hashSet = EventTracker.trackedEvents;
                // The event is tracked with the two strings and an empty float array, after the
                // second string has been null-checked.
                EventTracker.Companion.track(str2, (String) this.second, new float[0]);
                return;
            case 12:
                InputSheetFragment inputSheetFragment = (InputSheetFragment) this.first;
                View view = (View) this.second;
                view.getClass();
                ToastUtils.focusView(inputSheetFragment, view);
                return;
            case 13:
                OptionPickerSheet optionPickerSheet = (OptionPickerSheet) this.first;
                PickedOption pickedOption = (PickedOption) this.second;
                // When a callback is set, it receives the picked option before the sheet closes;
                // close is skipped if the sheet is no longer added.
                OptionCallback optionCallback = optionPickerSheet.onOptionPicked;
                if (optionCallback != null) {
                    optionCallback.invoke(pickedOption);
                }
                if (optionPickerSheet.isAdded()) {
                    optionPickerSheet.close();
                    return;
                }
                return;
            case 14:
                SelectionSheet selectionSheet = (SelectionSheet) this.first;
                SelectionResult selectionResult = (SelectionResult) this.second;
                // The four result fields are passed to the confirm callback as separate arguments;
                // closing then follows the same isAdded guard as type 13.
                ComposeFunction4 composeFunction4 = selectionSheet.onSelectionConfirmed;
                if (composeFunction4 != null) {
                    composeFunction4.invoke(selectionResult.id, selectionResult.title, selectionResult.value, selectionResult.metadata);
                }
                if (selectionSheet.isAdded()) {
                    selectionSheet.close();
                    return;
                }
                return;
            case 15:
                WifiLockManager.b((WifiLockManager) this.first, (AtomicBoolean) this.second);
                return;
            case 16:
                ActivityLifecycleIntegration.k((ActivitySpan) this.first, (ActivitySpan) this.second);
                return;
            case 17:
                FeedbackShakeIntegration feedbackShakeIntegration = (FeedbackShakeIntegration) this.first;
                Activity activity = (Activity) this.second;
                // The task acts only when d is set, k(activity) returns false and the activity is
                // neither finishing nor destroyed.
                if (feedbackShakeIntegration.d && !feedbackShakeIntegration.k(activity) && !activity.isFinishing() && !activity.isDestroyed()) {
                    try {
                        dialog = new io.sentry.android.core.h1(activity);
                        dialog.show();
                    } catch (Throwable th) {
                        if (dialog != null) {
                            feedbackShakeIntegration.n(dialog);
                        }
                        feedbackShakeIntegration.c.getLogger().e(LogLevel2.ERROR, "Failed to show feedback dialog on shake.", th);
                    }
                }
                return;
            default:
                AnrProfilingIntegration anrProfilingIntegration = (AnrProfilingIntegration) this.first;
                io.sentry.android.core.anr.d profileManager = (io.sentry.android.core.anr.d) this.second;
                // A null manager needs nothing; an IOException from close is logged as a warning
                // and not rethrown.
                if (profileManager != null) {
                    try {
                        profileManager.close();
                        return;
                    } catch (IOException unused) {
                        anrProfilingIntegration.i.b(LogLevel2.WARNING, "Failed to close AnrProfileManager");
                        return;
                    }
                }
                return;
        }
    }
}

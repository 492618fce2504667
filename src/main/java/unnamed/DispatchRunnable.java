/*
 * Posted tasks share one Runnable type here. The id byte picks a case in run, and obj is the
 * target that case casts and acts on. Most cases forward obj to one method of a class. A few do
 * the work inline: hiding progress or placeholder views, finishing an action mode, failing a
 * future, disposing map entries, or running one pass of frame callbacks. The id and obj must
 * match, because an obj of the wrong type for its id throws ClassCastException.
 */
package unnamed;

import android.os.Build;
import android.os.SystemClock;
import android.view.ActionMode;
import android.view.MotionEvent;
import android.view.View;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;
import androidx.media3.common.audio.AudioBecomingNoisyManager;
import androidx.media3.effect.DefaultHardwareBufferEffectsPipeline;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.transformer.CompositionPlayer;
import androidx.media3.ui.DefaultTimeBar;

import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.revenuecat.purchases.amazon.AmazonBilling;
import com.revenuecat.purchases.google.BillingWrapper;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 28 have their own cases, and every other byte value,
     * including negative ones, takes the default.
     */
    public final byte id;
    public final Object obj;

    public DispatchRunnable(Object obj, byte id) {
        this.id = id;
        this.obj = obj;
    }

    @Override
    public final void run() {
        switch (id) {
            case 0:
                ((com.facebook.c) this.obj).a();
                return;
            case 1: {
                BackNavigationFragment fragment = (BackNavigationFragment) this.obj;
                // If the fragment is not added, the case ends without touching its binding.
                if (!fragment.isAdded()) {
                    return;
                }
                ProgressBinding binding = fragment.binding;
                binding.progressView.setVisibility(View.GONE);
                return;
            }
            case 2:
                AmazonBilling.b((BillingRequest) this.obj);
                return;
            case 3: {
                AndroidComposeView view = (AndroidComposeView) this.obj;
                // H0 is set to false first. x0 is then passed to c0 only when its masked action is
                // ACTION_HOVER_EXIT; any other action goes to ContinuationErrors.fail with the
                // message below.
                view.H0 = false;
                MotionEvent motionEvent = view.x0;
                if (motionEvent.getActionMasked() == MotionEvent.ACTION_HOVER_EXIT) {
                    view.c0(motionEvent);
                    return;
                } else {
                    ContinuationErrors.fail("The ACTION_HOVER_EXIT event was not cleared.");
                    return;
                }
            }
            case 4: {
                ActionMode actionMode = ((ActionModeHolder) this.obj).actionMode;
                // When the holder has no action mode, this case does nothing.
                if (actionMode != null) {
                    actionMode.finish();
                    return;
                }
                return;
            }
            case 5: {
                AnimationFrameScheduler scheduler = (AnimationFrameScheduler) this.obj;
                ScaledDurationFrameCallbackScheduler schedulerImpl = scheduler.guard;
                AnimationFrameScheduler owner = schedulerImpl.scheduler;

                // time is the timestamp handed to every callback in this pass. startTime is read
                // right after it and serves as the cutoff for callbacks that have a recorded start
                // time.
                long time = SystemClock.uptimeMillis();
                ArrayList<AnimationFrameScheduler.FrameCallback> array = owner.callbacks;
                long startTime = SystemClock.uptimeMillis();
                // The loop indexes the list and skips null slots. Nulls are removed only in the
                // cleanup below, after the pass.
                for (int i = 0; i < array.size(); i++) {
                    AnimationFrameScheduler.FrameCallback callback = array.get(i);
                    if (callback == null) {
                        continue;
                    }

                    SimpleArrayMap<AnimationFrameScheduler.FrameCallback, Long> callbackStartTimes = owner.callbackStartTimes;
                    Long l = callbackStartTimes.get(callback);
                    if (l != null) {
                        long delay = l;
                        // A recorded time at or after startTime keeps the callback waiting for a
                        // later pass. Once the time has passed, its entry is removed and the
                        // callback runs. For example, with startTime 1005, a callback recorded at
                        // 1000 runs now and one recorded at 1010 waits.
                        if (delay >= startTime) {
                            continue;
                        }

                        callbackStartTimes.remove(callback);
                    }

                    callback.doFrame(time);
                }

                // Cleanup happens only while running is set. Null slots are removed from the back
                // so that each removal does not shift indexes still to be checked, and running is
                // then cleared.
                if (owner.running) {
                    for (int index = array.size() - 1; index >= 0; --index) {
                        if (array.get(index) == null) {
                            array.remove(index);
                        }
                    }

                    // On API 33 and above, an empty list also unregisters the duration scale
                    // observer.
                    if (array.size() == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        FrameCallbackScheduler.DurationScaleObserver observer = owner.durationScaleObserver;
                        observer.unregister();
                    }

                    owner.running = false;
                }

                // Whenever callbacks remain, a new FrameDispatcher wrapping the owner's frame
                // callback is posted to the choreographer, which schedules the next pass.
                if (array.size() > 0) {
                    AnimationFrameScheduler.FrameSource source = owner.frameSource;
                    source.choreographer.postFrameCallback(new FrameDispatcher(owner.frameCallback));
                }

                return;
            }
            case 6: {
                ContentFragment fragment = (ContentFragment) this.obj;
                LoadingIndicator indicator = fragment.indicator;
                // Without an indicator nothing happens. Otherwise the indicator view is hidden and
                // its alpha reset to 1, running animations are stopped, and animateAlpha is called
                // on the visible container with 0, 1 and a null last argument.
                if (indicator != null) {
                    View indicatorView = indicator.indicatorView;
                    indicatorView.setVisibility(View.GONE);
                    indicatorView.setAlpha(1.0F);
                    fragment.stopAnimations();
                    fragment.animateAlpha(fragment.getCurrentVisibleContainer(), 0.0F, 1.0F, null);
                }

                return;
            }
            case 7: {
                CrashEvent crash = (CrashEvent) this.obj;
                // The crash is reported only when CrashReporter is not in
                // Analytics2.registeredTypes. Any Throwable from reporting is recorded against
                // CrashReporter instead of propagating.
                if (!Analytics2.registeredTypes.contains(CrashReporter.class)) {
                    try {
                        CrashReporter.report(crash);
                    } catch (Throwable t) {
                        Analytics2.record(CrashReporter.class, t);
                    }
                }
                return;
            }
            // From here most cases pass obj to a static method of the class named in the call.
            // Case 10 passes obj as a Throwable, and cases 2 and 19 pass a request or task rather
            // than the class's own type.
            case 8:
                AppStartTrace.c((AppStartTrace) this.obj);
                return;
            case 9:
                AudioBecomingNoisyManager.a((AudioBecomingNoisyManager) this.obj);
                return;
            case 10:
                BillingWrapper.g((Throwable) this.obj);
                return;
            case 11:
                BillingWrapper.a((BillingWrapper) this.obj);
                return;
            case 12:
                ((androidx.camera.core.e) this.obj).e();
                return;
            case 13:
                ((CommentImagePinDialog) this.obj).dismiss();
                return;
            case 14:
                CompositionPlayer.q0((CompositionPlayer) this.obj);
                return;
            case 15:
                CreatePublicKeyCredentialController.$r8$lambda$6BTjUpmKVr3y_fTTYfRsim6m_5w((CreatePublicKeyCredentialController) this.obj);
                return;
            case 16: {
                ScreenViewHolder holder = (ScreenViewHolder) this.obj;
                holder.primaryImage.setVisibility(View.GONE);
                return;
            }
            case 17:
                CredentialProviderCreatePasswordController.$r8$lambda$vcaMDUUzv8I9b2oK0q8enPFn_gQ((CredentialProviderCreatePasswordController) this.obj);
                return;
            case 18:
                DashMediaSource.b((DashMediaSource) this.obj);
                return;
            case 19:
                DefaultHardwareBufferEffectsPipeline.b((EffectsPipelineTask) this.obj);
                return;
            case 20: {
                final var SnapshotFuture = (ResultFutures.Completer) this.obj;
                // The future is completed exceptionally with a fixed message, and nothing else
                // happens in this case.
                SnapshotFuture.setException(new Exception("Failed to snapshot: OpenGLRenderer not ready."));
                return;
            }
            case 21:
                ((FrameConfig) this.obj).apply();
                return;
            case 22:
                DefaultTimeBar.b((DefaultTimeBar) this.obj);
                return;
            case 23: {
                SnapshotHolder holder = (SnapshotHolder) this.obj;

                AbstractMap disposables = holder.disposable;
                // A null map skips disposal. Otherwise each value is disposed in the map's
                // iteration order, and the map itself is left as it is.
                if (disposables != null) {
                    for (DisposableEntry entry : (Collection<DisposableEntry>) disposables.values()) {
                        entry.dispose();
                    }
                }
                return;
            }
            case 24: {
                ListenerRegistry3 registry3 = (ListenerRegistry3) this.obj;
                // The work is not done here; a new RegistryTask with id 0 is handed to the
                // registry's executor.
                registry3.executor.execute(new RegistryTask(registry3, (byte) 0));
                return;
            }
            case 25: {
                ProgressBinder2 binder2 = (ProgressBinder2) this.obj;
                // Uses the same added check as case 1, then hides the progress view and shows the
                // error view.
                if (!binder2.isAdded()) {
                    return;
                }
                ProgressBinding progressBinding = binder2.binding;
                progressBinding.progressView.setVisibility(View.GONE);
                ProgressBinding binding2 = binder2.binding;
                binding2.errorView.setVisibility(View.VISIBLE);
                return;
            }
            case 26:
                ((MenuHost.Handler) this.obj).getClass();
                return;
            case 27:
                FirebaseInstallations.d((FirebaseInstallations) this.obj);
                return;
            case 28:
                FirebaseMessaging.b((FirebaseMessaging) this.obj);
                return;
            // The placeholder is made INVISIBLE rather than GONE, so it still takes up layout
            // space.
            default:
                ((PlaceholderHolder) this.obj).placeholderView.setVisibility(View.INVISIBLE);
        }
    }
}

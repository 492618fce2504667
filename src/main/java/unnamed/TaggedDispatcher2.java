/*
 * Serves many unrelated callback interfaces from one object that holds a payload and a kind tag.
 * Each interface method casts the payload to the type it expects, so an instance is usable only
 * through the interfaces that match its payload, and any other call throws ClassCastException.
 * mutate, i and onActivityResult switch on kind to choose a branch, and the remaining methods
 * ignore it and forward the payload to a helper. The Sentry scope branches read or update the
 * replay id, the session flag, the active entry and the screen name. The activity-result branches
 * handle an SSO login result and two permission results.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.credentials.playservices.controllers.identitycredentials.signalcredentialstate.SignalCredentialStateController;
import androidx.media3.ui.PlayerView;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.login.presentation.ui.LoginViewModel;
import com.daltarel.freepik.features.login.presentation.ui.SessionActivity;
import com.daltarel.freepik.features.login.presentation.ui.SsoLoginFragment;
import com.daltarel.freepik.features.mycreations.presentation.ui.VideoPlayerFullScreenActivity;
import com.daltarel.freepik.features.voicePrompt.presentation.ui.VoicePromptBarView;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.revenuecat.purchases.ui.revenuecatui.components.webview.WebViewGestureOwnershipProbeKt;

import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.core.SentryPerformanceProvider;
import io.sentry.android.replay.ReplayIntegration;

import java.io.File;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared callback implementation; {@code kind} selects which behaviour applies to the captured {@code payload}.
 */
public final class TaggedDispatcher2 implements ScopeMutator, ValueProvider, OnSuccessListener, BundleCallback, ActivityResultCallback, Continuation, PlayerView.ControllerVisibilityListener, AsyncFunction, WebViewRequestListener, OnCompleteListener, io.sentry.util.h.a {
   /**
    * Read only by mutate, i and onActivityResult; any value those switches do not list falls
    * through to their default branch.
    */
   public final byte kind;
   /**
    * Cast in every method to the type that method needs; its runtime type must match the interface
    * being called.
    */
   public final Object payload;

   public TaggedDispatcher2(Object payload, byte kind) {
      this.kind = kind;
      this.payload = payload;
   }

   @Override
   public void onPostMessage(WebView view, ResourceRequest request, Uri sourceOrigin, boolean isMainFrame, JsReplyProxyAdapter replyProxy) {
      // The payload is the function that WebViewGestureOwnershipProbeKt.a receives together with
      // the message arguments.
      WebViewGestureOwnershipProbeKt.a((OneArgFunction)this.payload, view, request, sourceOrigin, isMainFrame, replyProxy);
   }

   @Override
   public ListenableFuture apply(Object input) throws InterruptedException, ExecutionException {
      // future.get() blocks the calling thread until the payload future completes, and a failure
      // of that future surfaces as ExecutionException.
      ListenableFuture future = (ListenableFuture)this.payload;
      ResponseHolder response = (ResponseHolder)input;
      return ((ResponseHolder)future.get()).toFuture();
   }

   @Override
   public void mutate(SentryScope scope) {
      switch (this.kind) {
         // Copies the scope's replay id into the shared AtomicReference so the caller can read it
         // after the scope callback returns.
         case 0:
            ((AtomicReference)this.payload).set(scope.getReplayId());
            break;
         case 13:
            // The flag is only ever set to true here, never cleared, so once any scope has a
            // session it stays true.
            AtomicBoolean sessionFound = (AtomicBoolean)this.payload;
            if (scope.getSession() != null) {
               sessionFound.set(true);
            }
            break;
         case 15:
            io.sentry.android.core.internal.gestures.d gestureListener = (io.sentry.android.core.internal.gestures.d)this.payload;
            // Registers a MultiActionListener (tag 22) that captures both the gesture listener and
            // this scope.
            scope.applyCallback(new MultiActionListener(gestureListener, scope, (byte)22));
            break;
         case 16:
            GetCredentialRequestHolder holder = (GetCredentialRequestHolder)this.payload;
            // The getClass() call throws NullPointerException on a null scope before it is used;
            // the same pattern guards other references below.
            scope.getClass();
            // Hands the scope's active entry back to the caller through the holder's element
            // field.
            holder.element = scope.getActiveEntry();
            break;
         case 17:
            io.sentry.protocol.u replayId = (io.sentry.protocol.u)this.payload;
            int replayFlag = ReplayIntegration.p_2;
            scope.getClass();
            // Clear the replay id only if it still belongs to this replay
            if (Intrinsics.areEqual(scope.getReplayId(), replayId)) {
               scope.setReplayId(io.sentry.protocol.u.b);
            }
            break;
         // Handles every kind not listed above, with the payload as the replay capture strategy.
         default:
            io.sentry.android.replay.capture.l strategy = (io.sentry.android.replay.capture.r)this.payload;
            scope.getClass();
            // The replay id is set before the screen change is processed, so any change task sees
            // the new id.
            scope.setReplayId(strategy.l());
            String screen = scope.getScreen();
            String screenName;
            if (screen != null) {
               screenName = StringUtils2.substringAfterLast(screen, screen, '.');
            } else {
               // A null screen is stored as null and compared like any other value.
               screenName = null;
            }

            io.sentry.android.replay.capture.c screenProperty = strategy.l;
            PropertyRef<Object> property = io.sentry.android.replay.capture.l.u_2[2];
            screenProperty.getClass();
            property.getClass();
            // getAndSet swaps the value atomically, so previous is always the value it replaced
            // and two racing callers cannot both see the same old value.
            Object previous = screenProperty.b.getAndSet(screenName);
            // areEqual treats two nulls as equal; setting the same screen twice, or null after
            // null, creates no change task.
            if (!Intrinsics.areEqual(previous, screenName)) {
               io.sentry.android.replay.capture.k change = new io.sentry.android.replay.capture.k(previous, screenName, screenProperty.d);
               io.sentry.android.replay.capture.l owner = screenProperty.c;
               CacheContext options = owner.a_4;
               // On the main thread the change is handed to the background executor, otherwise it runs inline
               if (options.getThreadChecker().isMainThread()) {
                  owner.e_3.submit(new io.sentry.android.replay.util.h("CaptureStrategy.runInBackground", new io.sentry.android.replay.capture.a(change, (byte)3)));
               } else {
                  // Inline failures are caught and logged at ERROR, so mutate still returns
                  // normally to the scope.
                  try {
                     change.invoke();
                  } catch (Throwable e) {
                     options.getLogger().logException(LogLevel2.ERROR, "Failed to execute task CaptureStrategy.runInBackground", e);
                  }
               }
            }
      }

   }

   @Override
   public Object provide() {
      // Delegates to the payload holder, so each call reads its current value.
      return ((ValueHolder)this.payload).getValue();
   }

   @Override
   public Object i() {
      switch (this.kind) {
         case 12:
            // Reports whether the startup crash marker file existed and deletes it, so a given
            // marker file is reported as present by only one call.
            CacheContext options = (SentryAndroidOptions)this.payload;
            List cacheEntries = io.sentry.android.core.cache.a.l;
            String outboxPath = options.getOutboxPath();
            boolean markerExisted = false;
            // With no outbox path the result is false and only a debug message is logged.
            if (outboxPath == null) {
               options.getLogger().logMessage(LogLevel2.DEBUG, "Outbox path is null, the startup crash marker file does not exist");
            } else {
               File markerFile = new File(outboxPath, "startup_crash");

               try {
                  boolean exists = markerFile.exists();
                  // The && short-circuits, so delete is attempted only on an existing file; if
                  // delete fails, the marker is still reported as present.
                  if (exists && !markerFile.delete()) {
                     options.getLogger().logMessage(LogLevel2.ERROR, "Failed to delete the startup crash marker file. %s.", markerFile.getAbsolutePath());
                  }

                  markerExisted = exists;
               } catch (Throwable e) {
                  // If exists() itself throws, markerExisted keeps its false value.
                  options.getLogger().logException(LogLevel2.ERROR, "Error reading/deleting the startup crash marker file on the disk", e);
               }
            }

            return markerExisted;
         default:
            // Returns the payload unchanged.
            PerformanceValue value = (PerformanceValue)this.payload;
            int providerFlag = SentryPerformanceProvider.f;
            return value;
      }
   }

   @Override
   public void handleBundle(Bundle result, String requestKey) {
      // Passes requestKey before result, the reverse of this method's parameter order.
      TagsPickerFragment.onCreateTagResult((TagsPickerFragment)this.payload, requestKey, result);
   }

   @Override
   public void onActivityResult(Object result) {
      switch (this.kind) {
         case 1:
            SsoLoginFragment fragment = (SsoLoginFragment)this.payload;
            ActivityResultHolder activityResult = (ActivityResultHolder)result;
            activityResult.getClass();
            // Any result code other than RESULT_OK is ignored.
            if (activityResult.resultCode == Activity.RESULT_OK) {
               Intent data = activityResult.data;
               ViewModelStoreHolder owner = null;
               String accessToken;
               if (data != null) {
                  accessToken = data.getStringExtra("freepik:ssoAccessToken");
               } else {
                  accessToken = null;
               }

               // A non-null token implies data was non-null, which is what lets the getStringExtra
               // call below dereference data without a check.
               if (accessToken != null && accessToken.length() != 0) {
                  LoginFragmentBinding binding = fragment.binding;
                  binding.getClass();
                  binding.loginButtons.setVisibility(View.GONE);
                  binding.loginOptions.setVisibility(View.GONE);
                  binding.progressIndicator.setVisibility(View.VISIBLE);
                  String refreshToken = data.getStringExtra("freepik:ssoRefreshToken");
                  // A missing expiry extra yields 0.
                  int expiresIn = data.getIntExtra("freepik:ssoExpiresIn", 0);

                  androidx.fragment.app.e activity = fragment.getActivity();
                  // Only a SessionActivity host receives the event; with any other host the method
                  // ends after the visibility changes above.
                  if (activity instanceof SessionActivity) {
                     owner = (SessionActivity)activity;
                  }

                  if (owner != null) {
                     ModelStore store = owner.getViewModelStore();
                     androidx.lifecycle.a0.b factory;
                     // Uses the host's own default factory when it provides one, otherwise
                     // DefaultProviderFactory.instance.
                     if (owner instanceof androidx.lifecycle.e) {
                        factory = ((androidx.lifecycle.e)owner).getDefaultViewModelProviderFactory();
                     } else {
                        factory = DefaultProviderFactory.instance;
                     }

                     CreationExtras extras = androidx.lifecycle.b0.a(owner);
                     store.getClass();
                     factory.getClass();
                     extras.getClass();
                     ModelProvider provider = new ModelProvider(store, factory, extras);
                     KotlinClassRef viewModelClass = Reflection.getKotlinClass(LoginViewModel.class);
                     String className = viewModelClass.getQualifiedName();
                     // The key matches the one the default ViewModelProvider lookup builds, so the
                     // activity's existing LoginViewModel instance is reused rather than a second
                     // one created.
                     if (className != null) {
                        ((LoginViewModel)provider.get(viewModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className))
                           .onEvent(new LoginViewModel.Event.SsoTokenReceived(accessToken, refreshToken, expiresIn));
                     } else {
                        // Local and anonymous classes have no qualified name, which is why a null
                        // name ends here.
                        ContinuationErrors.fail("Local and anonymous classes can not be ViewModels");
                     }
                  }
               } else {
                  // A missing or empty access token reports to the listener with true instead of
                  // starting login.
                  OneArgFunction resultListener = fragment.resultListener;
                  if (resultListener != null) {
                     resultListener.invoke(true);
                  }
               }
            }
            break;
         case 6:
            StorageAccessScreen screen = (StorageAccessScreen)this.payload;
            // result is the Boolean grant flag; denial shows a Snackbar whose Settings action is
            // handled by ClickHandler6.
            if ((Boolean)result) {
               screen.onStoragePermissionGranted();
            } else {
               ScreenBinding screenBinding = screen.binding;
               screenBinding.getClass();
               Snackbar snackbar = Snackbar.j(R.string.storage_permissions_denied_message, (ConstraintLayout)screenBinding.rootLayout);
               snackbar.l(R.string.settings, new ClickHandler6(screen, (byte)8));
               snackbar.n();
            }
            break;
         default:
            // Every kind other than 1 and 6 lands here; result must be a Boolean or the cast
            // throws.
            VideoGeneratorFragment generatorFragment = (VideoGeneratorFragment)this.payload;
            boolean granted = (Boolean)result;
            if (granted) {
               // Focus is cleared before recording starts, and recording is anchored to the
               // profile image view; a denial does nothing.
               generatorFragment.clearPromptFocus();
               FragmentMainScreenBinding mainBinding = generatorFragment.binding;
               mainBinding.getClass();
               VoicePromptBarView promptBar = mainBinding.voicePromptBar;
               FragmentMainScreenBinding currentBinding = generatorFragment.binding;
               currentBinding.getClass();
               promptBar.startRecording(currentBinding.profileImage);
            }
      }

   }

   @Override
   public void onComplete(Task task) {
      // Forwards the payload and the completed task unchanged to bo.app.i9.a.
      bo.app.i9.a((bo.app.i9)this.payload, task);
   }

   @Override
   public void onSuccess(Object value) {
      // Forwards the success value with the payload callback to the
      // SignalCredentialStateController helper.
      SignalCredentialStateController.$r8$lambda$8j3IRezhVACEvG39T8XlexhzcMY((SignalStateCallback)this.payload, value);
   }

   @Override
   public void onVisibilityChanged(int visibility) {
      VideoPlayerFullScreenActivity activity = (VideoPlayerFullScreenActivity)this.payload;
      // 0 is View.VISIBLE; the controlsVisible flag makes repeated callbacks with the same
      // visibility do nothing after the first.
      if (visibility == 0 && !activity.controlsVisible) {
         VideoPlayerBinding binding = activity.binding;
         if (binding == null) {
            // throwUninitializedProperty always throws, so the throw null after it is never
            // reached.
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
         }

         binding.controlsBar.setVisible(true, true, true);
         activity.controlsVisible = true;
      } else if (visibility == 8) {
         if (activity.controlsVisible) {
            VideoPlayerBinding binding = activity.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedProperty("binding");
               throw null;
            }

            binding.controlsBar.setVisible(false, true, true);
            activity.controlsVisible = false;
         }
      } else {
         // Any other visibility, such as View.INVISIBLE (4), leaves the controls and the flag
         // untouched.
         int stability = VideoPlayerFullScreenActivity.stability;
      }

   }

   @Override
   public Object then(Task task) {
      // Forwards the payload latch and the task to Utils.a and returns whatever it produces.
      return Utils.a((CountDownLatch)this.payload, task);
   }
}

/*
 * Runs one deferred action chosen by a kind byte, casting the stored target to the type that
 * action needs. The two-argument constructor lets callers pick any kind, while the other two
 * constructors fix kind 9 and kind 23. Actions touch views, the soft keyboard, executors, handler
 * threads and library callbacks. Any throwable from an action, checked or not, leaves run
 * unchanged through rethrow, and a target whose type does not match its kind fails with
 * ClassCastException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.HandlerThread;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.common.Player;
import androidx.media3.common.video.SurfaceHolderFrameWriter;
import androidx.media3.decoder.Decoder;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;

import com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsPlansPagerFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.perf.transport.TransportManager;
import com.revenuecat.purchases.simulatedstore.SimulatedStoreBillingWrapper;

import io.sentry.ndk.NativeScope;

import java.lang.reflect.Field;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;

/**
 * Kind and target are fixed at construction, so running the same instance again repeats the same
 * action.
 */
public final class DeferredTask2 implements Runnable {
   public final byte kind;
   public final Object target;

   public DeferredTask2(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      // The whole switch sits in one try so that checked exceptions, such as the
      // InterruptedException from awaitTermination, escape run without being declared.
      try {
         switch(this.kind) {
            case 0: {
               Decoder.Callback callback = (Decoder.Callback)this.target;
               callback.onOutputBufferAvailable();
               return;
            }
            case 1:
               // Cases 1, 2, 4, 5, 13 and 15 each hand the target to a single call and return.
               SimulatedStoreBillingWrapper.a((SimulatedStoreBillingWrapper)this.target);
               return;
            case 2:
               SphericalGLSurfaceView.a((SphericalGLSurfaceView)this.target);
               return;
            case 3:
               ((StylesFilterBottomFragment)this.target).refreshFilters();
               return;
            case 4:
               SubscriptionsPlansPagerFragment.hideSyncOverlayNow((SubscriptionsPlansPagerFragment)this.target);
               return;
            case 5:
               SurfaceHolderFrameWriter.u((SurfaceHolder)this.target);
               return;
            case 6: {
               // A null map means the case returns without disposing anything; otherwise every
               // value in the map is disposed.
               AbstractMap disposables = ((DisposableHolder)this.target).disposables;
               if (disposables != null) {
                  for (Disposable it : (Collection<Disposable>)disposables.values()) {
                     it.dispose();
                  }
               }

               return;
            }
            case 7:
               ((CapturingCallback)this.target).releaseSession();
               return;
            case 8: {
               View view = ((ViewWrapper)this.target).view;
               // The view is detached only when its parent is a ViewGroup; a view with no parent
               // or another parent type is left as is.
               ViewParent parent = view.getParent();
               if (parent instanceof ViewGroup) {
                  ((ViewGroup)parent).removeView(view);
               }

               return;
            }
            case 9: {
               PendingViewTask task = (PendingViewTask)this.target;
               // finish is called only when getResult returns null; a present result is left
               // untouched.
               if (task.getResult() != null) {
                  task.getResult().getClass();
               } else {
                  task.finish();
               }

               return;
            }
            case 10: {
               int[][] states = TextInputLayout.N0;
               ((TextInputLayout)this.target).e.requestLayout();
               return;
            }
            case 11: {
               KeyboardCommand command = (KeyboardCommand)this.target;
               GoPremiumBinding host = command.host;
               // The pending runnable reference is cleared before anything else, including on the
               // early return below.
               command.pendingRunnable = null;
               ListenerSet2 previousCommands = command.commands;
               View view = command.view;
               // When this view is not focused and the focused view elsewhere is a text editor,
               // the queue is cleared and no input method call is made.
               if (!view.isFocused()) {
                  View focused = view.getRootView().findFocus();
                  if (focused != null && focused.onCheckIsTextEditor()) {
                     previousCommands.clear();
                     return;
                  }
               }

               ValueHolder6 finalKeyboardOpenedReference = new ValueHolder6();
               ValueHolder6 finalImeToggleReference = new ValueHolder6();
               // Only the first size entries of the backing array are read; slots past size are
               // ignored.
               Object[] events = previousCommands.items;
               int count = previousCommands.size;

               // Collapse the queued commands into a final input state and keyboard visibility.
               for(int index = 0; index < count; ++index) {
                  KeyboardCommand.Action action = (KeyboardCommand.Action)events[index];
                  switch(action.ordinal()) {
                     // Ordinals 0 and 1 overwrite both states, so the last of them wins: a queue
                     // of ordinal 0 then ordinal 1 ends with both states FALSE.
                     case 0:
                        finalImeToggleReference.element = finalKeyboardOpenedReference.element = Boolean.TRUE;
                        break;
                     case 1:
                        finalImeToggleReference.element = finalKeyboardOpenedReference.element = Boolean.FALSE;
                        break;
                     // Ordinals 2 and 3 set only the toggle, to true for ShowKeyboard and false
                     // otherwise, and change nothing when pu6.b returns true for the opened state
                     // and FALSE.
                     case 2:
                     case 3:
                        if (!pu6.b(finalKeyboardOpenedReference.element, Boolean.FALSE)) {
                           finalImeToggleReference.element = action == KeyboardCommand.Action.ShowKeyboard;
                        }
                        break;
                     // An ordinal outside 0 to 3 ends in throwNoWhenBranchMatched and leaves the
                     // queue uncleared.
                     default:
                        PaddingInsetsListener2.throwNoWhenBranchMatched();
                        return;
                  }
               }

               // The queue is emptied before any input method call below runs.
               previousCommands.clear();
               // For an opened state input restarts before the show or hide call, and for a closed
               // state after it, which is why the two restart checks sit on either side.
               if (pu6.b(finalKeyboardOpenedReference.element, Boolean.TRUE)) {
                  ((InputMethodManager)((Lazy2)host.inputMethodManager).getValue()).restartInput((View)host.view);
               }

               Boolean imeToggle = (Boolean)finalImeToggleReference.element;
               // A null toggle means no command set it, so neither show nor hide is called.
               if (imeToggle != null) {
                  boolean show = imeToggle;
                  if (show) {
                     ((ImeController)host.imeController).controller.show();
                  } else {
                     ((ImeController)host.imeController).controller.hide();
                  }
               }

               if (pu6.b(finalKeyboardOpenedReference.element, Boolean.FALSE)) {
                  ((InputMethodManager)((Lazy2)host.inputMethodManager).getValue()).restartInput((View)host.view);
               }

               return;
            }
            case 12: {
               ExecutorService executor = (ExecutorService)this.target;
               // shutdownNow attempts to stop running tasks, then the wait gives them up to one
               // second; an interrupt during the wait surfaces through rethrow.
               executor.shutdownNow();
               executor.awaitTermination(1L, TimeUnit.SECONDS);
               return;
            }
            case 13:
               ((Toolbar)this.target).m();
               return;
            case 14: {
               HandlerThread handlerThread = (HandlerThread)this.target;
               // quitSafely lets messages already due be handled before the looper stops.
               handlerThread.quitSafely();
               return;
            }
            case 15:
               TransportManager.a((TransportManager)this.target);
               return;
            case 16: {
               ConstraintLayout root = (ConstraintLayout)((FragmentRenderBinding)this.target).root;
               // Cases 16 and 17 use GONE, so the hidden view also stops taking layout space.
               root.setVisibility(View.GONE);
               return;
            }
            case 17: {
               LinearLayout layout = (LinearLayout)this.target;
               layout.setVisibility(View.GONE);
               return;
            }
            case 18: {
               VideoResourceAdapter.VideoViewHolder holder = (VideoResourceAdapter.VideoViewHolder)this.target;
               Player player = holder.player;
               // Playback starts only when a player is attached and not already playing.
               if (player != null) {
                  VideoResourceAdapter videoResourceAdapter = holder.adapter;
                  if (!player.isPlaying()) {
                     player.play();
                     videoResourceAdapter.resourceLoader.getClass();
                     Unit result = Unit.INSTANCE;
                  }
               }

               return;
            }
            case 19: {
               VoiceChangerBinding binding = ((VoiceChangerFragment)this.target).binding;
               // A null binding skips re-enabling clicks; case 20 follows the same rule for its
               // button.
               if (binding != null) {
                  binding.root.setClickable(true);
               }

               return;
            }
            case 20: {
               VoiceGeneratorBinding binding = ((VoiceGeneratorFragment)this.target).binding;
               if (binding != null) {
                  binding.generateButton.setClickable(true);
               }

               return;
            }
            case 21: {
               io.sentry.android.core.m0 integration = (io.sentry.android.core.m0)this.target;
               // endSession runs only when field e is true; the two calls after it run in every
               // case.
               if (integration.e) {
                  LogHub.instance().endSession();
               }

               LogHub.instance().getOptions().getReplayController().P();
               LogHub.instance().getOptions().getContinuousProfiler().a(false);
               return;
            }
            case 22:
               ((io.sentry.android.core.performance.e)this.target).h();
               return;
            case 23: {
               io.sentry.protocol.f0 user = (io.sentry.protocol.f0)this.target;
               // A null user clears the native user; otherwise four of its fields are passed to
               // the native side in this order.
               if (user == null) {
                  NativeScope.nativeRemoveUser();
               } else {
                  NativeScope.nativeSetUser(user.b_4, user.a, user.d, user.c);
               }

               return;
            }
            case 24: {
               io.sentry.android.replay.t capturer = (io.sentry.android.replay.t)this.target;
               // The swap is attempted only while flag a reads false, and each lookup that yields
               // null ends it quietly.
               if (!capturer.a.get()) {
                  Lazy2 spyLazy = io.sentry.android.replay.y.a_4;
                  io.sentry.android.replay.s swapper = new io.sentry.android.replay.s(capturer);
                  // Any failure while reading or replacing the views list by reflection is logged
                  // as a warning and swallowed, so it never reaches rethrow.
                  try {
                     Object windowManager = io.sentry.android.replay.y.b_4.getValue();
                     if (windowManager != null) {
                        Field viewsField = (Field)io.sentry.android.replay.y.c_3.getValue();
                        if (viewsField != null) {
                           Object views = viewsField.get(windowManager);
                           viewsField.set(windowManager, swapper.invoke((ArrayList)views));
                        }
                     }
                  } catch (Throwable e) {
                     Log.w("WindowManagerSpy", e);
                  }
               }

               return;
            }
            case 25: {
               io.sentry.android.replay.capture.n capturer = (io.sentry.android.replay.capture.n)this.target;
               io.sentry.android.replay.i cache = capturer.h;
               // The cache is closed only when present; the counter reset and the i(null) call run
               // either way.
               if (cache != null) {
                  cache.close();
               }

               capturer.k.set(0L);
               capturer.i(null);
               io.sentry.protocol.u emptyId = io.sentry.protocol.u.b;
               io.sentry.android.replay.capture.c recordingDelegate = capturer.m;
               j17<Object> property = io.sentry.android.replay.capture.n.u_2[3];
               AtomicReference reference = (AtomicReference)recordingDelegate.b;
               // getAndSet reads the old value and stores the empty id in one atomic step; the
               // follow-up task is built only when pu6.b returns false for the old value and the
               // empty id.
               Object oldRecording = reference.getAndSet(emptyId);
               if (!pu6.b(oldRecording, emptyId)) {
                  io.sentry.android.replay.capture.b task = new io.sentry.android.replay.capture.b(oldRecording, emptyId, (io.sentry.android.replay.capture.n)recordingDelegate.d);
                  io.sentry.android.replay.capture.n owner = (io.sentry.android.replay.capture.n)recordingDelegate.c;
                  ScopeOptions options = owner.a_4;
                  // When the thread checker's a call returns true the task is submitted to the
                  // owner's executor; otherwise it runs inline and any failure is logged at error
                  // level instead of propagating.
                  if (options.getThreadChecker().a()) {
                     owner.e_3.submit(new io.sentry.android.replay.util.i("CaptureStrategy.runInBackground", new io.sentry.android.replay.capture.a(task, (byte)0)));
                  } else {
                     try {
                        task.invoke();
                     } catch (Throwable e) {
                        String message = String.format("Failed to execute task %s", "CaptureStrategy.runInBackground");
                        options.getLogger().g(LogLevel2.ERROR, message, e);
                     }
                  }
               }

               return;
            }
            case 26: {
               io.sentry.android.replay.screenshot.g recorder = (io.sentry.android.replay.screenshot.g)this.target;

               // The finally block makes h run even when B0 throws, and that throw still reaches
               // rethrow.
               try {
                  recorder.a.B0(recorder.g);
               } finally {
                  recorder.h();
               }

               return;
            }
            // Every kind other than 0 through 26, including negative bytes, lands here.
            default: {
               io.sentry.metrics.c metrics = (io.sentry.metrics.c)this.target;
               metrics.d.a(metrics.a_4.getShutdownTimeoutMillis());
            }
         }
      } catch (Throwable thrown) {
         // rethrow never returns; writing throw here only satisfies the compiler's flow checks.
         throw rethrow(thrown);
      }
   }

   /**
    * The bitmap argument is not stored; only the task is kept, under kind 9.
    */
   public DeferredTask2(PendingViewTask task, Bitmap bitmap) {
      this.kind = 9;
      this.target = task;
   }

   /**
    * The observer argument is not stored; the user alone becomes the target, so a null user
    * reaches the native removal path.
    */
   public DeferredTask2(io.sentry.android.ndk.b observer, io.sentry.protocol.f0 user) {
      this.kind = 23;
      this.target = user;
   }

   // Rethrows any throwable, including checked ones, without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}

/*
 * Runs one of a fixed set of deferred actions behind a single no-argument function. Each instance
 * captures two objects and a byte selector, and invoke casts the captures to the types that
 * selector expects before running that branch. The branches forward a value to a callback, update
 * Compose accessibility scroll state, fold an action through transformers, build Braze log
 * messages, launch the video generator screen, or pass credential results to controller helpers.
 * The captures are final, so a given instance always runs the same branch. Branches with nothing
 * to return give the shared unit result; the others return a helper's result or a built string.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.playservices.controllers.CredentialProviderController;
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController;
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController;
import androidx.fragment.app.Fragment;

import com.braze.ui.actions.brazeactions.BrazeActionParser;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationPlayerHolder;
import com.daltarel.freepik.features.videoGenerator.presentation.ui.VideoGeneratorActivity;

import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;

public final class ActionCallback implements NoArgFunction {
   /**
    * Selects the branch in invoke. Values 0 to 28 have their own cases, and every other value,
    * negative ones included, falls to the default credential branch.
    */
   public final byte id;
   /**
    * Its type depends on id, for example a callback for ids 1 and 2, a view for 4, and a
    * controller for the credential ids.
    */
   public final Object first;
   public final Object second;

   /**
    * The arguments come in the order first, second, then id. The captures must match the types
    * that this id's case casts to, or invoke fails with a ClassCastException.
    */
   public ActionCallback(Object first, Object second, byte id) {
      this.id = id;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke() {
      byte id = this.id;
      // Starts empty and serves as the fallback string in cases 14 and 22. A failed JSON render or
      // a missing preview gives an empty string, not null.
      String text = "";
      Object second = this.second;
      Object first = this.first;
      switch(id) {
      case 0:
         ((SignUpErrorHandler)first).invoke((SignUpErrorInfo)second);
         return UnitResult.INSTANCE;
      case 1:
         ((OneArgFunction)first).invoke((CallbackPayload)second);
         return UnitResult.INSTANCE;
      case 2:
         ((OneArgFunction)first).invoke((CallbackItem)second);
         return UnitResult.INSTANCE;
      case 3: {
         VideoEditorLink link = (VideoEditorLink)first;
         Context context = (Context)second;
         // The navigator is dereferenced only so that a null navigator fails with a
         // NullPointerException. The URL is then opened directly through LinkOpener.
         link.navigator.getClass();
         LinkOpener.openUrl(context, "https://www.video-suite.example/app/video-editor");
         return UnitResult.INSTANCE;
      }
      case 4: {
         AndroidComposeView view = (AndroidComposeView)first;
         return AndroidComposeView.L((MotionEvent)second, view);
      }
      case 5: {
         ScrollObservation observation = (ScrollObservation)first;
         ComposeAccessibilityHelper helper = (ComposeAccessibilityHelper)second;
         ScrollRange horizontalRange = observation.horizontalRange;
         ScrollRange verticalRange = observation.verticalRange;
         Float lastHorizontal = observation.lastHorizontal;
         Float lastVertical = observation.lastVertical;
         // Each delta is the change in scroll value since the last observation: a range now at 120
         // with a last value of 100 gives 20. A missing range or a missing previous value counts
         // as no movement, so the first observation never reports a scroll.
         float deltaX = horizontalRange != null && lastHorizontal != null ? ((Number)horizontalRange.value.invoke()).floatValue() - lastHorizontal.floatValue() : 0.0F;
         float deltaY = verticalRange != null && lastVertical != null ? ((Number)verticalRange.value.invoke()).floatValue() - lastVertical.floatValue() : 0.0F;
         // Only real movement triggers accessibility updates. The baseline bookkeeping after this
         // block runs either way.
         if(deltaX != 0.0F || deltaY != 0.0F) {
            // The virtual id is used below both to find the scrolled entry and as the key for the
            // stored ranges.
            int virtualId = helper.mapNodeId(observation.nodeId);
            // The bounds of the two tracked virtual views are refreshed first. An
            // IllegalStateException while computing bounds is swallowed, so one stale node cannot
            // stop the rest of the update.
            SemanticsEntry firstEntry = (SemanticsEntry)helper.currentNodes().get(helper.firstTrackedId);
            if(firstEntry != null) {
               try {
                  VirtualViewReporter firstReporter = helper.firstReporter;
                  if(firstReporter != null) {
                     firstReporter.update(helper.nodeBounds(firstEntry));
                  }
               } catch (IllegalStateException ignored) {
               }
            }

            SemanticsEntry secondEntry = (SemanticsEntry)helper.currentNodes().get(helper.secondTrackedId);
            if(secondEntry != null) {
               try {
                  VirtualViewReporter secondReporter = helper.secondReporter;
                  if(secondReporter != null) {
                     secondReporter.update(helper.nodeBounds(secondEntry));
                  }
               } catch (IllegalStateException ignored) {
               }
            }

            // The host view is redrawn before the subtree change is announced.
            helper.view.invalidate();
            SemanticsEntry scrolledEntry = (SemanticsEntry)helper.currentNodes().get(virtualId);
            // Ranges are stored and the subtree change is announced only when the scrolled node
            // still exists and has a layout node.
            if(scrolledEntry != null) {
               SemanticsNodeInfo node = scrolledEntry.node;
               if(node != null) {
                  LayoutNode layoutNode = node.layoutNode;
                  if(layoutNode != null) {
                     if(horizontalRange != null) {
                        helper.horizontalRanges.put(virtualId, horizontalRange);
                     }

                     if(verticalRange != null) {
                        helper.verticalRanges.put(virtualId, verticalRange);
                     }

                     helper.notifySubtreeChanged(layoutNode);
                  }
               }
            }
         }

         // The current values become the baseline for the next delta. This runs even when nothing
         // moved, so the first call seeds the baseline.
         if(horizontalRange != null) {
            observation.lastHorizontal = (Float)horizontalRange.value.invoke();
         }

         if(verticalRange != null) {
            observation.lastVertical = (Float)verticalRange.value.invoke();
         }
         return UnitResult.INSTANCE;
      }
      case 6:
         return BackgroundInAppMessagePreparer.f((NamedItem)first, (String)second);
      case 7: {
         ActionInterceptor interceptor = (ActionInterceptor)first;
         Action2 action = (Action2)second;
         // With a null interceptor the incoming action is returned unchanged.
         if(interceptor != null) {
            CallbackList<OneArgFunction<ActionTransform, kotlin.Unit>> transformers = interceptor.transformers;
            boolean empty = transformers.isEmpty();
            Action2 lastAction = interceptor.lastAction;
            // The transformers all work on the same ActionTransform in list order, starting from
            // the last remembered action, and any of them may replace its result. Size is read
            // once, so transformers added during the loop are not run.
            if(!empty) {
               ActionTransform transform = new ActionTransform(lastAction);
               int size = transformers.size();

               for(int i = 0; i < size; ++i) {
                  transformers.get(i).invoke(transform);
               }

               lastAction = transform.result;
            }

            // The remembered action is replaced even when it becomes null. In that case the
            // incoming action is returned instead.
            interceptor.lastAction = lastAction;
            if(lastAction != null) {
               action = lastAction;
            }
         }
         return action;
      }
      case 8: {
         BrazeUserState userState = (BrazeUserState)first;
         bo.app.f event = (bo.app.f)second;
         ((bo.app.ci)userState.sessionManager()).t.b(event);
         return UnitResult.INSTANCE;
      }
      case 9: {
         BrazeUserState userState = (BrazeUserState)first;
         EventConsumer consumer = (EventConsumer)second;
         ((bo.app.m8)userState.eventPublisher).c(TriggerEvent.class, consumer);
         return UnitResult.INSTANCE;
      }
      case 10: {
         BrazeUserState userState = (BrazeUserState)first;
         TriggeredAction action = (TriggeredAction)second;
         ((bo.app.ci)userState.sessionManager()).B.a(action.key, action.payload);
         return UnitResult.INSTANCE;
      }
      case 11:
         return BrazeActionParser.i((ActionHost)first, (Uri)second);
      case 12:
         // Cases 12 to 14 only build message strings, and each string is built only when invoke
         // runs.
         return "Exception in image bitmap download for Uri: " + (String)first + " " + ((Exception)second).getMessage();
      case 13:
         return "Could not build NestedCustomAttributeEvent for key " + (String)first + " and " + second;
      case 14: {
         String key = (String)first;
         JSONArray array = (JSONArray)second;
         StringBuilder builder = StringBuilderUtils.start("Failed to set custom json attribute ", key, " with value \n");
         try {
            // Pretty-prints with an indent of 2. If that throws, the failure is logged and the
            // message ends with an empty value followed by a period.
            String json = array.toString(2);
            json.getClass();
            text = json;
         } catch (Throwable e) {
            MessageSupplier supplier = new MessageSupplier((byte)12);
            Analytics.log("Braze v43.1.1 .JsonUtils", Analytics.AnalyticsEvent.E, e, false, supplier, 8);
         }
         return TextAppender.appendWithChar(builder, text, '.');
      }
      case 15: {
         CameraAvailabilityMonitor monitor = (CameraAvailabilityMonitor)first;
         CameraAvailabilityTracker.Callback callback = (CameraAvailabilityTracker.Callback)second;
         monitor.cameraManager.unregisterAvailabilityCallback(callback);
         return UnitResult.INSTANCE;
      }
      case 16: {
         WorkManagerCore workManager = (WorkManagerCore)first;
         UUID uuid = (UUID)second;
         WorkStore store = workManager.store;
         store.getClass();
         TaskRunnable2 task = new TaskRunnable2(workManager, uuid, (byte)10);
         // The task for this id is run through the store's transaction call, and scheduling starts
         // only after that call returns.
         store.runInTransaction(new TaskInvoker(task, (byte)26));
         WorkScheduling.schedule(workManager.configuration, workManager.store, workManager.schedulers);
         return UnitResult.INSTANCE;
      }
      case 17: {
         NavigationActionSupplier supplier = (NavigationActionSupplier)first;
         ActionRunnable runnable = (ActionRunnable)second;
         // The supplied work runs first and the runnable is finished afterwards. Cases 17 and 18
         // differ only in the type of the first capture.
         supplier.invoke();
         runnable.finish();
         return UnitResult.INSTANCE;
      }
      case 18: {
         DispatchCallable callable = (DispatchCallable)first;
         ActionRunnable runnable = (ActionRunnable)second;
         callable.invoke();
         runnable.finish();
         return UnitResult.INSTANCE;
      }
      case 19:
         return ((DatabaseBuilder.Lookup)first).lookup((String)second);
      case 20:
         // Cases 20, 21, 24, 25, 27, 28 and the default pass a credential controller, together
         // with its response, request or error, to a static helper on that controller's class and
         // return that helper's result.
         return CreateDigitalCredentialController.$r8$lambda$tXDxXNPBCuBi_ksiC9MZKMgirus((CreateDigitalCredentialController)first, (CreateCredentialException)second);
      case 21:
         return CreatePasswordCredentialController.$r8$lambda$OS0365DccPc0kfp3Wy5TuxWjQM0((CreatePasswordCredentialController)first, (CreateCredentialResponse)second);
      case 22: {
         Fragment fragment = (CreationPlayerHolder)first;
         GenerationParams params = (GenerationParams)second;
         // The audio URL falls back from audioUrl to mediaUrl. A blank result is treated as
         // absent, and then no screen is launched.
         String audioUrl = params.audioUrl;
         if(audioUrl == null) {
            audioUrl = params.mediaUrl;
         }

         boolean blank = StringUtils2.isBlank(audioUrl);
         String fallbackPreview = null;
         if(blank) {
            audioUrl = null;
         }

         if(audioUrl != null) {
            String preview = params.primaryPreview;
            // Preview priority is a non-blank primary, then a non-blank secondary, then the
            // tertiary as it is, even if blank, and otherwise the empty string. For example, a
            // blank primary, a null secondary and a present tertiary give the tertiary.
            choosePreview: {
               if(preview != null) {
                  if(StringUtils2.isBlank(preview)) {
                     preview = null;
                  }

                  if(preview != null) {
                     text = preview;
                     break choosePreview;
                  }
               }

               String secondaryPreview = params.secondaryPreview;
               if(secondaryPreview != null && !StringUtils2.isBlank(secondaryPreview)) {
                  fallbackPreview = secondaryPreview;
               }

               if(fallbackPreview != null) {
                  text = fallbackPreview;
               } else {
                  preview = params.tertiaryPreview;
                  if(preview != null) {
                     text = preview;
                  }
               }
            }

            int companionId = VideoGeneratorActivity.companionId;
            Context context = fragment.requireContext();
            context.getClass();
            String creationId = params.creationId;
            double duration = params.duration;
            // The four extras carry the chosen audio URL, the preview, the creation id and the
            // duration to the video generator screen.
            Intent intent = new Intent(context, VideoGeneratorActivity.class);
            intent.putExtra("freepik:audio_reference_url", audioUrl);
            intent.putExtra("freepik:audio_reference_preview", text);
            intent.putExtra("freepik:audio_reference_creation_id", creationId);
            intent.putExtra("freepik:audio_reference_duration", duration);
            fragment.startActivity(intent);
         }
         return UnitResult.INSTANCE;
      }
      case 23:
         ((EmojiPickerHost)first).selectEmoji((String)second);
         return UnitResult.INSTANCE;
      case 24:
         return CredentialProviderBeginSignInController.$r8$lambda$XYSM6gKR0lvMg_lQxjkap1gMtlI((CredentialProviderBeginSignInController)first, (GetCredentialRequestHolder)second);
      case 25:
         return CredentialProviderBeginSignInController.$r8$lambda$eTZAmLqkj1qZUxDjGlpLTelvv2c((CredentialProviderBeginSignInController)first, (GetCredentialException)second);
      case 26:
         return ((CredentialProviderController.Companion)null).$r8$lambda$gJXSR3NACyPlTRlP79kwjKj4Ji4((OneArgFunction)first, (GetCredentialRequestHolder)second);
      case 27:
         return CredentialProviderCreatePasswordController.$r8$lambda$wfYryug0mga7GcBFvFrtxrNu1C0((CredentialProviderCreatePasswordController)first, (CreateCredentialResponse)second);
      case 28:
         return CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$p2ejyZfFzISnqWGB5xuk0Ww1tK8((CredentialProviderCreatePublicKeyCredentialController)first, (JSONException)second);
      // Any id not matched above lands here, so an unexpected id gets its first capture cast to
      // this controller type.
      default:
         return CredentialProviderGetSignInIntentController.$r8$lambda$bXb9Ndeg5lBtq_ddAQf_UODs8ts((CredentialProviderGetSignInIntentController)first, (GetCredentialException)second);
      }
   }
}

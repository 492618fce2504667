/*
 * A single Function1 type backs many unrelated callbacks, and the kind byte chooses which body
 * invoke runs. first and second hold the two captured values. Their types, and the type of the
 * invoke argument, depend on kind, so each case casts all three before using them. The
 * two-argument constructor always yields kind 13. The three-argument constructor accepts any kind,
 * and any kind without its own case falls to the default branch. A wrong pairing of kind and
 * captured types fails with a ClassCastException at invoke time.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.MutableState;

import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.camera.core.internal.CameraUseCaseAdapter;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.playservices.controllers.ResponseUtils;

import com.braze.ui.UserJavascriptInterfaceBase;
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata;
import com.daltarel.freepik.features.editchat.presentation.model.ReferenceImageView;
import com.daltarel.freepik.features.lora.presentation.model.LoraView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.FloatRef;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import androidx.compose.ui.unit.Density;

public final class DispatchFunction5 implements Function1 {
   // Selects which lambda body invoke runs.
   public final byte kind;
   /**
    * The first captured value; its type is fixed by kind.
    */
   public final Object first;
   /**
    * The second captured value; its type is fixed by kind.
    */
   public final Object second;

   /**
    * Stores the label in first and the callback in second, which matches the casts that case 13
    * performs.
    */
   public DispatchFunction5(Function1 callback, String label) {
      this.kind = 13;
      this.second = callback;
      this.first = label;
   }

   @Override
   public final Object invoke(Object input) {
      // These shared locals stay null unless a case assigns them. Cases 6 and 7 return result
      // directly, so a failure branch that returns normally yields null.
      Uri uri = null;
      Object result = null;
      switch (this.kind) {
         // For kind 0, every entry of ResizeAspectRatio.ASPECT_RATIOS becomes one lazy-list item.
         // Each item gets a key lambda, a content-type accessor and an item lambda, and the item
         // lambda receives the captured current ratio and the onSelected callback.
         case 0: {
            ResizeAspectRatio aspectRatio = (ResizeAspectRatio)this.first;
            Function1 onSelected = (Function1)this.second;
            LazyListScope scope = (LazyListScope)input;
            // getClass() throws NullPointerException when the scope is null, before any item is
            // registered.
            scope.getClass();
            ArrayList ratios = ResizeAspectRatio.ASPECT_RATIOS;
            Scale scale = new Scale((byte)7);
            int count = ratios.size();
            CallbackLambda key = new CallbackLambda(scale, ratios, (byte)2);
            IndexAccessor contentType = new IndexAccessor(ratios, (byte)1);
            ItemLambda item = new ItemLambda(ratios, aspectRatio, onSelected, (byte)1);
            scope.items(count, key, contentType, new ComposableLambdaWrapper(802480018, item, true));
            return Unit.INSTANCE;
         }
         case 1:
            // For kind 1, the captured executor and callback and the incoming exception are handed
            // to a ResponseUtils helper, and its result is returned.
            return ((ResponseUtils.Companion)null)
               .$r8$lambda$Y1y08ow1t71qyW_X_seA_tVzVBA((Executor)this.first, (CredentialManagerCallback)this.second, (GetCredentialException)input);
         // For kind 2, a reversed delta sets the sign to -1 so the offset is negated. For example,
         // an offset with magnitude 5 becomes -5.
         case 2: {
            PositionMapper mapper = (PositionMapper)this.first;
            ScrollingLogic logic = (ScrollingLogic)this.second;
            ScrollInput.Delta delta = (ScrollInput.Delta)input;
            float sign;
            if (delta.reversed) {
               sign = -1.0F;
            } else {
               sign = 1.0F;
            }

            long offset = delta.offset;
            // The offset goes through OffsetMath.copy with 0 and mode 1 for a horizontal
            // orientation and mode 2 otherwise. It is then scaled by the sign and mapped with mode
            // 1.
            mapper.mapPositionWithOffset(1, OffsetMath.times(sign, logic.orientation == Orientation.Horizontal ? OffsetMath.copy(offset, 0.0F, 1) : OffsetMath.copy(offset, 0.0F, 2)));
            return Unit.INSTANCE;
         }
         // For kind 3, the placeable is placed at (0, 0) using the layer node's layerBlock.
         case 3: {
            Placeable placeable = (Placeable)this.first;
            LayerNode node = (LayerNode)this.second;
            Placeable.PlacementScope.H((Placeable.PlacementScope)input, placeable, 0, 0, node.layerBlock, 4);
            return Unit.INSTANCE;
         }
         // For kind 4, total is a running accumulator shared by every call. Each delta is
         // subtracted and the new total is sent to onChange. For example, a total of 10 and a
         // delta of 3 passes 7.
         case 4: {
            FloatRef total = (FloatRef)this.first;
            Function1 onChange = (Function1)this.second;
            float delta = ((Float)input).floatValue();
            onChange.invoke(total.element -= delta);
            return Unit.INSTANCE;
         }
         // For kind 5, every pending send is completed. They complete exceptionally with the cause
         // when there is one, and with Unit when the cause is null. They are then removed from the
         // registry's waiters.
         case 5: {
            List sends = (List)this.first;
            WaiterRegistry registry = (WaiterRegistry)this.second;
            Throwable cause = (Throwable)input;
            Iterator iterator;
            if (cause != null) {
               iterator = sends.iterator();

               while(iterator.hasNext()) {
                  ((SendEndpoint)iterator.next()).completeExceptionally(cause);
               }
            } else {
               iterator = sends.iterator();

               while(iterator.hasNext()) {
                  ((SendEndpoint)iterator.next()).complete(Unit.INSTANCE);
               }
            }

            // The removal holds registry.lock, so it does not interleave with other code that
            // touches waiters under the same lock.
            synchronized(registry.lock) {
               registry.waiters.removeAll(sends);
            }

            return Unit.INSTANCE;
         }
         // For kind 6, the captured map supplies the config pair for this use case. The pair's two
         // parts are merged with the camera info, and the merged result is returned.
         case 6: {
            HashMap configs = (HashMap)this.first;
            CameraInfoInternal cameraInfo = (CameraInfoInternal)this.second;
            UseCase useCase = (UseCase)input;
            useCase.getClass();
            Object pair = configs.get(useCase);
            if (pair != null) {
               CameraUseCaseAdapter.a configPair = (CameraUseCaseAdapter.a)pair;
               result = useCase.mergeConfigs(cameraInfo, configPair.a, configPair.b);
            } else {
               // A use case with no entry in the map goes to failRequire. If that call returns,
               // result is still null.
               WindowInsetsHandler.failRequire("Required value was null.");
            }

            return result;
         }
         // For kind 7, a magnifier modifier is built from an action over the source-center
         // function and a reader over the density and state.
         case 7: {
            Density density = (Density)this.first;
            MutableState state = (MutableState)this.second;
            Function0 sourceCenter = (Function0)input;
            Modifier.Companion fallback = Modifier.Companion;
            ActionFunction action = new ActionFunction(sourceCenter, (byte)5);
            StateReader reader = new StateReader(density, state, (byte)25);
            if (MagnifierSupport.isSupported()) {
               RippleFactory factory;
               // API level 28 (Build.VERSION_CODES.P) uses the legacy factory, and every other
               // supported level uses the platform factory.
               if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
                  factory = LegacyMagnifierFactory.INSTANCE;
               } else {
                  factory = PlatformMagnifierFactory.INSTANCE;
               }

               // The support check is repeated here. When it fails, the plain Modifier.Companion
               // is returned instead of a magnifier.
               if (MagnifierSupport.isSupported()) {
                  result = new MagnifierModifier(action, reader, factory);
               } else {
                  result = fallback;
               }
            } else {
               // Unsupported devices go to failCheck. If that call returns, null is returned.
               WindowInsetsHandler.failCheck("Magnifier is only supported on API level 28 and higher.");
            }

            return result;
         }
         // For kind 8, the listener is registered with the hub. The returned Removal handle
         // carries the hub and the listener so the listener can be unregistered later. The scope
         // argument is not used.
         case 8: {
            ListenerHub hub = (ListenerHub)this.first;
            Function1 listener = (Function1)this.second;
            DialogEvent scope = (DialogEvent)input;
            hub.listeners.add(listener);
            return new ListenerHub.Removal(hub, listener);
         }
         // For kind 9, fixed placements are placed first and lazy ones second, so lazy children
         // are placed after fixed ones. A null list is skipped.
         case 9: {
            List placements = (List)this.first;
            List lazyPlacements = (List)this.second;
            Placeable.PlacementScope scope = (Placeable.PlacementScope)input;
            // index serves only the second loop; the first loop has its own counter.
            int index = 0;
            if (placements != null) {
               int size = placements.size();

               for(int i = 0; i < size; ++i) {
                  Pair2 pair = (Pair2)placements.get(i);
                  Placeable.PlacementScope.C(scope, (Placeable)pair.component1(), ((PackedIntPair)pair.component2()).packedValue);
               }
            }

            if (lazyPlacements != null) {
               int size = lazyPlacements.size();

               for(; index < size; ++index) {
                  Pair2 pair = (Pair2)lazyPlacements.get(index);
                  Placeable placeable = (Placeable)pair.component1();
                  Function0 position = (Function0)pair.component2();
                  long offset;
                  // A lazy entry with no position function is placed at packed offset 0. Otherwise
                  // its function is evaluated at placement time to get the offset.
                  if (position != null) {
                     offset = ((PackedIntPair)position.invoke()).packedValue;
                  } else {
                     offset = 0L;
                  }

                  Placeable.PlacementScope.C(scope, placeable, offset);
               }
            }

            return Unit.INSTANCE;
         }
         // For kind 10, the transition Runner is launched in the scope with UNDISPATCHED start, so
         // it begins running in the current call. A Disposal is returned for the effect.
         case 10: {
            CoroutineScope scope = (CoroutineScope)this.first;
            TransitionState transition = (TransitionState)this.second;
            DialogEvent effectScope = (DialogEvent)input;
            CoroutineBuildersKt.c(scope, null, CoroutineStart.UNDISPATCHED, new TransitionState.Runner(transition, null), 1);
            return new TransitionState.Disposal();
         }
         // For kind 11, a disposable bound to the transition and the entry is returned. The effect
         // scope is not used.
         case 11: {
            TransitionState transition = (TransitionState)this.first;
            TransitionState.Entry entry = (TransitionState.Entry)this.second;
            DialogEvent effectScope = (DialogEvent)input;
            return new AnimationDisposable(transition, entry);
         }
         // For kind 12, the action runs at once when the caller is the captured thread. From any
         // other thread it is launched as a PendingAction in the scope.
         case 12: {
            Object ownerThread = this.first;
            CoroutineScope scope = (CoroutineScope)this.second;
            Function0 action = (Function0)input;
            if (ownerThread == Thread.currentThread()) {
               action.invoke();
            } else {
               CoroutineBuildersKt.c(scope, null, null, new PendingAction(action, null), 3);
            }

            return Unit.INSTANCE;
         }
         // For kind 13, the captured label and the incoming string are wrapped in an
         // UpscaleInputChanged event and passed to the callback.
         case 13:
            ((Function1)this.second).invoke(new ImageEditorViewModel.EditorEvent.UpscaleInputChanged((String)this.first, (String)input));
            return Unit.INSTANCE;
         // For kind 14, the job is removed from activeJobs while holding the tracker's lock,
         // whatever the cause.
         case 14: {
            JobTracker tracker = (JobTracker)this.first;
            CoroutineJob job = (CoroutineJob)this.second;
            Throwable cause = (Throwable)input;
            synchronized(tracker.lock) {
               tracker.activeJobs.remove(job);
            }

            return Unit.INSTANCE;
         }
         // Kinds 15 and 16 forward the captured strings and the incoming profile to static helpers
         // and return what those helpers return.
         case 15:
            return UserJavascriptInterfaceBase.G((String)this.first, (String[])this.second, (UserProfile)input);
         case 16:
            return UserJavascriptInterfaceBase.D((String)this.first, (String)this.second, (UserProfile)input);
         // For kind 17, only picked images whose identifier matches no existing reference id are
         // kept. When an image has no identifier, its preview Uri string is used in its place. For
         // example, picked [a, b] with existing ids [b] sends [a]. A null or empty pick does
         // nothing.
         case 17: {
            PopupOwner owner = (PopupOwner)this.first;
            List existing = (List)this.second;
            List picked = (List)input;
            if (picked != null && !picked.isEmpty()) {
               ArrayList added = new ArrayList();
               Iterator pickedIterator = picked.iterator();

               outer:
               while(pickedIterator.hasNext()) {
                  Object item = pickedIterator.next();
                  ImageMetadata metadata = (ImageMetadata)item;
                  if (existing != null && !existing.isEmpty()) {
                     Iterator existingIterator = existing.iterator();

                     while(existingIterator.hasNext()) {
                        String id = ((ReferenceImageView)existingIterator.next()).getId();
                        String identifier = metadata.getIdentifier();
                        if (identifier == null) {
                           identifier = metadata.getPreview().toString();
                           identifier.getClass();
                        }

                        if (ObjectUtilsKt.objectEquals(id, identifier)) {
                           // A match skips this picked image entirely and moves on to the next
                           // one.
                           continue outer;
                        }
                     }
                  }

                  added.add(item);
               }

               // When every pick was a duplicate, a long toast is shown instead of sending an
               // empty event.
               if (added.isEmpty()) {
                  androidx.fragment.app.e activity = owner.requireActivity();
                  activity.getClass();
                  String message = owner.getString(com.daltarel.freepik.R.string.reference_image_already_exists);
                  message.getClass();
                  ColorResolver.showMessage(activity, Toast.LENGTH_LONG, message);
                  return Unit.INSTANCE;
               }

               owner.getViewModel().onEvent(new EditChatViewModel.UiEvent.ReferencesSelectedEvent(added));
            }

            return Unit.INSTANCE;
         }
         case 18: {
            // For kind 18, the chosen lora is sent together with the fragment's current
            // mentionState, and then the popup is dismissed.
            VideoGeneratorFragment fragment = (VideoGeneratorFragment)this.first;
            PopupWindow popup = (ReferencesPopup)this.second;
            LoraView lora = (LoraView)input;
            lora.getClass();
            fragment.getViewModel().handleEvent(new VideoGeneratorViewModel.EditorAction.OnLoraMentionSelected(lora, fragment.mentionState));
            popup.dismiss();
            return Unit.INSTANCE;
         }
         // For kind 19, an event is sent only when the first image exists and has a non-null
         // preview. That preview Uri is the one reported.
         case 19: {
            ImageInputFragment fragment = (ImageInputFragment)this.first;
            InputUsage usage = (InputUsage)this.second;
            List images = (List)input;
            ImageMetadata firstImage;
            if (images != null) {
               firstImage = (ImageMetadata)ListUtils.firstOrNull(images);
            } else {
               firstImage = null;
            }

            Uri preview;
            if (firstImage != null) {
               preview = firstImage.getPreview();
            } else {
               preview = null;
            }

            if (preview != null) {
               ImageMetadata selected = (ImageMetadata)ListUtils.firstOrNull(images);
               if (selected != null) {
                  uri = selected.getPreview();
                  result = uri;
               }

               fragment.getViewModel().onEvent(new ImageInputViewModel.ImageImageInputEvent.ImageSelected(usage, uri));
            }

            return Unit.INSTANCE;
         }
         // For kind 20, the selected ratio is dispatched to the view model and also written into
         // the label, so the two stay in step.
         case 20: {
            CenteredListHost host = (CenteredListHost)this.first;
            TextView label = (TextView)this.second;
            String ratio = (String)input;
            ratio.getClass();
            host.getViewModel().dispatch(new VideoModifierCtvViewModel.Action2.SelectAspectRatio(ratio));
            label.setText(ratio);
            return Unit.INSTANCE;
         }
         // For kind 21, the handler is removed from the view model's jobs. The cause is ignored.
         case 21: {
            VideoModifierCtvViewModel viewModel = (VideoModifierCtvViewModel)this.first;
            LoggingExceptionHandler handler = (LoggingExceptionHandler)this.second;
            Throwable cause = (Throwable)input;
            viewModel.jobs.remove(handler);
            return Unit.INSTANCE;
         }
         // For kind 22, the sheet is dismissed first. An option identified as "VIDEO" opens the
         // video frame picker, and any other option opens the audio reference picker. Each picker
         // is wired to callbacks into the fragment.
         case 22: {
            com.google.android.material.bottomsheet.b sheet = (com.google.android.material.bottomsheet.b)this.first;
            VoiceChangerFragment fragment = (VoiceChangerFragment)this.second;
            FeaturedView option = (FeaturedView)input;
            option.getClass();
            sheet.dismiss();
            if (ObjectUtilsKt.objectEquals(option.identifier, "VIDEO")) {
               String title = fragment.getString(com.daltarel.freepik.R.string.voice_changer_source_video_picker_title);
               title.getClass();
               FramePickerModal picker = FramePickerModal.Factory.newInstance(title, GalleryType.Video, null, 1, null, null, 0, 0, 0, 500);
               picker.onSelectionChanged = new VideoPickedCallback(fragment, (byte)3);
               picker.show(fragment.getChildFragmentManager(), "FramePickerModalFragment");
            } else {
               AudioReferencePickerFragment audioPicker = new AudioReferencePickerFragment();
               audioPicker.onUriPicked = new UriPickedCallback(fragment, (byte)5);
               audioPicker.onAudioPicked = new AudioPickedCallback(fragment, (byte)1);
               audioPicker.show(fragment.getChildFragmentManager(), "AudioReferencePickerModalFragment");
            }

            return Unit.INSTANCE;
         }
         // For kind 23, this is a linear search for the first voice whose id equals the input.
         // When no voice matches, no event is sent.
         case 23: {
            Iterable voices = (List)this.first;
            VoiceGeneratorFragment fragment = (VoiceGeneratorFragment)this.second;
            String voiceId = (String)input;
            voiceId.getClass();

            for (Object candidate : voices) {
               if (((VoiceModel)candidate).id.equals(voiceId)) {
                  result = candidate;
                  break;
               }
            }

            VoiceModel voice = (VoiceModel)result;
            if (voice != null) {
               fragment.getViewModelState().onEvent(new VoiceGeneratorViewModel.ViewModelEvent.VoiceSelected(voice));
            }

            return Unit.INSTANCE;
         }
         // The default branch handles kind 24 and any other unmatched kind. It attaches the view
         // to the holder and returns an action that releases that view from the holder.
         default: {
            ForegroundInfoHolder holder = (ForegroundInfoHolder)this.first;
            View view = (View)this.second;
            DialogEvent scope = (DialogEvent)input;
            holder.attach(view);
            return new ViewReleaseAction(holder, view, (byte)2);
         }
      }
   }

   /**
    * The general constructor; the caller must pair kind with the first and second types that case
    * expects.
    */
   public DispatchFunction5(Object first, Object second, byte kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }
}

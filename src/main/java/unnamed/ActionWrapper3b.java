/*
 * Runs one of many small callbacks, chosen by the kind byte fixed at construction. Each branch
 * treats payload as its captured target and the invoke argument as its input. Branches cover view
 * updates, state copies for view models, a database read, a list search and lock release; kind 25
 * is the value the lock constructor sets. Each branch casts payload and data to the types it
 * expects, so a mismatched pairing fails with ClassCastException. Any throwable from a branch is
 * rethrown unchanged through sneakyThrow, so checked exceptions leave invoke without being
 * declared.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.daltarel.freepik.R;
import com.daltarel.freepik.features.inbox.presentation.ui.BoostScreen;
import com.daltarel.freepik.features.inbox.presentation.ui.InboxActivity;
import com.daltarel.freepik.features.mycreations.presentation.ui.MysteryCreatorPanel;
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragment;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.firebase.datastorage.JavaDataStorage;
import com.google.gson.Gson;

import java.io.File;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Both fields are final, so the branch and target chosen at construction never change between
 * calls.
 */
public final class ActionWrapper3b implements OneArgFunction {
   /**
    * Selects the branch in invoke: values 0 to 28 each have their own case, and any other value
    * runs the default branch.
    */
   public final byte kind;
   public final Object payload;

   /**
    * Always uses kind 25, so invoke calls unlock(null) on this lock; the holder argument is not
    * stored.
    */
   public ActionWrapper3b(OwnedLock lock, OwnedLock.Holder holder) {
      this.kind = 25;
      this.payload = lock;
   }

   public ActionWrapper3b(Object payload, byte kind) {
      this.kind = kind;
      this.payload = payload;
   }

   /**
    * Only payload and kind are kept; the first argument is discarded.
    */
   public ActionWrapper3b(Object ignored, Object payload, byte kind) {
      this.kind = kind;
      this.payload = payload;
   }

   @Override
   public final Object invoke(Object data) {
      try {
         byte howMany = this.kind;
         Object payload = this.payload;

         switch (howMany) {
            // Case 0 lets the group absorb the child's state first, then passes the same child to
            // invalidateListener if one is set; a null listener just skips that step.
            case 0: {
               ((VectorGroup) payload).updateFromChild((VectorChild) data);
               OneArgFunction renderCallback = ((VectorGroup) payload).invalidateListener;
               if (renderCallback != null) {
                  renderCallback.invoke(((VectorChild) data));
               }
               return UnitValue.INSTANCE;
            }

            case 1: {
               final ResultData resultFragment = (ResultData) payload;
               final ResultItem resultItem = (ResultItem) data;
               // The item is stored in the session before any branch runs, so it is set whether
               // the picker opens now or a permission request is launched instead.
               resultFragment.getSession().item = resultItem;

               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                  // Android 10+ - File picker handles storage directly
                  resultFragment.openFilePicker();
               } else {
                  // Below Android 10 writing needs WRITE_EXTERNAL_STORAGE: if it is granted the
                  // picker opens at once, otherwise the launcher asks for it and this call opens
                  // nothing.
                  if (ContextColorResolver.checkPermission(
                        resultFragment.requireContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                     // Permission is already granted
                     resultFragment.openFilePicker();
                  } else {
                     // Permission is not granted, request it
                     ResultLauncher<String> launcher = resultFragment.requestPermissionLauncher;
                     // An unset launcher is reported through throwUninitialized, and the throw
                     // null after it guarantees an exception even if that call returns.
                     if (launcher == null) {
                        LateinitChecks.throwUninitialized("requestPermissionLauncher");
                        throw null;
                     }
                     launcher.launch(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                  }
               }

               return UnitValue.INSTANCE;
            }

            case 2: {
               Uri imageUri = (Uri) data;
               // A missing callback makes this branch a no-op that still returns the unit value.
               final OneArgFunction<Uri, UnitValue> callback = ((UriCallbackHolder) payload).callback;
               if (callback != null) {
                  callback.invoke(imageUri);
               }
               return UnitValue.INSTANCE;
            }

            case 3: {
               // Toggles one flip flag and clears the other
               ImageEditorViewModel.EditorAction.AdjustFlipToggled flipAction =
                     (ImageEditorViewModel.EditorAction.AdjustFlipToggled) payload;
               EditOperation op = (EditOperation) data;
               EditorDefaults defaults = ImageEditorViewModel.defaults;

               // Only the flag named by the action flips; the other is forced false. If the action
               // has flagD set and op.flagD is true, the copy gets false for both boolean
               // arguments; if flagD is unset and op.flagE is false, it gets false then true.
               if (flipAction.flagD) {
                  op = EditOperation.copy(op, null, null, null, !op.flagD, false, 23);
               } else {
                  op = EditOperation.copy(op, null, null, null, false, !op.flagE, 15);
               }
               return op;
            }

            case 4: {
               // The list is passed to submitList as received, with no type check.
               List list = (List) data;
               ((AdapterHost) payload).adapter.submitList(list);
               return UnitValue.INSTANCE;
            }

            // Calls c() on the shimmer layout, then sets it GONE, which also removes it from
            // layout; case 16 does the same through another holder type.
            case 5: {
               ((ShimmerFrameLayout) ((ShimmerHolder) payload).shimmerLayout).c();
               ((ShimmerFrameLayout) ((ShimmerHolder) payload).shimmerLayout).setVisibility(View.GONE);
               return UnitValue.INSTANCE;
            }

            case 6: {
               // Reads the newest metadata row, if any
               Database db = (Database) data;

               // Ordering by id descending with LIMIT 1 yields at most the newest row; on an empty
               // table moveToFirst fails and the branch returns null.
               Cursor2 cursor = db.rawQuery("SELECT * FROM image_generation_metadata ORDER BY id DESC LIMIT 1");
               Object result = null;
               try {
                  // Column indices are looked up once before reading, so the getters below work by
                  // position, not by name.
                  int idIdx             = QueryUtils.getColumnIndex(cursor, "id");
                  int modeIdx           = QueryUtils.getColumnIndex(cursor, "mode");
                  int promptIdx         = QueryUtils.getColumnIndex(cursor, "prompt");
                  int arIdx             = QueryUtils.getColumnIndex(cursor, "aspectRatio");
                  int widthIdx          = QueryUtils.getColumnIndex(cursor, "width");
                  int heightIdx         = QueryUtils.getColumnIndex(cursor, "height");
                  int resIdx            = QueryUtils.getColumnIndex(cursor, "resolution");
                  int modifiersIdx      = QueryUtils.getColumnIndex(cursor, "modifiers");
                  // The references column is what feeds the author list through the loader's
                  // authorConverter.
                  int authorsIdx        = QueryUtils.getColumnIndex(cursor, "references");
                  int cinematographerIdx = QueryUtils.getColumnIndex(cursor, "cinematographer");
                  int createdAtIdx      = QueryUtils.getColumnIndex(cursor, "createdAt");

                  if (cursor.moveToFirst()) {
                     long           id              = cursor.getLong(idIdx);
                     String         mode            = cursor.getString(modeIdx);
                     String         prompt          = cursor.getString(promptIdx);
                     String         aspectRatio     = cursor.getString(arIdx);
                     // Integer columns are read as long and narrowed to int.
                     int            width           = (int) cursor.getLong(widthIdx);
                     int            height          = (int) cursor.getLong(heightIdx);
                     // Resolution, references and cinematographer are checked with isNull and may
                     // yield null; the other text columns are read without that check.
                     String         resolution      = cursor.isNull(resIdx) ? null : cursor.getString(resIdx);
                     String         modifiersStr    = cursor.getString(modifiersIdx);
                     List           modifiers       = StringListConverter.convert(modifiersStr);
                     String         authorsStr      = cursor.isNull(authorsIdx) ? null : cursor.getString(authorsIdx);
                     List<Author>   authors         = ((MetadataLoader) payload).authorConverter.convert(authorsStr);
                     String         cinematographer = cursor.isNull(cinematographerIdx) ? null : cursor.getString(cinematographerIdx);
                     ReferenceImage ref             = null;
                     // A non-null cinematographer value is decoded from JSON by Gson into a
                     // ReferenceImage, using the type from CinematographerTypeToken; a null column
                     // leaves ref null.
                     if (cinematographer != null) {
                        Type type = new CinematographerTypeToken().type;
                        ref = (ReferenceImage) new Gson().fromJson(cinematographer, type);
                     }
                     long           createdAt       = cursor.getLong(createdAtIdx);

                     result = new ImageGenerationMetadata(id, mode, prompt, aspectRatio, width, height, resolution, modifiers, authors, ref, createdAt);
                  }
               } finally {
                  // Runs whether or not reading and decoding succeed, so a Gson or conversion
                  // failure still closes the cursor.
                  cursor.close();
               }
               return result;
            }

            case 7: {
               // Unboxing needs a non-null Boolean; true hides the shimmer, and false leaves it as
               // it is.
               if ((Boolean) data) {
                  ImageGeneratorFragment.hideShimmer((ShimmerState) payload);
               }
               return UnitValue.INSTANCE;
            }

            case 8: {
               // Sets the image's aspect ratio to the bitmap's size
               Bitmap bmp = (Bitmap) data;
               // A 1920 by 1080 bitmap yields dimensionRatio "1920:1080", so the view keeps that
               // shape. Setting the params back afterwards makes the view request a new layout, so
               // the ratio takes effect.
               int width  = bmp.getWidth();
               int height = bmp.getHeight();
               ImageView imageView = (ImageView) ((ItemUseCaseOptionBinding) payload).selectedImage;
               ViewGroup.LayoutParams lp = imageView.getLayoutParams();
               // This cast holds only while the image view's parent is a ConstraintLayout.
               ConstraintLayout.LayoutParams cl = (ConstraintLayout.LayoutParams) lp;
               cl.dimensionRatio = width + ":" + height;
               ((ImageView) ((ItemUseCaseOptionBinding) payload).selectedImage).setLayoutParams(cl);
               return UnitValue.INSTANCE;
            }

            case 9: {
               // Invokes the callback, then runs a follow-up task after 200ms
               LifecycleEffect0 pc = (LifecycleEffect0) payload;
               PendingEvent transactionData = (PendingEvent) data;
               // The callback runs before the binding check, so it fires even when binding is
               // still unset and the branch then throws.
               pc.callback.invoke(transactionData);
               // Once binding is known to be set, a TaskRunnable4 of kind 5 is posted on the card
               // to run 200 ms later on the card's message queue.
               CardBinding binding = pc.binding;
               if (binding == null) {
                  LateinitChecks.throwUninitialized("binding");
                  throw null;
               }
               ((MaterialCardView) binding.card).postDelayed(new TaskRunnable4(pc, (byte) 5), 200L);
               return UnitValue.INSTANCE;
            }

            case 10: {
               // True shows the progress indicator; false sets it GONE.
               boolean isLoading = (Boolean) data;
               InboxBinding inboxBinding = ((InboxActivity) payload).binding;
               ((CircularProgressIndicator) inboxBinding.progressIndicator)
                     .setVisibility(isLoading ? View.VISIBLE : View.GONE);
               return UnitValue.INSTANCE;
            }

            case 11: {
               BoostScreen.InboxAction.Loaded loadedAction = (BoostScreen.InboxAction.Loaded) payload;
               BoostScreen.InboxState state = (BoostScreen.InboxState) data;
               // Returns a new state copied from the current one with the loaded value put in; the
               // data state itself is not modified.
               return BoostScreen.InboxState.copy(state, false, false, false, null, null,
                     loadedAction.value, 0, 0, false, null, null, null, null, 8159);
            }

            case 12: {
               BoostScreen boostScreen = (BoostScreen) payload;
               BoostScreen.InboxState state = (BoostScreen.InboxState) data;
               // Same copy pattern as case 11, but it puts the localized inbox_error_load text,
               // read through the screen's context, into the state.
               return BoostScreen.InboxState.copy(state, false, false, false, null, null,
                     null, 0, 0, false, null, null,
                     ResourceStrings.getString(boostScreen.context, R.string.inbox_error_load),
                     null, 6141);
            }

            case 13: {
               InboxNavigationFragment inboxFragment = (InboxNavigationFragment) payload;
               ToastMessage toastMessage = (ToastMessage) data;

               // An unset navigator throws here, before any dialog is shown.
               if (inboxFragment.navigator == null) {
                  LateinitChecks.throwUninitialized("navigator");
                  throw null;
               }

               Context context = inboxFragment.requireContext();
               // The message's resId is resolved to text through the fragment.
               String string = inboxFragment.getString(toastMessage.resId);
               DialogNavigator.show(context, string);
               return UnitValue.INSTANCE;
            }

            case 14: {
               // Stores the event's pending value on the gesture state and always returns FALSE.
               PanelEvent event = (PanelEvent) data;
               ((GestureState) payload).value = event.pendingValue;
               return Boolean.FALSE;
            }

            case 15: {
               // Returns whatever JavaDataStorage.a gives for this storage and the given context.
               return JavaDataStorage.a((JavaDataStorage) payload, (Context) data);
            }

            case 16: {
               ((ShimmerFrameLayout) ((ReadOnlyPropertyNode) payload).shimmerLayout).c();
               ((ShimmerFrameLayout) ((ReadOnlyPropertyNode) payload).shimmerLayout).setVisibility(View.GONE);
               return UnitValue.INSTANCE;
            }

            case 17: {
               boolean isLoading = (Boolean) data;
               NameInputBinding binding = ((MysteryCreatorPanel) payload).binding;
               // True shows the progress bar; false hides it with GONE.
               if (isLoading) {
                  ((ProgressBar) binding.progressBar).setVisibility(View.VISIBLE);
               } else {
                  ((ProgressBar) binding.progressBar).setVisibility(View.GONE);
               }
               return UnitValue.INSTANCE;
            }

            case 18: {
               // Runs nothing itself: it returns a new WrappedCallback of kind 4 around the
               // builder.
               return new WrappedCallback((ScopeFactory.Builder) payload, (byte) 4);
            }

            case 19: {
               // Find index of item in list
               ItemListProvider supplier = (ItemListProvider) payload;
               // The supplier is invoked on every call, so the search sees its current sequence.
               ItemSequence itemList = supplier.supplier.invoke();

               int index = -1;
               int i = 0;
               int n = itemList.count();

               // A linear scan that returns the first match: for items a, b, a and data a the
               // result is 0, and no match gives -1. Because equals is called on each item, the
               // data argument may be null.
               while (i < n) {
                  if (itemList.itemAt(i).equals(data)) {
                     index = i;
                     break;
                  }
                  ++i;
               }

               // The index is returned boxed as an Integer.
               return index;
            }

            case 20: {
               TransformedLiveData observer = (TransformedLiveData) payload;
               // The mapped value, not the raw input, is what gets set.
               observer.setValue(observer.mapper.apply(data));
               return UnitValue.INSTANCE;
            }

            case 21: {
               // "@" + name of the label whose id is labels[1], or "@user"
               Step stepResult = (Step) data;
               LinkedHashMap labelMap = (LinkedHashMap) payload;
               // Labels must hold at least two entries. The second is parsed as a long, and a
               // non-numeric value gives null, which falls back to "user".
               List labels = (List) stepResult.getLabels();
               Number number = NumberParsing.toLongOrNull((String) labels.get(1));
               Label labelObj = number != null ? (Label) labelMap.get(Long.valueOf(number.longValue())) : null;

               // If the second label is "42" and the map entry for 42 is named "design", the
               // result is "@design"; a missing label or a blank name gives "@user".
               String name = "user";
               if (labelObj != null) {
                  String labelName = labelObj.name;
                  if (!StringUtils2.isBlank(labelName)) {
                     name = labelName;
                  }
               }
               return "@" + name;
            }

            // Runs the function and discards its return value.
            case 22: {
               ((NoArgFunction) payload).invoke();
               return UnitValue.INSTANCE;
            }

            case 23: {
               CoroutineScopeProvider context = (CoroutineScopeProvider) payload;
               File path = (File) data;

               // The data source gets the provider's coroutine context and the given file.
               FileDataSource fileDataSource = new FileDataSource(
                     context.getCoroutineContext(), path);
               return fileDataSource;
            }

            case 24: {
               final AiScreen f2 = (AiScreen) payload;
               SelectedItem result = (SelectedItem) data;
               // Wraps the selected item in a Submit action and dispatches it to the screen's view
               // model.
               f2.getViewModel()
                     .dispatch(new AiGenerationViewModel.AiGenerationAction.Submit(result));
               return UnitValue.INSTANCE;
            }

            // Calls unlock(null) on the lock held as payload.
            case 25: {
               ((OwnedLock) payload).unlock(null);
               return UnitValue.INSTANCE;
            }

            case 26: {
               // Applies the transform to the item list and retries until the state swap succeeds
               ItemsViewModel c = (ItemsViewModel) payload;
               OneArgFunction transform = (OneArgFunction) data;

               // Update without locking: read the current state, build a copy whose items are
               // replaced by the transform's output, and compareAndSet it. If another writer
               // changed the cell in the meantime, the loop rereads and rebuilds, so the transform
               // may run more than once per call.
               StateCell state = c.state;

               Object previous;
               ItemsViewModel.ViewModelState prevState;

               do {
                  Object value;
                  previous = value = state.getValue();
                  prevState = (ItemsViewModel.ViewModelState) value;
               } while (!state.compareAndSet(previous,
                     ItemsViewModel.ViewModelState.copy(
                           prevState, false, false, false, null, false,
                           null,
                           (List) transform.invoke(prevState.items),
                           false, 0, 0, null, null, null, null,
                           false, false,
                           null, null, null, 524223)));

               return UnitValue.INSTANCE;
            }

            case 27: {
               Bundle bundle = (Bundle) payload;
               // Returns true when the bundle lacks the key and false when it has it.
               return !bundle.containsKey((String) data);
            }

            case 28: {
               SelectionTarget target = (SelectionTarget) payload;
               // Compares by reference with ==, so an equal but distinct target object does not
               // match.
               return ((Selection) data).target == target;
            }

            default: {
               // Any kind not listed above lands here and assigns the source's items list to the
               // state; both then refer to the same list object.
               ItemsSource cookieSpec = (ItemsSource) payload;
               ItemsState state = (ItemsState) data;
               List items = cookieSpec.items;
               state.items = items;
               return UnitValue.INSTANCE;
            }
         }
      } catch (Throwable thrown) {
         // Rethrows the original throwable unchanged, without wrapping it; the throw keyword only
         // satisfies the compiler, since sneakyThrow never returns.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so it never fails and checked exceptions escape
      // without being declared.
      throw (T) thrown;
   }
}

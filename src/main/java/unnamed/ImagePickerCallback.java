/*
 * Routes image picker events to the view model by a byte selector. Id 0 resets part of the UI
 * state on a true value. Id 1 processes the current image for a given index. Any other id opens
 * search-by-image for a non-null Uri. Branch 0 and the default require the view model's state
 * property to be set, and fail with an uninitialized-property error when it is not.
 */
package unnamed;

import android.net.Uri;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ImagePickerCallback implements OneArgFunction {
   public final byte id;
   public final ImagePickerViewModel viewModel;

   public ImagePickerCallback(ImagePickerViewModel viewModel, byte id) {
      this.id = id;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object value) {
      byte id = this.id;
      ImagePickerViewModel viewModel = this.viewModel;
      switch(id) {
      case 0:
         // A false value does nothing.
         if((Boolean)value) {
            ImageSourceRow state = viewModel.state;
            if(state == null) {
               PropertyChecks.throwUninitializedProperty("state");
               throw null;
            }
            ((LinkOpener)state.context).getClass();
            MutableStateFlow mutableState = viewModel.getStore().mutableState;

            // Retry until the update is applied atomically.
            Object current;
            // Compare-and-set works on the whole state. A concurrent change between the read and
            // the set causes another round instead of being overwritten.
            do {
               current = mutableState.getValue();
            } while(!mutableState.compareAndSet(current, ImagePickerContract.UiState.copy((ImagePickerContract.UiState)current, null, null, 0, false, false, null, 1919)));
         }
         return UnitResult.INSTANCE;
      case 1: {
         int index = (Integer)value;
         Uri uri = ((ImagePickerContract.UiState)viewModel.getStore().state.source.getValue()).imageUri;
         // With no image the empty Uri is passed, so handleImage still runs.
         if(uri == null) {
            uri = Uri.EMPTY;
         }

         uri.getClass();
         viewModel.handleImage(uri, index);
         return UnitResult.INSTANCE;
      }
      default: {
         Uri uri = (Uri)value;
         if(uri != null) {
            ImageSourceRow state = viewModel.state;
            if(state == null) {
               PropertyChecks.throwUninitializedProperty("state");
               throw null;
            }
            state.openSearchByImage(uri);
         }
         return UnitResult.INSTANCE;
      }
      }
   }
}

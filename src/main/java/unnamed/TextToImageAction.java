/*
 * A no-argument callback bound to a CreateElementBottomSheet. Variant 0 pushes a new forwarder
 * into the sheet's textToImageState. Any other variant shows the progress view and sends
 * OnCreateClicked to the view model.
 */
package unnamed;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;

@SuppressWarnings({"rawtypes", "unchecked", "unused"})
public final class TextToImageAction implements NoArgFunction {
  public final byte variant;
  public final CreateElementBottomSheet sheet;

  public TextToImageAction(CreateElementBottomSheet createElementBottomSheet, byte variant) {
    this.variant = variant;
    this.sheet = createElementBottomSheet;
  }

  @Override
  public final Object invoke() {
    switch (this.variant) {
      case 0:
        CreateElementBottomSheet createElementBottomSheet = this.sheet;
        DialogHost dialogHost = createElementBottomSheet.textToImageState;
        if (dialogHost != null) {
          dialogHost.update(new EventForwarder2(createElementBottomSheet, (byte) 2));
          return UnitResult.INSTANCE;
        }
        // textToImageState must be set before this runs. Otherwise throwUninitialized is called,
        // and the following throw null keeps this branch from ever returning normally.
        ObjectUtilsKt.throwUninitialized("textToImageState");
        throw null;
      default:
        CreateElementBottomSheet createElementBottomSheet2 = this.sheet;
        ConstraintLayout constraintLayout = (ConstraintLayout) createElementBottomSheet2.binding.progressView;
        constraintLayout.setVisibility(View.VISIBLE);
        createElementBottomSheet2.getViewModel().onEvent(CreateProductViewModel.Event.OnCreateClicked.INSTANCE);
        return UnitResult.INSTANCE;
    }
  }
}

/*
 * Callback bound to a form page fragment. Mode 0 moves focus to the item after the given index,
 * and any other mode opens a dialog for a given image path.
 */
package unnamed;

import kotlin.Unit;

public final class ReferenceImageHandler implements kotlin.jvm.functions.Function1 {
    public final byte $mode;
    public final FormPageFragment this$0;

    public ReferenceImageHandler(FormPageFragment formPageFragment, byte b) {
        this.$mode = b;
        this.this$0 = formPageFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$mode) {
            case 0:
                this.this$0.focusItemAfter((Integer) obj);
                return Unit.INSTANCE;
            default:
                String imagePath = (String) obj;
                imagePath.getClass();
                FormPageFragment formPageFragment = this.this$0;
                DeleteDialogLauncher deleteDialogLauncher = formPageFragment.formViewModel;
                // formViewModel is late-initialized, so reading it before it is set throws, with
                // "state" reported as the property name.
                if (deleteDialogLauncher == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("state");
                    throw null;
                }
                String string = formPageFragment.getString(com.daltarel.freepik.R.string.select_reference_image);
                string.getClass();
                // The launcher receives a TaggedLambda in mode 22, which captures the fragment and
                // image path, along with the localized select-reference-image title.
                deleteDialogLauncher.launch(new TaggedLambda(formPageFragment, imagePath, (byte) 22), string);
                return Unit.INSTANCE;
        }
    }
}

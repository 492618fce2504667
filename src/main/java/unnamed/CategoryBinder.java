/*
 * A callback bound to a form page fragment whose kind byte selects one of four reactions. Kind 0
 * forwards an integer to focusItemAfter. Kind 1 opens the reference-image dialog and turns the
 * user's pick into an OnCustomImageSelected event. Kind 2 renders a FormInfo into the header
 * texts, an optional category icon taken from the fragment arguments, and either the start image
 * or the field list. Any other kind sends OnCustomImageSelected straight away with the given
 * string and no image. Every branch acts through the fragment's binding or view model and returns
 * Unit.
 */
package unnamed;

import android.os.BaseBundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CategoryBinder implements Function1 {

    /**
     * Kinds 0, 1 and 2 have their own cases. Every other value takes the default branch, which
     * expects a String argument.
     */
    public final byte kind;

    public final FormPageFragment fragment;

    public CategoryBinder(FormPageFragment formPageFragment, byte b) {
        this.kind = b;
        this.fragment = formPageFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        FormPageFragment formPageFragment = this.fragment;
        switch (b) {
            case 0:
                formPageFragment.focusItemAfter((Integer) obj);
                return Unit.INSTANCE;
            case 1:
                String id = (String) obj;

                // Calling getClass throws a NullPointerException for a null id before any dialog
                // is shown.
                id.getClass();
                DeleteDialogLauncher deleteDialogLauncher = formPageFragment.getFormViewModel();
                // Without a dialog launcher this branch cannot go on. The uninitialized name
                // "state" is reported, and a NullPointerException ends the branch.
                if (deleteDialogLauncher == null) {
                    ObjectUtilsKt.throwUninitialized("state");
                    throw null;
                }
                String referenceImageId = formPageFragment.getString(com.daltarel.freepik.R.string.select_reference_image);
                referenceImageId.getClass();
                // The picked image becomes the field's custom image.
                Function1<java.util.List<ImageMetadata>, Unit> callback = images -> {
                    // An empty selection still sends the event, with a null image. Otherwise only
                    // the first picked image is used and any further picks are dropped.
                    formPageFragment.getViewModel().onAction(new FormPageViewModel.FormPageEvent.OnCustomImageSelected(id, images.isEmpty() ? null : images.get(0)));
                    return Unit.INSTANCE;
                };
                deleteDialogLauncher.showDialog(callback, referenceImageId);
                return Unit.INSTANCE;
            case 2:
                FormInfo referenceImageInfo = (FormInfo) obj;

                // A null FormInfo fails here, before any view is touched.
                referenceImageInfo.getClass();
                FragmentFormPageBinding dialogViewBinding = formPageFragment.getBinding();
                dialogViewBinding.getClass();
                TextView textView = dialogViewBinding.descriptionTextView;
                TextView textView2 = dialogViewBinding.subtitleTextView;
                TextView textView3 = dialogViewBinding.screenTitleTv;
                String title = referenceImageInfo.getTitle();
                String description = referenceImageInfo.getDescription();
                String subtitle = referenceImageInfo.getSubtitle();

                // Each header text is set and then gone when empty, so an empty title, subtitle or
                // description takes no space. A null string would throw at length().
                textView3.setText(title);
                ViewExtensionsKt.setGoneIf(textView3, title.length() == 0);

                textView2.setText(subtitle);
                ViewExtensionsKt.setGoneIf(textView2, subtitle.length() == 0);

                textView.setText(description);
                ViewExtensionsKt.setGoneIf(textView, description.length() == 0);

                // The icon block runs only when the arguments hold a "freepik:icon_category"
                // string that names an EditorToolType constant.
                BaseBundle bundle = formPageFragment.getArguments();
                if (bundle != null) {
                    String iconCategory = bundle.getString("freepik:icon_category");
                    if (iconCategory != null) {
                        Object editorToolTypeString;
                        try {
                            // valueOf throws for an unknown name. The throwable is wrapped in a
                            // Result3.Failure instead of propagating, so the page still renders.
                            editorToolTypeString = EditorToolType.valueOf(iconCategory);
                        } catch (Throwable th) {
                            editorToolTypeString = new Result3.Failure(th);
                        }
                        // A Failure maps to null, which skips the icon. Example: a category
                        // "UNKNOWN" gives a Failure, then null, so the icon card is left as it
                        // was.
                        EditorToolType iconCategoryEnum = (EditorToolType) (editorToolTypeString instanceof Result3.Failure ? null : editorToolTypeString);
                        if (iconCategoryEnum != null) {
                            FragmentFormPageBinding dialogViewBinding2 = formPageFragment.getBinding();
                            dialogViewBinding2.getClass();
                            ImageView imageView = dialogViewBinding2.iconIv;
                            MaterialCardView materialCardView = dialogViewBinding2.iconBg;

                            // The card is made visible and styled from the enum's icon, tint and
                            // background resources, each resolved against the fragment's context.
                            materialCardView.setVisibility(View.VISIBLE);
                            imageView.setImageResource(iconCategoryEnum.getIconRes());
                            imageView.setImageTintList(androidx.core.content.ContextCompat.getColorStateList(formPageFragment.requireContext(), iconCategoryEnum.getTintColorRes()));
                            materialCardView.setCardBackgroundColor(formPageFragment.requireContext().getColor(iconCategoryEnum.getBackgroundColorRes()));

                            TextView textView4 = dialogViewBinding2.descriptionTextView;
                            // When an icon is shown, the description is hidden even if it is
                            // non-empty, overriding the visibility set above. This step must come
                            // after the text setup, or the description would reappear.
                            textView4.setVisibility(View.GONE);
                        }
                    }
                }

                FragmentFormPageBinding dialogViewBinding3 = formPageFragment.getBinding();
                dialogViewBinding3.getClass();
                RecyclerView recyclerView = dialogViewBinding3.recyclerView;
                ShapeableImageView shapeableImageView = dialogViewBinding3.startImage;

                // On the start page the start image replaces the list; otherwise the list shows
                // and the start image hides. Either way, exactly one of the two is visible
                // afterwards.
                if (formPageFragment.getViewModel().isStartPage()) {
                    shapeableImageView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    ImageMetadata imageMetadata = referenceImageInfo.getImage();
                    // The preview becomes a string only when both the image and its preview exist;
                    // otherwise it is null.
                    String preview = imageMetadata != null && imageMetadata.getPreview() != null ? imageMetadata.getPreview().toString() : null;
                    ImageRequestBuilder builder = new ImageRequestBuilder(shapeableImageView);
                    Unit unit = Unit.INSTANCE;

                    // An empty preview counts as no preview. Example: "" becomes null, so
                    // loadImage receives null rather than a normalized empty URL.
                    if (preview != null && preview.length() <= 0) {
                        preview = null;
                    }
                    // Only a non-empty preview goes through normalizeImageUrl; null is passed
                    // through unchanged.
                    builder.loadImage(preview != null ? TextUtilsKtKt.normalizeImageUrl(preview) : null);
                } else {
                    shapeableImageView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                return Unit.INSTANCE;
            default:
                // In the default branch the string fills the event's first argument, the same slot
                // kind 1 fills with the field id, and no dialog is shown.
                String urlString = (String) obj;

                urlString.getClass();
                FormPageViewModel.FormPageEvent.OnCustomImageSelected event = new FormPageViewModel.FormPageEvent.OnCustomImageSelected(urlString, null);
                formPageFragment.getViewModel().onAction(event);
                return Unit.INSTANCE;
        }
    }
}

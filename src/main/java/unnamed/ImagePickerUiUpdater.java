/*
 * Applies one of five UI updates to the held fragment, picked by the kind byte. Kinds 0 and 1 pass
 * an Integer to the fragment's K. Kind 2 fills the title, subtitle and description from an
 * ImageSelectorInfo, applies an optional icon category taken from the fragment arguments, and
 * switches between the preview image and the options list. Kind 3 submits a list to the composite
 * adapter. Any other kind opens the image source picker for a String value. Every branch returns
 * the unit instance, so callers use it only for its side effects.
 */
package unnamed;

import android.os.BaseBundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltarel.freepik.R;
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter;
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;

public final class ImagePickerUiUpdater implements OneArgFunction {
    public final byte kind;
    public final ComposeAdapterSource fragment;

    public ImagePickerUiUpdater(ComposeAdapterSource fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        String str = null;
        ComposeAdapterSource fragment = this.fragment;
        switch (kind) {
            case 0:
                fragment.K((Integer) obj);
                return UnitValue.INSTANCE;
            case 1:
                fragment.K((Integer) obj);
                return UnitValue.INSTANCE;
            case 2:
                ImageSelectorInfo info = (ImageSelectorInfo) obj;
                // The getClass() calls act as null checks: a null argument or an unset binding
                // throws NullPointerException before any view is touched.
                info.getClass();
                ItemUseCaseOptionBinding itemUseCaseOptionBinding = fragment.binding;
                itemUseCaseOptionBinding.getClass();
                TextView textView = (TextView) itemUseCaseOptionBinding.subtitleTv;
                TextView textView2 = (TextView) itemUseCaseOptionBinding.descriptionTv;
                TextView textView3 = (TextView) itemUseCaseOptionBinding.titleTv;
                String title = info.title;
                String subtitle = info.subtitle;
                String description = info.description;
                textView3.setText(title);
                // Each text view is hidden when its string is empty, so an empty subtitle removes
                // the line instead of leaving a blank gap. A null string throws at length().
                ViewUtils2.setGone(textView3, title.length() == 0);
                textView2.setText(description);
                ViewUtils2.setGone(textView2, description.length() == 0);
                textView.setText(subtitle);
                ViewUtils2.setGone(textView, subtitle.length() == 0);
                BaseBundle arguments = fragment.getArguments();
                if (arguments != null) {
                    // The category travels as its enum name. A name that matches no constant makes
                    // valueOf throw; the failure is wrapped and then mapped to null, so the icon
                    // block is skipped as if no category had been passed.
                    String string = arguments.getString("freepik:icon_category");
                    if (string != null) {
                        Object result;
                        try {
                            result = IconCategory.valueOf(string);
                        } catch (Throwable e) {
                            result = new ResultWrapper.Failure(e);
                        }
                        IconCategory category = (IconCategory) (result instanceof ResultWrapper.Failure ? null : result);
                        if (category != null) {
                            ItemUseCaseOptionBinding itemUseCaseOptionBinding2 = fragment.binding;
                            itemUseCaseOptionBinding2.getClass();
                            ImageView imageView = (ImageView) itemUseCaseOptionBinding2.iconIv;
                            MaterialCardView materialCardView = (MaterialCardView) itemUseCaseOptionBinding2.iconCard;
                            // A valid category shows the icon card with the category's icon, tint
                            // and background, and hides the subtitle even if it was filled above.
                            materialCardView.setVisibility(View.VISIBLE);
                            imageView.setImageResource(category.iconRes());
                            imageView.setImageTintList(ContextColors.getColorStateList(fragment.requireContext(), category.tintRes()));
                            materialCardView.setCardBackgroundColor(fragment.requireContext().getColor(category.backgroundColorRes()));
                            ((TextView) itemUseCaseOptionBinding2.subtitleTv).setVisibility(View.GONE);
                        }
                    }
                }
                ItemUseCaseOptionBinding itemUseCaseOptionBinding3 = fragment.binding;
                itemUseCaseOptionBinding3.getClass();
                RecyclerView recyclerView = (RecyclerView) itemUseCaseOptionBinding3.optionsRv;
                ShapeableImageView shapeableImageView = (ShapeableImageView) itemUseCaseOptionBinding3.previewIv;
                // The preview image and the options list are always switched in opposite
                // directions, so exactly one of them is visible.
                if (fragment.getViewModel().isPreviewMode) {
                    shapeableImageView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    ImageMetadata imageMetadata = info.image;
                    // A missing image or preview gives an empty string. That leaves str null, so
                    // load receives null instead of a parsed value.
                    String valueOf = imageMetadata != null && imageMetadata.getPreview() != null ? String.valueOf(imageMetadata.getPreview()) : "";
                    ImageLoadTarget target = new ImageLoadTarget(shapeableImageView);
                    UnitValue unit = UnitValue.INSTANCE;
                    if (valueOf.length() > 0) {
                        str = valueOf;
                    }
                    target.load(str != null ? StringTrimmer.parse(str) : null);
                } else {
                    shapeableImageView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                return UnitValue.INSTANCE;
            case 3:
                List list = (List) obj;
                list.getClass();
                ((CompositeAdapter) fragment.adapter.getValue()).submitList(list);
                return UnitValue.INSTANCE;
            default:
                String value = (String) obj;
                value.getClass();
                ImageSourceState state = fragment.state;
                // The picker state has to be assigned before this kind is invoked; while it is
                // null, the uninitialized-property error path runs instead of opening the picker.
                if (state != null) {
                    String string2 = fragment.getString(R.string.select_reference_image);
                    string2.getClass();
                    // The picker opens under the reference-image title with a LambdaDispatcher of
                    // kind 14 that holds the fragment and the incoming value.
                    state.open(string2, new LambdaDispatcher(fragment, value, (byte) 14));
                    return UnitValue.INSTANCE;
                }
                NullChecks.throwUninitialized("state");
                throw null;
        }
    }
}

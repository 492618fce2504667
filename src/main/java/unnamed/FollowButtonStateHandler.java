/*
 * Reacts to a Boolean by updating the view model owner's binding, with the kind byte choosing the
 * reaction. Kind 0 swaps a loading layout with the content layout so exactly one of them is
 * visible. Any other kind restyles the follow button between its followed and unfollowed looks.
 * Both branches return Unit.INSTANCE.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.LinearLayout;

import com.daltarel.freepik.R;
import com.google.android.material.button.MaterialButton;
import kotlin.Unit;

public final class FollowButtonStateHandler implements OneArgFunction {
    /**
     * 0 selects the loading/content toggle; every other value selects the follow-button styling.
     */
    public final byte kind;
    public final ViewModelOwner viewModel;

    @Override // unnamed.OneArgFunction
    public final Object invoke(Object obj) {
        int color;
        switch (this.kind) {
            case 0:
                // obj must be a non-null Boolean, or the cast or the unboxing fails.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                SearchFieldHolder searchFieldHolder = this.viewModel.binding;
                // getClass() only dereferences binding, so a null binding throws here before any
                // view changes.
                searchFieldHolder.getClass();
                IncludedViewBinding loading = (IncludedViewBinding) searchFieldHolder.loadingLayout;
                // true shows loading and hides content, and false does the reverse; GONE is used
                // so the hidden view takes no layout space.
                if (booleanValue) {
                    loading.root.setVisibility(View.VISIBLE);
                } else {
                    loading.root.setVisibility(View.GONE);
                }
                SearchFieldHolder searchFieldHolder2 = this.viewModel.binding;
                searchFieldHolder2.getClass();
                LinearLayout linearLayout = (LinearLayout) searchFieldHolder2.contentLayout;
                if (booleanValue) {
                    linearLayout.setVisibility(View.GONE);
                } else {
                    linearLayout.setVisibility(View.VISIBLE);
                }
                return Unit.INSTANCE;
            default:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                SearchFieldHolder searchFieldHolder3 = this.viewModel.binding;
                searchFieldHolder3.getClass();
                MaterialButton materialButton = searchFieldHolder3.followButton;
                if (booleanValue2) {
                    materialButton.setText(this.viewModel.getString(R.string.following));
                    materialButton.setBackgroundTintList(ColorStateList.valueOf(this.viewModel.requireContext().getColor(R.color.mc_surface_panel)));
                    // The text color is kept in color so the icon tint set after the branch
                    // matches the text in both states.
                    color = this.viewModel.requireContext().getColor(R.color.mc_text_foreground_1);
                    materialButton.setTextColor(color);
                    materialButton.setIcon(this.viewModel.requireContext().getDrawable(R.drawable.ic_bookmark_filled));
                } else {
                    materialButton.setText(this.viewModel.getString(R.string.follow));
                    // The unfollowed look inverts the followed one: the followed text color
                    // becomes the background, and the page surface color becomes the text.
                    materialButton.setBackgroundTintList(ColorStateList.valueOf(this.viewModel.requireContext().getColor(R.color.mc_text_foreground_1)));
                    color = this.viewModel.requireContext().getColor(R.color.mc_surface_page);
                    materialButton.setTextColor(color);
                    materialButton.setIcon(this.viewModel.requireContext().getDrawable(R.drawable.ic_bookmark_outline));
                }
                materialButton.setIconTint(ColorStateList.valueOf(color));
                return Unit.INSTANCE;
        }
    }

    public FollowButtonStateHandler(ViewModelOwner viewModelOwner, byte b) {
        this.kind = b;
        this.viewModel = viewModelOwner;
    }
}

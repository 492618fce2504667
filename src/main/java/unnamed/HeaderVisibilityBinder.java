/*
 * Applies state changes to the owner's screen views, one kind per mode byte. Mode 0 shows or hides
 * the chip scroll row. Mode 1 shows the secondary progress bar while loading and disables the icon
 * image meanwhile. Any other mode treats the value as an expand state, shows the secondary image
 * with a shrink icon only when it is EXPANDED, then asks the owner to update its layout.
 */
package unnamed;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.daltarel.freepik.R;
import kotlin.Unit;

public final class HeaderVisibilityBinder implements OneArgFunction {
    public final byte mode;
    public final HiltInjectable owner;

    public HeaderVisibilityBinder(HiltInjectable hiltInjectable, byte mode) {
        this.mode = mode;
        this.owner = hiltInjectable;

    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                boolean isVisible = ((Boolean) obj).booleanValue();
                ScreenViewHolder screenViewHolder = this.owner.viewHolder;
                // getClass() throws if the view holder is null, before any view changes.
                screenViewHolder.getClass();
                ((HorizontalScrollView) screenViewHolder.chipScroll).setVisibility(isVisible ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            case 1:
                boolean isLoading = ((Boolean) obj).booleanValue();
                ScreenViewHolder screenViewHolder2 = this.owner.viewHolder;
                screenViewHolder2.getClass();
                ((ProgressBar) screenViewHolder2.secondProgress).setVisibility(isLoading ? View.VISIBLE : View.GONE);
                ScreenViewHolder screenViewHolder3 = this.owner.viewHolder;
                screenViewHolder3.getClass();
                // Enabled is the inverse of the loading flag: true shows the bar and disables the
                // icon, and false hides the bar and enables it again.
                screenViewHolder3.iconImage.setEnabled(!isLoading);
                return Unit.INSTANCE;
            default:
                ExpandController.ExpandState state = (ExpandController.ExpandState) obj;
                state.getClass();
                HiltInjectable owner = this.owner;
                ScreenViewHolder viewBinding = this.owner.viewHolder;
                // Unlike modes 0 and 1, a null view holder is skipped quietly here, returning Unit
                // with no layout update.
                if (viewBinding != null) {
                    ImageView target = viewBinding.secondaryImage;
                    if (state == ExpandController.ExpandState.EXPANDED) {
                        target.setVisibility(View.VISIBLE);
                        target.setImageResource(R.drawable.ic_shrink);
                    } else {
                        // Any state other than EXPANDED hides the image without changing its
                        // drawable, so it keeps the shrink icon from the last expansion.
                        target.setVisibility(View.GONE);
                    }
                    owner.updateLayout();
                }
                return Unit.INSTANCE;
        }
    }
}

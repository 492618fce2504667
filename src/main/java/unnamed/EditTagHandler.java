/*
 * Callback for the edit-tag sheet, chosen by kind. Kind 0 takes a deleted tag id, posts it as a
 * fragment result and then calls L on the sheet. Any other kind takes a loading flag and switches
 * the progress indicator and the sheet's controls to match.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import kotlin.Unit;

public final class EditTagHandler implements g55 {
    /**
     * 0 selects the deleted-id path; any other value selects the loading-flag path.
     */
    public final byte kind;
    public final EditTagSheetFragment fragment;

    public EditTagHandler(EditTagSheetFragment editTagSheetFragment, byte b) {
        this.kind = b;
        this.fragment = editTagSheetFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        EditTagSheetFragment editTagSheetFragment = this.fragment;
        switch (b) {
            case 0:
                Long l = (Long) obj;
                // A null id produces no result and does not call L.
                if (l == null) {
                    return Unit.INSTANCE;
                }
                // The id is stored under "freepik:deleted_tag_id" in a result posted for the
                // request key "freepik:edit_tag_result".
                Utils.setFragmentResult(BundleBuilder.bundleOf(new Pair2("freepik:deleted_tag_id", l)), editTagSheetFragment, "freepik:edit_tag_result");
                editTagSheetFragment.L();
                return Unit.INSTANCE;
            default:
                // The argument must be a Boolean; a null value throws when it is unboxed.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                LayoutBinding4 layoutBinding4 = editTagSheetFragment.binding;
                // getClass throws on a null binding, so a missing binding fails here before any
                // view is touched.
                layoutBinding4.getClass();
                ((CircularProgressIndicator) layoutBinding4.indicatorView).setVisibility(booleanValue ? View.VISIBLE : View.GONE);
                LayoutBinding4 layoutBinding42 = editTagSheetFragment.binding;
                layoutBinding42.getClass();
                ((MaterialButton) layoutBinding42.subtitleView).setEnabled(!booleanValue);
                LayoutBinding4 layoutBinding43 = editTagSheetFragment.binding;
                layoutBinding43.getClass();
                ((MaterialButton) layoutBinding43.buttonView).setEnabled(!booleanValue);
                LayoutBinding4 layoutBinding44 = editTagSheetFragment.binding;
                layoutBinding44.getClass();
                layoutBinding44.imageView.setEnabled(!booleanValue);
                LayoutBinding4 layoutBinding45 = editTagSheetFragment.binding;
                layoutBinding45.getClass();
                ((ImageView) layoutBinding45.groupView).setEnabled(!booleanValue);
                return Unit.INSTANCE;
        }
    }
}

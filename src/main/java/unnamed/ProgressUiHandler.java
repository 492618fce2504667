/*
 * Holds four callbacks for a move-to-folder fragment, selected by the variant byte. Variants 0 and
 * 3 each take an optional string resource id, pass the resolved text to ViewUtils2.l with the
 * binding's ConstraintLayout, and then call fragment.S().f with a different
 * MoveToFolderViewModel.a event. Variant 1 switches the progress bar and the move button's label
 * according to a Boolean. Variant 2 opens a GoPremiumFragment dialog when given true, then reports
 * a third event through S().f.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.daltarel.freepik.R;
import com.google.android.material.button.MaterialButton;
import kotlin.Unit;

public final class ProgressUiHandler implements OneArgFunction {
    public final byte variant;
    public final MoveToFolderFragment host;

    @Override // unnamed.OneArgFunction
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                MoveToFolderFragment fragment = this.host;
                Integer num = (Integer) obj;
                // A null id skips both the display and the view-model call.
                if (num != null) {
                    int intValue = num.intValue();
                    LayoutBinding2 layoutBinding2 = fragment.j;
                    layoutBinding2.getClass();
                    ConstraintLayout constraintLayout = (ConstraintLayout) layoutBinding2.c;
                    constraintLayout.getClass();
                    String string = fragment.getString(intValue);
                    string.getClass();
                    ViewUtils2.l(constraintLayout, string, null, null, null, 30);
                    // Uses the j.a event; the default branch is otherwise identical but sends i.a.
                    fragment.S().f(MoveToFolderViewModel.a.j.a);
                }
                return Unit.INSTANCE;
            case 1:
                MoveToFolderFragment fragment2 = this.host;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                LayoutBinding2 layoutBinding22 = fragment2.j;
                // While busy, the progress bar is shown and the button text is cleared. When not
                // busy, the bar is set to GONE and the button text goes back to
                // R.string.move_action.
                if (booleanValue) {
                    layoutBinding22.getClass();
                    ((ProgressBar) layoutBinding22.g).setVisibility(View.VISIBLE);
                    LayoutBinding2 layoutBinding23 = fragment2.j;
                    layoutBinding23.getClass();
                    TextView textView = (MaterialButton) layoutBinding23.f;
                    RegexMatcher regexMatcher = Messaging.a;
                    textView.setText("");
                } else {
                    layoutBinding22.getClass();
                    ((ProgressBar) layoutBinding22.g).setVisibility(View.GONE);
                    LayoutBinding2 layoutBinding24 = fragment2.j;
                    layoutBinding24.getClass();
                    ((MaterialButton) layoutBinding24.f).setText(fragment2.getString(R.string.move_action));
                }
                return Unit.INSTANCE;
            case 2:
                MoveToFolderFragment fragment3 = this.host;
                // A false value does nothing, so no dialog and no event.
                if (((Boolean) obj).booleanValue()) {
                    FragmentManager parentFragmentManager = fragment3.getParentFragmentManager();
                    parentFragmentManager.getClass();
                    GoPremiumFragment goPremiumFragment = new GoPremiumFragment();
                    // The dialog receives the type 3 under "freepik:type" and the screen name
                    // "projects_create_folder_locked" under "freepik:screen", and is shown on the
                    // parent fragment manager under the tag "GoPremiumFragment".
                    goPremiumFragment.setArguments(ArgumentUtils.h(new ad9[]{new ad9<>("freepik:type", 3), new ad9<>("freepik:screen", "projects_create_folder_locked")}));
                    goPremiumFragment.show(parentFragmentManager, "GoPremiumFragment");
                    // The event is sent only after the dialog has been shown.
                    fragment3.S().f(MoveToFolderViewModel.a.f.a);
                }
                return Unit.INSTANCE;
            default:
                MoveToFolderFragment fragment4 = this.host;
                Integer num2 = (Integer) obj;
                // Like variant 0, a null id skips both steps, and this branch ends by sending the
                // i.a event.
                if (num2 != null) {
                    int intValue2 = num2.intValue();
                    LayoutBinding2 layoutBinding25 = fragment4.j;
                    layoutBinding25.getClass();
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) layoutBinding25.c;
                    constraintLayout2.getClass();
                    String string2 = fragment4.getString(intValue2);
                    string2.getClass();
                    ViewUtils2.l(constraintLayout2, string2, null, null, null, 30);
                    fragment4.S().f(MoveToFolderViewModel.a.i.a);
                }
                return Unit.INSTANCE;
        }
    }

    public ProgressUiHandler(MoveToFolderFragment host, byte variant) {
        this.variant = variant;
        this.host = host;
    }
}

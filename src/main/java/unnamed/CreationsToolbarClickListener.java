/*
 * Routes clicks on two toolbar buttons to the detail fragment's view model: kind 0 sends
 * PrimaryButtonClicked, any other kind sends SecondaryButtonClicked.
 */
package unnamed;

import android.view.View;

import com.daltarel.freepik.features.mycreations.presentation.ui.MyCreationImageDetailFragment;
import com.daltarel.freepik.features.mycreations.presentation.ui.MyCreationImageDetailViewModel;

public final class CreationsToolbarClickListener implements View.OnClickListener {
    public final MyCreationImageDetailFragment fragment;
    public CreationsToolbarClickListener(MyCreationImageDetailFragment fragment, byte kind) { super(); this.kind = kind; this.fragment = fragment; }
    public final byte kind;

    @Override
    public final void onClick(View view) {
        // kind is fixed at construction, so one instance always sends the same event; two
        // instances with different kinds serve the two buttons.
        byte p0 = this.kind;
        MyCreationImageDetailFragment fragment = this.fragment;
        switch (p0) {
            case 0:
                fragment.getViewModel().onEvent(MyCreationImageDetailViewModel.Event.PrimaryButtonClicked.INSTANCE);
                break;
            default:
                fragment.getViewModel().onEvent(MyCreationImageDetailViewModel.Event.SecondaryButtonClicked.INSTANCE);
        }
    }
}

/*
 * One-argument callback bound to a create-screen fragment: kind 0 takes a boolean that shows or
 * hides the overlay, and any other kind submits a list to the fragment's adapter; both return
 * Unit.
 */
package unnamed;

import android.view.View;
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter;
import com.daltarel.freepik.features.create.presentation.ui.CreateFragment;
import com.daltarel.freepik.features.host.presentation.ui.HostViewModel;

import java.util.List;
import kotlin.Unit;

public final class CreateFragmentLambda
    implements OneArgFunction {

    public CreateFragmentLambda(CreateFragment createfragment, byte byte0) {
        kind = byte0;
        fragment = createfragment;
    }

    @Override
    public final Object invoke(Object obj) {
        byte byte0 = kind;
        CreateFragment createfragment = fragment;
        switch (byte0) {
            case 0: // '\0'
                boolean flag = ((Boolean) obj).booleanValue();
                FragmentCreateBinding binding = createfragment.binding;
                // Throws NullPointerException if the binding is already gone, before the overlay
                // is touched.
                binding.getClass();
                ((OverlayBinding) binding.overlay).root.setVisibility(flag ? View.VISIBLE : View.GONE);
                // Only hiding the overlay writes true to the host view model's bottom-bar state;
                // showing it leaves that state as is.
                if (!flag) {
                    ObservableState state = ((HostViewModel) createfragment.hostViewModel.getValue()).showBottomBar;
                    Boolean boolean1 = Boolean.TRUE;
                    state.getClass();
                    state.updateState(null, boolean1);
                }
                return Unit.INSTANCE;

            default:
                obj = (List)obj;
                obj.getClass();
                // When the view is unavailable the list is not submitted.
                if (createfragment.isViewAvailable()) {
                    CompositeAdapter compositeadapter = (CompositeAdapter)createfragment.adapter.getValue();
                    compositeadapter.submitList(((List) (obj)));
                }
                return Unit.INSTANCE;
        }
    }

    public final byte kind;
    public final CreateFragment fragment;
}

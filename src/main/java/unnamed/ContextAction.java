/*
 * Runs one of two fragment actions chosen by mode. Mode 0 builds a ContextBoundAdapter around the
 * fragment's context. Any other mode tells the view model to close and then finishes the host
 * activity.
 */
package unnamed;

import java.util.Objects;
import kotlin.Unit;

public final class ContextAction implements NoArgFunction {
    public final byte mode;
    
    public final FragmentInjectable fragment;

    public ContextAction(final FragmentInjectable fragment, final byte mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            default: {
                // onClose runs before finish, so the view model is told while the activity is
                // still alive.
                this.fragment.getViewModel().onClose();
                this.fragment.requireActivity().finish();
                return Unit.INSTANCE;
            }
            case 0: {
                return new ContextBoundAdapter(Objects.requireNonNull(this.fragment.requireContext()), new ContextActionCallback(this.fragment, (byte)0));
            }
        }
    }
}

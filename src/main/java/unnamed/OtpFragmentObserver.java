/*
 * Maps a byte kind to one of two reactions for TwoFactorAuthFragment, each returning
 * VoidResult.INSTANCE. Kind 0 handles a resend countdown, and any other kind shows an error
 * message.
 */
package unnamed;

import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class OtpFragmentObserver implements ObjectFunction {
    public final byte kind;
    public final TwoFactorAuthFragment fragment;

    public OtpFragmentObserver(TwoFactorAuthFragment twoFactorAuthFragment, byte b) {
        this.kind = b;
        this.fragment = twoFactorAuthFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z;
        kotlin.Unit unit;
        switch (this.kind) {
            case 0:
                Long l = (Long) obj;
                // A remaining count of 0 restores the resend text. Any other count is shown
                // through the twofa_resend_countdown string, with the number as its argument.
                if (l.longValue() == 0) {
                    this.fragment.setResendText();
                    unit = VoidResult.INSTANCE;
                } else {
                    ((TextView) this.fragment.binding.emptyStateView).setText(this.fragment.getString(com.daltarel.freepik.R.string.twofa_resend_countdown, l));
                    unit = VoidResult.INSTANCE;
                }
                return unit;
            default:
                String str = (String) obj;
                // A null message does nothing. Otherwise a snackbar is shown and the view model
                // state is replaced with a modified copy, retrying compareAndSet until no
                // concurrent update intervenes.
                if (str != null) {
                    CoordinatorLayout coordinatorLayout = this.fragment.binding.root;
                    ViewExtensionsKt.showSnackbar(coordinatorLayout, str, null, null, null, 30);
                    StateHolder stateHolder = this.fragment.getViewModel().mutableState;
                    do {
                        Object value = stateHolder.getValue();
                        TwoFactorViewModel.UiState state = (TwoFactorViewModel.UiState) value;
                        z = stateHolder.compareAndSet(value, TwoFactorViewModel.UiState.copy$default(state, false, null, false, 0L, null, null, null, 111));
                    } while (!z);
                }
                return VoidResult.INSTANCE;
        }
    }
}

/*
 * One-argument callback for a two-factor code screen, where the byte type picks what it reacts to:
 * the resend countdown, a cleared code, an error message or a final result. It works on the
 * target's binding, its code fields, its view model and its result listener. The message branch
 * also resets part of the view model's state with a compare-and-set retry.
 */
package unnamed;

import android.widget.EditText;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class TwoFactorCallback implements OneArgFunction {
    public final byte type;
    public final SearchPanelState target;

    public TwoFactorCallback(SearchPanelState searchPanelState, byte b) {
        this.type = b;
        this.target = searchPanelState;
    }

    @Override
    public final Object invoke(Object obj) {
        Object value;
        switch (this.type) {
            case 0:
                Long l = (Long) obj;
                long longValue = l.longValue();
                SearchPanelState searchPanelState = this.target;
                // A remaining value of 0 ends the countdown; any other value, such as 42, is
                // passed as the argument of the countdown string resource.
                if (longValue == 0) {
                    searchPanelState.onCountdownFinished();
                } else {
                    SearchFieldHolder searchFieldHolder = searchPanelState.binding;
                    searchFieldHolder.getClass();
                    ((TextView) searchFieldHolder.countdownText).setText(searchPanelState.getString(com.daltarel.freepik.R.string.twofa_resend_countdown, l));
                }
                return Unit.INSTANCE;
            case 1:
                String str = (String) obj;
                str.getClass();
                // Only an empty code triggers the reset: every code field is cleared, codeInput is
                // set to "", and focus moves to field 0. Non-empty strings are ignored.
                if (str.length() == 0) {
                    Iterable codeFields = this.target.codeFields;
                    // codeFields must already be set; otherwise
                    // Intrinsics.throwUninitializedProperty("codeFields") is called.
                    if (codeFields != null) {
                        Iterator it = codeFields.iterator();
                        while (it.hasNext()) {
                            ((EditText) it.next()).getText().clear();
                        }
                        SearchPanelState searchPanelState2 = this.target;
                        SearchFieldHolder searchFieldHolder2 = searchPanelState2.binding;
                        searchFieldHolder2.getClass();
                        ((EditText) searchFieldHolder2.codeInput).setText("");
                        searchPanelState2.focusCodeField(0);
                    } else {
                        Intrinsics.throwUninitializedProperty("codeFields");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            case 2:
                String str2 = (String) obj;
                SearchPanelState searchPanelState3 = this.target;
                if (str2 != null) {
                    SearchFieldHolder searchFieldHolder3 = searchPanelState3.binding;
                    searchFieldHolder3.getClass();
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) searchFieldHolder3.root;
                    coordinatorLayout.getClass();
                    ViewUtils2.showMessage(coordinatorLayout, str2, null, null, null, 30);
                    MutableStateFlow mutableStateFlow = searchPanelState3.getViewModel().state;
                    // Compare-and-set loop: the copy is rebuilt from the latest value and retried
                    // until no other update has landed between the read and the write.
                    do {
                        value = mutableStateFlow.getValue();
                    } while (!mutableStateFlow.compareAndSet(value, TwoFactorViewModel.State.copy((TwoFactorViewModel.State) value, false, null, false, 0L, null, null, null, 111)));
                }
                return Unit.INSTANCE;
            default:
                TwoFactorResult twoFactorResult = (TwoFactorResult) obj;
                // A null result does nothing. Otherwise the listener receives it if one is set,
                // and the target closes even when no listener is set.
                if (twoFactorResult != null) {
                    TwoFactorResultListener resultListener = this.target.onResult;
                    if (resultListener != null) {
                        resultListener.invoke(twoFactorResult);
                    }
                    this.target.close();
                }
                return Unit.INSTANCE;
        }
    }
}

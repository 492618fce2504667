/*
 * Tests an object with a field getter, sending variant 0 to the begin-create credential helper and
 * any other variant to the begin-get helper.
 */
package unnamed;

import androidx.credentials.provider.utils.BeginCreateCredentialUtil;
import androidx.credentials.provider.utils.BeginGetCredentialUtil;

import java.util.function.Predicate;
import kotlin.jvm.functions.Function1;

public final class CredentialPredicate implements Predicate {
    public final byte variant;
    /**
     * Must be a FieldGetter4 at test time, or the cast in test throws ClassCastException.
     */
    public final Function1 function;

    public CredentialPredicate(Function1 function1, byte b) {
        this.variant = b;
        this.function = function1;
    }

    @Override
    public final boolean test(Object obj) {
        byte b = this.variant;
        FieldGetter4 fieldGetter4 = (FieldGetter4) this.function;
        switch (b) {
            case 0:
                // The result of the helper call is returned unchanged as the test outcome.
                return ((BeginCreateCredentialUtil.Companion) null).e(fieldGetter4, obj);
            default:
                return ((BeginGetCredentialUtil.Companion) null).i(fieldGetter4, obj);
        }
    }
}

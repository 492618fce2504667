/*
 * Runs one of several actions on a shared credential-request holder, chosen by a byte fixed at
 * construction. Byte 0 builds a value from the holder's element as a String, byte 1 hands the
 * holder to UriUtils.b, byte 2 invokes the function stored in the element, and any other byte goes
 * to f7.c.
 */
package unnamed;

import com.braze.ui.support.UriUtils;
import kotlin.Unit;

public final class BranchedThunk implements NoArgFunction {
    public final byte SwitchBroker;
    public final GetCredentialRequestHolder host;

    public BranchedThunk(GetCredentialRequestHolder getCredentialRequestHolder, byte b) {
        this.SwitchBroker = b;
        this.host = getCredentialRequestHolder;
    }

    @Override
    public final Object invoke() {
        byte b = this.SwitchBroker;
        GetCredentialRequestHolder getCredentialRequestHolder = this.host;
        switch (b) {
            case 0: {
                return bo.app.p0.a(new StringBuilder("Not passing event with name "), (String)getCredentialRequestHolder.element, " to trigger manager");
            }
            case 1: {
                return UriUtils.b(getCredentialRequestHolder);
            }
            case 2: {
                ((NoArgFunction)getCredentialRequestHolder.element).invoke();
                return Unit.INSTANCE;
            }
        }
        return bo.app.f7.c(getCredentialRequestHolder);
    }
}

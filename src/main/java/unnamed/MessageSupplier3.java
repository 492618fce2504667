/*
 * Builds a message lazily from one stored string. The kind byte set at construction picks which of
 * the formatting calls in invoke receives that string, and nothing is built until invoke runs.
 * Each branch returns whatever its helper produces.
 */
package unnamed;

import com.braze.ui.UserJavascriptInterfaceBase;

public final class MessageSupplier3 implements NoArgFunction {

    /**
     * Values 0 to 23 each have their own case in invoke. Every other value, negatives included,
     * falls through to the default branch.
     */
    public final byte kind;
    public final String value;

    public MessageSupplier3(String value, byte kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        String value = this.value;
        switch (kind) {
            case 0:
                return UserJavascriptInterfaceBase.B(value);
            case 1:
                // For example, value "XYZ" gives "The currencyCode XYZ is invalid. Expected one of
                // " followed by the text of SUPPORTED_CODES.
                StringBuilder message = StringBuilderUtils.builderOf("The currencyCode ", value, " is invalid. Expected one of ");
                message.append(CurrencyCodes.SUPPORTED_CODES);
                return message.toString();
            case 2:
                return bo.app.z0.a("Cannot find local asset file at path: ", value);
            case 3:
                return bo.app.q0.a("Unexpected system broadcast received [", value, ']');
            case 4:
                return bo.app.s0.a("Nested Custom Attribute Key '", value, "' is invalid.");
            case 5:
                return bo.app.c2.a(value);
            case 6:
                return bo.app.f7.e(value);
            case 7:
                return bo.app.f7.a(value);
            case 8:
                return bo.app.z0.a("Could not parse http-date value: ", value);
            case 9:
                return bo.app.i9.e(value);
            case 10:
                return bo.app.j5.a(value);
            case 11:
                return bo.app.l2.d(value);
            case 12:
                return bo.app.p4.c(value);
            case 13:
                return bo.app.p4.a(value, "43.1.1");
            case 14:
                return bo.app.p4.j(value);
            case 15:
                return bo.app.re.a(value);
            case 16:
                return bo.app.u5.a(value);
            case 17:
                return bo.app.v1.f(value);
            case 18:
                return bo.app.v1.h(value);
            case 19:
                return bo.app.w9.b(value);
            case 20:
                return bo.app.wf.a(value, "43.1.1");
            case 21:
                return bo.app.y2.a(value);
            case 22:
                return bo.app.yg.a(value);
            case 23:
                return bo.app.zg.c(value);
            // Reached for kind 24 and for any kind outside 0 to 23.
            default:
                return bo.app.zg.e(value);
        }
    }
}

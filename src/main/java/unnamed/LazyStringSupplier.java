/*
 * Produces a value from one stored string when invoked, and the kind byte fixed at construction
 * selects one of thirty branches. Most branches pass the string, sometimes with a fixed message
 * prefix, to a helper, and one builds a FilterHolder instead. Nothing is cached, so every invoke
 * call rebuilds its result.
 */
package unnamed;

import app.data.c2;
import app.data.c8;
import app.data.cc;
import app.data.f7;
import app.data.fd;
import app.data.h0;
import app.data.i9;
import app.data.j9;
import app.data.kd;
import app.data.l2;
import app.data.me;
import app.data.o7;
import app.data.od;
import app.data.p4;
import app.data.q0;
import app.data.z0;

import com.braze.ui.JavascriptInterfaceBase;
import com.braze.ui.UserJavascriptInterfaceBase;
import com.braze.ui.actions.UriAction;
import kotlin.jvm.functions.Function0;

public final class LazyStringSupplier implements Function0 {
    public final byte kind;
    public final String value;

    public LazyStringSupplier(String str, byte b) {
        this.kind = b;
        this.value = str;
    }

    @Override
    public final Object invoke() {
        String str = this.value;
        switch (this.kind) {
            // Kinds 0, 4, 5, 10 and 15 each pass their own fixed prefix together with the stored
            // string to z0.a.
            case 0:
                return z0.a("Added feature flag from SharedPreferences key: ", str);
            case 1:
                return z0.a("Trigger id not found (this is expected for test sends). Not logging html in-app message button click for id: ", str);
            case 2:
                return JavascriptInterfaceBase.a(str);
            case 3:
                // Kind 3 returns a FilterHolder rather than text, with null for its other two
                // arguments.
                return new FilterHolder(str, null, null);
            case 4:
                return z0.a("Migrated sealed session with key: ", str);
            case 5:
                return z0.a("Added triggered action from SharedPreferences key: ", str);
            case 6:
                return UriAction.a(str);
            case 7:
                return UserJavascriptInterfaceBase.I(str);
            case 8:
                return UserJavascriptInterfaceBase.H(str);
            case 9:
                // The currency message ends with the contents of CurrencyCodes.supported appended
                // after the builder's text, and the whole is then turned into a String.
                return ParcelBooleanWriter.builderOf("The currencyCode ", str, " is invalid. Expected one of ").append(CurrencyCodes.supported).toString();
            case 10:
                return z0.a("Cannot find local asset file at path: ", str);
            case 11:
                // Unlike the z0.a branches, this call also receives a trailing '.' character.
                return q0.a("Custom attribute key cannot be blocklisted attribute: ", str, '.');
            case 12:
                return c2.a(str);
            case 13:
                return c8.a(str);
            case 14:
                return cc.c(str);
            case 15:
                return z0.a("Failed to create valid enum from string: ", str);
            case 16:
                return f7.c(str);
            case 17:
                return fd.b(str);
            case 18:
                return h0.h(str);
            case 19:
                return i9.c(str);
            case 20:
                return j9.e(str);
            case 21:
                return kd.b(str);
            case 22:
                return l2.d(str);
            case 23:
                return me.b(str);
            case 24:
                return o7.b(str);
            case 25:
                return od.b(str);
            case 26:
                return p4.k(str);
            case 27:
                return p4.p(str);
            case 28:
                return p4.g(str);
            // Any kind not matched above reaches p4.j, including 29 and higher and every negative
            // byte.
            default:
                return p4.j(str);
        }
    }
}

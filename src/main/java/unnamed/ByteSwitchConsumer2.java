/*
 * Passes a received object to one of two static b9.a overloads with the stored owner, using a type
 * tag fixed at construction to pick the overload.
 */
package unnamed;

import app.data.b9;
import app.data.ce;
import app.data.d9;

public final class ByteSwitchConsumer2
    implements ValueCallback3 {
    public final byte type;
    public final b9 owner;

    public ByteSwitchConsumer2(b9 owner, byte type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void accept(Object object) {
        byte type = this.type;
        b9 owner = this.owner;
        switch (type) {
            default: {
                b9.a(owner, (d9) object);
                return;
            }
            case 0: 
        }
        // Tag 0 falls through to this cast to ce; any other tag casts to d9 above.
        b9.a(owner, (ce) object);
    }
}

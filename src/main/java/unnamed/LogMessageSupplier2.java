/*
 * Builds one of three log message strings from the holder's element, with index choosing the text;
 * the string is assembled only when invoke() runs.
 */
package unnamed;

public final class LogMessageSupplier2 implements ValueProducer {
    public final byte index;
    public final GetCredentialRequestHolder data;
    public LogMessageSupplier2(GetCredentialRequestHolder data, byte index){
        super();
        this.index = index;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        byte v0 = this.index;
        GetCredentialRequestHolder holder = this.data;
        switch (v0) {
            case 0: {
                return bo.app.p0.a(new StringBuilder("Custom event with name "), (String) holder.element, " logged with invalid properties. Not logging custom event to Braze.");
            }
            case 1: {
                int length = ((String) holder.element).length();
                // The number shown is the element's current length; a 300-character string yields
                // "[300]".
                return "Provided string field is too long [" + String.valueOf(length) + "]. The max length is 255, truncating provided field.";
            }
            // Any index other than 0 or 1 passes the whole holder to f7.b.
            default: {
                return bo.app.f7.b(holder);
            }
        }
    }
}

/*
 * Abstract value made of a backend name, a priority and an extras byte array. withPriority copies
 * the name and extras into a TransportContextImpl with the new priority. toString prints all
 * three, with the extras Base64-encoded.
 */
package unnamed;

import android.util.Base64;

public abstract class TransportContext {

  /** Returns the backend name. */
  public abstract String getBackendName();

  /** Returns the priority. */
  public abstract Priority getPriority();

  /** Returns the extras payload. */
  public abstract byte[] getExtras();

  public final TransportContextImpl withPriority(Priority priority) {
    String backendName = getBackendName();
    // Both the backend name and the priority must be non-null; otherwise the helper is called with
    // a message that names the null field.
    if (backendName != null) {
      if (priority != null) {
        byte[] extras = getExtras();
        return new TransportContextImpl(backendName, extras, priority);
      }
      WindowInsetsHandler.throwNullPointer("Null priority");
      return null;
    }
    WindowInsetsHandler.throwNullPointer("Null backendName");
    return null;
  }

  @Override
  public final String toString() {
    String backendName = getBackendName();
    Priority priority = getPriority();
    // Flag 2 is Base64.NO_WRAP, so the encoded text has no line breaks. Null extras print as an
    // empty string.
    String extras = getExtras() == null ? "" : Base64.encodeToString(getExtras(), 2);
    return ObjectFactory.appendTwoStrings(new StringBuilder("TransportContext(").append(backendName).append(", ").append(priority).append(", "), extras, ")");
  }
}

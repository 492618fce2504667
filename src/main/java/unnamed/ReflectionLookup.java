/*
 * A privileged action whose mode byte chooses between two reflective lookups. Mode 0 returns the
 * SSLParameters.setApplicationProtocols(String[]) Method. Any other mode scans the declared fields
 * of Unsafe and returns the first value that is an Unsafe, or null if none is. Any throwable
 * raised is rethrown unchecked.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import javax.net.ssl.SSLParameters;

import sun.misc.Unsafe;

public final class ReflectionLookup implements PrivilegedExceptionAction {
    public final byte mode;

    public ReflectionLookup(byte b) {
        this.mode = b;
    }

    @Override
    public final Object run() {
        try {
            switch (this.mode) {
                case 0:
                    Class[] classes = new Class[]{String[].class};
                    return SSLParameters.class.getMethod("setApplicationProtocols", (Class[])classes);
            }
            Field[] fields = Unsafe.class.getDeclaredFields();
            int count = fields.length;
            int index = 0;
            while (index < count) {
                Field field = fields[index];
                field.setAccessible(true);
                // Passing null as the target reads the field as a static value.
                Object object = field.get(null);
                if (Unsafe.class.isInstance(object)) {
                    return Unsafe.class.cast(object);
                }
                ++index;
            }
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Throws any throwable without declaring it, so run() needs no throws clause.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Formats a template by replacing each "%s" with the next argument in turn. Arguments whose
 * toString throws are rendered as a placeholder text instead of failing, and leftovers go in a
 * bracketed list.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class LenientFormatter {
    public static String format(String str, Object... objArr) {
        int argIndex = 0;
        int convertIndex = 0;
        int length;
        // First pass: every argument is converted to a String and written back into the caller's
        // array, so the array no longer holds the original objects after the call.
        while (true) {
            length = objArr.length;
            if (convertIndex >= length) {
                break;
            }
            Object arg = objArr[convertIndex];
            String text;
            if (arg == null) {
                text = "null";
            } else {
                try {
                    text = arg.toString();
                } catch (Exception e) {
                    // Falls back to class name plus identity hash in hex, which does not call any
                    // method of the failing object. The exception is logged as a warning under the
                    // "com.google.common.base.Strings" logger.
                    String identity = arg.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(arg));
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(identity), (Throwable) e);
                    text = "<" + identity + " threw " + e.getClass().getName() + ">";
                }
            }
            objArr[convertIndex] = text;
            convertIndex++;
        }
        // Capacity estimate: template length plus 16 characters per argument.
        StringBuilder sb = new StringBuilder(str.length() + (length * 16));
        int templateStart = 0;
        int argCount;
        while (true) {
            argCount = objArr.length;
            // Stops either when the arguments run out or when no further "%s" remains. Extra
            // placeholders are left in the output as literal "%s", so format("%s-%s", "a") gives
            // "a-%s".
            if (argIndex >= argCount) {
                break;
            }
            int placeholder = str.indexOf("%s", templateStart);
            if (placeholder == -1) {
                break;
            }
            sb.append(str, templateStart, placeholder);
            sb.append(objArr[argIndex]);
            argIndex++;
            templateStart = placeholder + 2;
        }
        sb.append(str, templateStart, str.length());
        // arguments without a placeholder are appended in brackets
        if (argIndex < argCount) {
            sb.append(" [");
            sb.append(objArr[argIndex]);
            for (int i = argIndex + 1; i < objArr.length; i++) {
                sb.append(", ");
                sb.append(objArr[i]);
            }
            sb.append(']');
        }
        return sb.toString();
    }
}

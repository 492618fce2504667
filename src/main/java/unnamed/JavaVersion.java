/*
 * Works out the running Java major version once, when the class loads, from the java.version
 * system property. It first tries the dotted form, then falls back to the leading digits. If
 * neither gives a number, the result is 6.
 */
package unnamed;

public final class JavaVersion {
    public static final int majorVersion = parseMajorJavaVersion(System.getProperty("java.version"));

    // Parses "1.8.0_x" style and "11.0.2" style versions; returns -1 if not parseable.
    private static int parseDotted(String str) {
        try {
            // The string is split on dots or underscores into at most three parts, and a leading 1
            // marks the older scheme, so "1.8.0_292" gives 8, "11.0.2" gives 11 and "17" gives 17.
            String[] split = str.split("[._]", 3);
            int parseInt = Integer.parseInt(split[0]);
            return (parseInt != 1 || split.length <= 1) ? parseInt : Integer.parseInt(split[1]);
        } catch (NumberFormatException unused) {
            return -1;
        }
    }

    private static int parseMajorJavaVersion(String str) {
        int parseDotted = parseDotted(str);
        if (parseDotted == -1) {
            // This handles forms like "9-ea": parsing "9-ea" as a whole fails, and its leading
            // digits give 9.
            parseDotted = extractBeginningInt(str);
        }
        // A string with no leading digit, such as "ea", ends up as 6.
        return parseDotted == -1 ? 6 : parseDotted;
    }

    private static int extractBeginningInt(String str) {
        try {
            StringBuilder builder = null;
            for (int i = 0; i < str.length(); i++) {
                char charAt = str.charAt(i);
                if (!Character.isDigit(charAt)) {
                    break;
                }
                if (builder == null) {
                    builder = new StringBuilder();
                }
                builder.append(charAt);
            }
            // A string that does not start with a digit leaves the builder null and returns -1; a
            // run of digits too long for an int also returns -1.
            if (builder == null) {
                return -1;
            }
            return Integer.parseInt(builder.toString());
        } catch (NumberFormatException unused) {
            return -1;
        }
    }
}

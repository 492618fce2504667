/*
 * Holds a filter string and, when that string compiles as a regex, its Pattern. The constructor
 * tries to compile it; for example "[a-" fails, so it logs at DEBUG and leaves pattern null, and
 * callers must handle that null. Equality and hashing use only the string.
 */
package unnamed;

import java.util.Objects;
import java.util.regex.Pattern;

public final class RegexFilter {
    public final String filter;
    public final Pattern pattern;

    public RegexFilter(String filter2) {
        Pattern pattern2;
        this.filter = filter2;
        try {
            pattern2 = Pattern.compile(filter2);
        } catch (Throwable th) {
            LogHub.get().getConfig().getLogger().log(LogLevel2.DEBUG, "Only using filter string for String comparison as it could not be parsed as regex: %s", filter2);
            pattern2 = null;
        }
        this.pattern = pattern2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null || RegexFilter.class != obj.getClass()) {
            return false;
        }
        // Two filters with the same string are equal whatever their pattern, which matches
        // hashCode.
        return Objects.equals(this.filter, ((RegexFilter) obj).filter);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.filter);
    }
}

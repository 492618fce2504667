/*
 * Holds header names mapped to lists of value factories. On first request it turns them into a map
 * from name to comma-joined values and caches that map. getHeaders uses double-checked locking on
 * a volatile field, so concurrent first calls share one built map. Builder starts from default
 * headers that hold a sanitized User-Agent taken from the http.agent system property.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LazyHeaders implements HeaderProvider {
    /**
     * Null until getHeaders builds it; volatile so a map published by one thread is seen complete
     * by others without locking.
     */
    public volatile Map<String, String> cachedHeaders;
    /**
     * Read-only view of the given map; equals, hashCode and toString use only this and never the
     * cache.
     */
    public final Map<String, List<HeaderFactory>> headers;

    public LazyHeaders(Map<String, List<HeaderFactory>> map) {
        this.headers = Collections.unmodifiableMap(map);
    }

    @Override
    public final Map<String, String> getHeaders() {
        if (this.cachedHeaders == null) {
            synchronized (this) {
                // The second check inside the lock stops a thread that waited for the lock from
                // building the map again.
                if (this.cachedHeaders == null) {
                    this.cachedHeaders = Collections.unmodifiableMap(buildHeaders());
                }
            }
        }
        return this.cachedHeaders;
    }

    /**
     * Calls getValue on every factory each time it runs; only getHeaders keeps the result.
     */
    public final HashMap buildHeaders() {
        HashMap map = new HashMap();
        for (Map.Entry entry : this.headers.entrySet()) {
            List list = (List) entry.getValue();
            StringBuilder sb = new StringBuilder();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                String value = ((HeaderFactory) list.get(i)).getValue();
                // Null or empty values are skipped, and commas go only between kept values:
                // factories giving "a", "" and "b" produce "a,b".
                if (!TextUtils.isEmpty(value)) {
                    if (sb.length() > 0) {
                        sb.append(',');
                    }
                    sb.append(value);
                }
            }
            String string = sb.toString();
            // A name whose values are all empty is left out of the result entirely.
            if (!TextUtils.isEmpty(string)) {
                map.put((String) entry.getKey(), string);
            }
        }
        return map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof LazyHeaders) {
            return this.headers.equals(((LazyHeaders) obj).headers);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.headers.hashCode();
    }

    @Override
    public final String toString() {
        return MultiAdapter.appendMap(new StringBuilder("LazyHeaders{headers="), this.headers, '}');
    }

    public static final class Builder {
        public static final Map<String, List<HeaderFactory>> DEFAULT_HEADERS;
        /**
         * New builders start from the shared, read-only defaults.
         */
        public Map<String, List<HeaderFactory>> headers = DEFAULT_HEADERS;

        static {
            // Read once, when the Builder class is initialized.
            String property = System.getProperty("http.agent");
            if (!TextUtils.isEmpty(property)) {
                int length = property.length();
                StringBuilder sb = new StringBuilder(property.length());
                // Control characters other than tab and non-ASCII characters are replaced
                for (int i = 0; i < length; i++) {
                    char cCharAt = property.charAt(i);
                    // The kept range is 32 through 126 plus tab, so DEL (127) also becomes '?'.
                    if ((cCharAt > 31 || cCharAt == '\t') && cCharAt < 127) {
                        sb.append(cCharAt);
                    } else {
                        sb.append('?');
                    }
                }
                property = sb.toString();
            }
            HashMap map = new HashMap(2);
            // When the property is missing or empty, no User-Agent entry is added at all.
            if (!TextUtils.isEmpty(property)) {
                map.put("User-Agent", Collections.singletonList(new StringHeaderFactory(property)));
            }
            // Read-only map shared by every builder.
            DEFAULT_HEADERS = Collections.unmodifiableMap(map);
        }
    }

    /**
     * Fixed-value factory; equals and hashCode dereference value, so they follow the string's own
     * equality and hash.
     */
    public static final class StringHeaderFactory implements HeaderFactory {
        public final String value;

        public StringHeaderFactory(String str) {
            this.value = str;
        }

        @Override
        public final String getValue() {
            return this.value;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj instanceof StringHeaderFactory) {
                return this.value.equals(((StringHeaderFactory) obj).value);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return this.value.hashCode();
        }

        @Override
        public final String toString() {
            return ObjectFactory.appendTwoStrings(new StringBuilder("StringHeaderFactory{value='"), this.value, "'}");
        }
    }
}

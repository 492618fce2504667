/*
 * Builds a value from a filter holder, chosen by the kind byte. Kind 0 compiles the stored pattern
 * into a case-insensitive regex. Kind 1 parses the URL fragment into a list and a pattern. Other
 * kinds compile the current query. Each returns null when its input is absent.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import kotlin.jvm.functions.Function0;

public final class QueryPatternSupplier implements Function0 {
    public final byte kind;
    public final FilterHolder holder;

    public QueryPatternSupplier(FilterHolder filterHolder, byte b) {
        this.kind = b;
        this.holder = filterHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String str = this.holder.pattern;
                if (str != null) {
                    return new Regex(str, RegexOption.IGNORE_CASE);
                }
                return null;
            case 1:
                String str2 = this.holder.url;
                // Null for a missing URL or one without a fragment, for example a URL with no hash
                // part.
                if (str2 == null || Uri.parse(str2).getFragment() == null) {
                    return null;
                }
                ArrayList arrayList = new ArrayList<>();
                String fragmentPattern = Uri.parse(str2).getFragment();
                StringBuilder patternBuilder = new StringBuilder();
                // parseFragment fills both the list and the builder, which are then returned
                // together as a pair.
                FilterHolder.parseFragment(fragmentPattern, arrayList, patternBuilder);
                String pattern = patternBuilder.toString();
                return new Pair<>(arrayList, pattern);
            default:
                String str3 = (String) this.holder.query.getValue();
                if (str3 != null) {
                    return new Regex(str3, RegexOption.IGNORE_CASE);
                }
                return null;
        }
    }
}

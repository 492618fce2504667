/*
 * Adapts an Android LocaleList to the LocaleListProvider interface. Equality, hashing and string
 * form all delegate to the wrapped list.
 */
package unnamed;

import android.os.LocaleList;

public final class LocaleListWrapper implements LocaleListProvider {
    public final LocaleList localeList;

    public LocaleListWrapper(LocaleList localeList) {
        this.localeList = localeList;
    }

    @Override
    public final LocaleList getLocaleList() {
        return this.localeList;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only LocaleListProvider instances compare; null or another type returns false.
        if (!(obj instanceof LocaleListProvider)) {
            return false;
        }
        // Compares only the other provider's list and ignores its class, so any provider
        // implementation holding an equal list is equal; this matches hashCode, which also uses
        // only the list.
        return this.localeList.equals(((LocaleListProvider) obj).getLocaleList());
    }

    @Override
    public final int hashCode() {
        return this.localeList.hashCode();
    }

    @Override
    public final String toString() {
        return this.localeList.toString();
    }
}

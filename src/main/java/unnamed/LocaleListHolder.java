/*
 * Lets a type expose its locale list through one getter.
 */
package unnamed;

import android.os.LocaleList;

public interface LocaleListHolder {
    LocaleList getLocaleList();
}

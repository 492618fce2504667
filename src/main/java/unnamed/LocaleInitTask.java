/*
 * Runs one of two jobs, chosen by the byte type. Type 0 acts only on Android 13 and later, and
 * only while the metadata holder service component is not enabled. In that case it reads the app
 * locales from the platform locale service through the first live storage holder. If that list is
 * empty, it loads the stored locale tags and sets them on the platform. It then enables the
 * component so later runs skip the block. Type 0 marks AppLocalesStorage as initialized whether or
 * not that block ran. Any other type calls the profile installer instead.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import java.lang.ref.WeakReference;

public final class LocaleInitTask implements Runnable {
    /**
     * 0 selects the locale setup, and every other value selects the profile installer call.
     */
    public final byte type;

    public final Context context;

    public LocaleInitTask(Context context, byte type) {
        this.type = type;
        this.context = context;
    }

    @Override
    public final void run() {
        Context context = this.context;
        switch (this.type) {
            case 0: {
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                    ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // 1 is COMPONENT_ENABLED_STATE_ENABLED, which this task sets itself at the
                    // end, so once the work has finished it is not repeated.
                    if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                        AppLocaleList appLocales;
                        resolve: {
                            if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                                // Holders are held weakly. Cleared references and holders without
                                // a host context are skipped, and the first host context found
                                // supplies the locale service.
                                CompactArraySet<WeakReference<AppLocalesStorage>> activeRefs = AppLocalesStorage.activeRefs;
                                IndexIterator elementIterator = activeRefs.new ElementIterator();
                                while (true) {
                                    Object localeManager;
                                    if (elementIterator.hasNext()) {
                                        AppLocalesStorage appLocalesStorage = (AppLocalesStorage) ((WeakReference) elementIterator.next()).get();
                                        if (appLocalesStorage == null) {
                                            continue;
                                        }
                                        Context hostContext = appLocalesStorage.getHostContext();
                                        if (hostContext == null) {
                                            continue;
                                        }
                                        localeManager = hostContext.getSystemService("locale");
                                    } else {
                                        // When no holder remains, localeManager is null, so the
                                        // loop ends and the result falls back to the empty list.
                                        localeManager = null;
                                    }
                                    if (localeManager != null) {
                                        AppLocalesStorage.LocaleManagerApi localeManagerApi = null;
                                        LocaleList localeList = localeManagerApi.getApplicationLocales(localeManager);
                                        appLocales = new AppLocaleList(new PlatformLocales(localeList));
                                        break resolve;
                                    }
                                    break;
                                }
                                appLocales = AppLocaleList.EMPTY;
                            } else {
                                appLocales = AppLocalesStorage.storedLocales;
                                if (appLocales == null) {
                                    appLocales = AppLocaleList.EMPTY;
                                }
                            }
                        }
                        // Stored tags are copied to the platform only when the platform list is
                        // empty, so locales already set there are not overwritten.
                        if (appLocales.impl.localeList.isEmpty()) {
                            String strLoadAppLocales = UiUtils.loadAppLocales(context);
                            Object localeManager2 = context.getSystemService("locale");
                            if (localeManager2 != null) {
                                AppLocalesStorage.LocaleManagerApi localeManagerApi2 = null;
                                localeManagerApi2.setApplicationLocales(localeManager2, LocaleList.forLanguageTags(strLoadAppLocales));
                            }
                        }
                        // The new state 1 enables the component, and flag 1 is DONT_KILL_APP, so
                        // the running process is kept.
                        context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                    }
                }
                // This flag is set on every type-0 run, whatever the SDK level or component state.
                AppLocalesStorage.initialized = true;
                return;
            }
            default:
                // Every non-zero type reaches this branch, which passes the context, a new
                // InlineExecutor and false to the profile installer.
                androidx.profileinstaller.c.b(context, new InlineExecutor(), androidx.profileinstaller.c.a_4, false);
                return;
        }
    }
}

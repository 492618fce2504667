/*
 * Zero-argument supplier that holds two captured objects and a byte type, and on invoke returns
 * the result of the call that type selects. Types 0 to 4 and 8 build a preferences object through
 * PreferencesFactory.create from a Context and a store's name and suffix. The other types pass
 * both captured values to static helpers in bo.app. The caller must pair each type with first and
 * second values of the classes that branch casts to.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class ProviderSupplier implements NoArgFunction {
    public final byte type;
    public final Object first;
    public final Object second;

    public ProviderSupplier(Object obj, Object obj2, byte b) {
        this.type = b;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        // A mismatched pair fails with ClassCastException at the cast, before any factory or
        // helper is called.
        switch (this.type) {
            case 0:
                SessionStore sessionStore = (SessionStore) this.second;
                return PreferencesFactory.create((Context) this.first, sessionStore.name, sessionStore.suffix);
            case 1:
                EventStore eventStore = (EventStore) this.second;
                return PreferencesFactory.create((Context) this.first, eventStore.name, eventStore.suffix);
            case 2:
                UserStore userStore = (UserStore) this.second;
                return PreferencesFactory.create((Context) this.first, userStore.name, userStore.suffix);
            case 3:
                ConfigStore configStore = (ConfigStore) this.second;
                return PreferencesFactory.create((Context) this.first, configStore.name, configStore.suffix);
            case 4:
                // Type 4 passes null as the name and uses only the cache store's suffix.
                return PreferencesFactory.create((Context) this.first, null, ((CacheStore) this.second).suffix);
            case 5:
                return bo.app.k8.a((Class) this.first, (Set) this.second);
            case 6:
                return bo.app.m8.b((Class) this.first, (bo.app.m8) this.second);
            case 7:
                return bo.app.me.a((String) this.first, (Set) this.second);
            case 8:
                Context context = (Context) this.first;
                SettingsStore settingsStore = (SettingsStore) this.second;
                return PreferencesFactory.create(context, settingsStore.name, settingsStore.suffix);
            case 9:
                return bo.app.n.a((ArrayList) this.first, (ArrayList) this.second);
            case 10:
                return bo.app.o8.a((bo.app.o8) this.first, (Set) this.second);
            case 11:
                return bo.app.v1.b((String) this.first, (String[]) this.second);
            case 12:
                return bo.app.v1.b((String) this.first, (JSONObject) this.second);
            case 13:
                return bo.app.y2.b((bo.app.y2) this.first, (ArrayList) this.second);
            case 14:
                return bo.app.y6.a((bo.app.y6) this.first, (Integer) this.second);
            case 15:
                return bo.app.yg.a((String) this.first, (PreferencesBase.Key) this.second);
            // Type 16 and any higher type reach this default branch and are treated as a String
            // and Map pair.
            default:
                return bo.app.zg.a((String) this.first, (Map) this.second);
        }
    }
}

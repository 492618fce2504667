/*
 * Handles lifecycle events for one key of the registry. On start it records the contract and
 * callback in the registry's map `e`, then hands the callback any result that arrived while the
 * key was unregistered: first one waiting in the pending map `f`, then one kept in the saved
 * bundle `g`. On stop it drops only that map entry. On destroy it passes the key to the registry's
 * `f` method.
 */
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ActivityResultLifecycleObserver implements androidx.lifecycle.l {
    public final String key;
    public final f6 callback;
    public final IntentResultContract parser;
    public final v6 registry;

    public ActivityResultLifecycleObserver(v6 registry, String key, f6 callback, IntentResultContract parser) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.parser = parser;
    }

    @Override
    public final void k(LifecycleProvider owner, androidx.lifecycle.h.a event) {
        v6 registry = this.registry;
        Map map = registry.e;
        androidx.lifecycle.h.a startEvent = androidx.lifecycle.h.a.ON_START;
        String key = this.key;
        if (startEvent != event) {
            if (androidx.lifecycle.h.a.ON_STOP == event) {
                map.remove(key);
                return;
            } else {
                if (androidx.lifecycle.h.a.ON_DESTROY == event) {
                    registry.f(key);
                    return;
                }
                return;
            }
        }
        Bundle savedState = registry.g;
        LinkedHashMap pendingResults = registry.f;
        IntentResultContract intentResultContract = this.parser;
        f6 resultCallback = this.callback;
        map.put(key, new v6.a<>(intentResultContract, resultCallback));
        if (pendingResults.containsKey(key)) {
            Object obj = pendingResults.get(key);
            pendingResults.remove(key);
            resultCallback.onActivityResult(obj);
        }
        SavedResult savedResult = h11.a(savedState, key, SavedResult.class);
        if (savedResult != null) {
            // The bundle entry is removed before delivery so a later start does not report the
            // same saved result again.
            savedState.remove(key);
            resultCallback.onActivityResult(intentResultContract.parseResult(savedResult.resultCode, savedResult.data));
        }
    }
}

/*
 * Lets an implementer supply an animation value's callback, its keyframe list and an emptiness
 * check.
 */
package unnamed;

import java.util.List;

public interface KeyframeProvider<K, A> {
    ValueCallback<K, A> getValueCallback();

    List<Keyframe<K>> getKeyframes();

    boolean isEmpty2();
}

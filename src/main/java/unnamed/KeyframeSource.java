/*
 * Exposes a list of keyframes, a shader callback and a static flag.
 */
package unnamed;

import java.util.List;

public interface KeyframeSource<K, A> {
    Shader2<K, A> getCallback();

    List<Keyframe<K>> getKeyframes();

    boolean isStatic();
}

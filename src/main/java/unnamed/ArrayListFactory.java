/*
 * Pool factory whose create returns a new, empty ArrayList every call.
 */
package unnamed;

import java.util.ArrayList;

public final class ArrayListFactory implements ObjectPool.Factory {
    @Override
    public final Object create() {
        return new ArrayList();
    }
}

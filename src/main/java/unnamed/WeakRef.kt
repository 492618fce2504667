/*
 * A typed WeakReference subclass, so holding it does not keep the referent from garbage
 * collection.
 */
package unnamed

import java.lang.ref.WeakReference

class WeakRef<T>(referent: T) : WeakReference<T>(referent)

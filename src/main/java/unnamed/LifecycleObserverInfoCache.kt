/*
 * Decides, for each observer class, whether lifecycle callbacks go through reflection (1) or
 * through generated adapter constructors (2). upstream caches that answer and CallbackInfo caches
 * the adapter constructors. getInstance first looks for a generated adapter class named after the
 * observer. Failing that, it checks for OnLifecycleEvent methods through ClassesInfoCache. A class
 * with no such methods recursively collects the adapters of its LifecycleAware superclass and
 * interfaces. generatedComputedValue then builds one adapter for a given observer from a cached
 * constructor.
 */
package unnamed

import androidx.lifecycle.ClassesInfoCache
import androidx.lifecycle.GeneratedAdapter
import androidx.lifecycle.OnLifecycleEvent
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import java.util.HashMap

object LifecycleObserverInfoCache {

    /**
     * A class has an entry here whenever upstream records it as 2. The !! lookups for supertypes
     * below rely on this.
     */
    val CallbackInfo: HashMap<Class<*>, List<Constructor<*>>> = HashMap()
    /**
     * Only the results 1 and 2 are stored. The 0 result is returned without being cached.
     */
    val upstream: HashMap<Class<*>, Int> = HashMap()

    fun generatedComputedValue(
        constructor: Constructor<*>,
        param: LifecycleAware,
    ): GeneratedAdapter? {
        // The constructor takes the observer as its single argument. null comes back only if
        // CompatCallbacks.rethrow returns normally.
        try {
            return constructor.newInstance(param) as GeneratedAdapter
        } catch (e: IllegalAccessException) {
            CompatCallbacks.rethrow(e)
            return null
        } catch (e: InstantiationException) {
            CompatCallbacks.rethrow(e)
            return null
        } catch (e: InvocationTargetException) {
            CompatCallbacks.rethrow(e)
            return null
        }
    }

    // Returns 1 for reflective callbacks, 2 for generated adapters.
    fun getInstance(klass: Class<*>): Int {
        val callbackInfo = upstream[klass]
        if (callbackInfo != null) return callbackInfo

        var callbackType = 1
        // Classes without a canonical name, such as anonymous or local classes, skip every lookup
        // and stay 1.
        if (klass.canonicalName != null) {
            val result: Constructor<*>? = try {
                val pkg = klass.`package`
                val fullPkg = if (pkg != null) pkg.name else ""
                // For example, a class with canonical name a.b.Outer.Inner becomes "Outer.Inner"
                // and then "Outer_Inner_LifecycleAdapter", which is loaded as
                // a.b.Outer_Inner_LifecycleAdapter.
                var name = klass.canonicalName
                if (!fullPkg.isEmpty()) {
                    name = name.substring(fullPkg.length + 1)
                }
                name = name.replace(".", "_") + "_LifecycleAdapter"
                val aClass = Class.forName(
                    if (!fullPkg.isEmpty()) {
                        "$fullPkg.$name"
                    } else {
                        name
                    }
                )
                // The adapter has to declare a constructor whose only parameter is exactly the
                // observer class.
                val constructor = aClass.getDeclaredConstructor(klass)
                if (!constructor.isAccessible) {
                    constructor.isAccessible = true
                }
                constructor
            } catch (e: ClassNotFoundException) {
                // No adapter class exists, so the analysis moves on to the annotation and
                // supertype checks.
                null
            } catch (e: NoSuchMethodException) {
                CompatCallbacks.rethrow(e)
                return 0
            }
            if (result != null) {
                CallbackInfo[klass] = listOf(result)
                callbackType = 2
            } else {
                val infoCache = ClassesInfoCache.sInstance
                val hasLifecycleMethod = infoCache.mHasLifecycleMethods[klass]
                val nonNullHasLifecycleMethods: Boolean
                // The result is computed only when ClassesInfoCache has no cached answer. The
                // first annotated method found triggers createInfo for all declared methods.
                // Finding none records false.
                if (hasLifecycleMethod == null) {
                    val lifecycleMethods = try {
                        klass.declaredMethods
                    } catch (e: NoClassDefFoundError) {
                        throw IllegalArgumentException(
                            "The observer class has some methods that use newer APIs "
                                    + "which are not available in the current OS version. Lifecycles "
                                    + "cannot access even other methods so you should make sure that "
                                    + "your observer classes only access framework classes that are "
                                    + "available in your min API level OR use lifecycle:compiler "
                                    + "annotation processor.", e
                        )
                    }
                    var found = false
                    for (mehod in lifecycleMethods)
                    {
                        val obsAnnotation = mehod.getAnnotation(OnLifecycleEvent::class.java)
                        if (obsAnnotation != null) {

                            infoCache.createInfo(klass, lifecycleMethods)
                            found = true
                            break
                        }
                    }
                    if (!found) {
                        infoCache.mHasLifecycleMethods[klass] = false
                    }
                    nonNullHasLifecycleMethods = found
                } else {
                    nonNullHasLifecycleMethods = hasLifecycleMethod
                }

                // Classes with annotated methods stay reflective (1). Only the others can inherit
                // adapters from their supertypes.
                if (!nonNullHasLifecycleMethods) {
                    val aSuperclass = klass.superclass
                    var arrayCallbackInfo: MutableList<Constructor<*>>? = null

                    if (aSuperclass != null && LifecycleAware::class.java.isAssignableFrom(aSuperclass)) {
                        // If any LifecycleAware supertype is reflective, the whole class becomes
                        // reflective. The result is cached before returning.
                        if (getInstance(aSuperclass) == 1) {
                            upstream[klass] = callbackType
                            return callbackType
                        }
                        // The supertype's list is copied so that adding interface adapters doesn't
                        // change its cached entry.
                        arrayCallbackInfo = ArrayList(CallbackInfo[aSuperclass]!!)
                    }
                    val interfaces = klass.interfaces
                    for (aClass2 in interfaces) {
                        if (aClass2 != null && LifecycleAware::class.java.isAssignableFrom(aClass2)) {
                            if (getInstance(aClass2) == 1) {
                                upstream[klass] = callbackType
                                return callbackType
                            }

                            if (arrayCallbackInfo == null) {
                                arrayCallbackInfo = ArrayList()
                            }

                            arrayCallbackInfo.addAll(CallbackInfo[aClass2]!!)
                        }
                    }

                    // Still null means no LifecycleAware supertype was found, so the class stays
                    // at 1.
                    if (arrayCallbackInfo != null) {
                        CallbackInfo[klass] = arrayCallbackInfo
                        callbackType = 2
                    }
                }
            }
        }

        upstream[klass] = callbackType
        return callbackType
    }
}

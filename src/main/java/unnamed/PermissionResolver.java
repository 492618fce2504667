/*
 * Answers two access questions. checkFilters returns the first decisive verdict from an ordered
 * list of filters. AccessChecker decides once, at class load, how reflective accessibility is
 * tested. On Java 9 and later it calls AccessibleObject.canAccess through reflection, and on older
 * versions, or where that method is not found, it uses a checker that answers true.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;
import java.util.List;

public final class PermissionResolver {
    /**
     * Filters are consulted in list order, and the first decision other than INDECISIVE wins. An
     * empty list, or one where every filter is indecisive, yields ALLOW.
     */
    public static AccessFilter.Decision checkFilters(final Class type, final List list) {
        for (final AccessFilter filter : (List<AccessFilter>)list) {
            final AccessFilter.Decision decision = filter.check(type);
            if (decision != AccessFilter.Decision.INDECISIVE) {
                return decision;
            }
        }
        return AccessFilter.Decision.ALLOW;
    }

    public abstract static class AccessChecker
    {
        public static final AccessChecker accessChecker;

        static {
            AccessChecker checker;
            // canAccess exists only from Java 9 on, so it is looked up by reflection instead of
            // called directly. This lets the class load on older runtimes.
            if (JavaVersion.majorVersion >= 9) {
                try {
                    final Class[] array = new Class[] { Object.class };
                    final Method declaredMethod = AccessibleObject.class.getDeclaredMethod("canAccess", (Class<?>[])array);
                    checker = new AccessChecker() {
                        @Override
                        public final boolean canAccess(final Object o, final AccessibleObject accessibleObject) {
                            try {
                                // Invokes the stored method on the accessible object with o as its
                                // argument, the same as calling accessibleObject.canAccess(o).
                                return (Boolean)declaredMethod.invoke(accessibleObject, o);
                            }
                            catch (Exception ex) {
                                // Any exception from the reflective call goes to failWithCause,
                                // and false is returned if that call returns.
                                ContinuationErrors.failWithCause("Failed invoking canAccess", (Throwable)ex);
                                return false;
                            }
                        }
                    };
                }
                catch (NoSuchMethodException ex) {
                    checker = null;
                }
            }
            else {
                checker = null;
            }
            // A null checker from either fallback path is replaced by the base class, whose
            // canAccess returns true for any input.
            accessChecker = (checker == null) ? new AccessChecker() {} : checker;
        }

        public boolean canAccess(final Object o, final AccessibleObject accessibleObject) {
            return true;
        }
    }
}

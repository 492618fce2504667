/*
 * Provides one shared runtime instance of the MethodMarker annotation, which has no members.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class NoOptionsAnnotation implements MethodMarker {

    public static final NoOptionsAnnotation INSTANCE = new NoOptionsAnnotation();

    @Override
    public Class<? extends Annotation> annotationType() {
        return MethodMarker.class;
    }

    @Override
    public boolean equals(Object o) {
        // Any MethodMarker counts as equal. A hash of 0 agrees with that, since the Annotation
        // contract gives 0 for an annotation with no members.
        return o instanceof MethodMarker;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "@" + MethodMarker.class.getName() + "()";
    }
}

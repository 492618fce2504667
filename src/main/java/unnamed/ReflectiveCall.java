/*
 * Records a method call made through reflection: the owning class, the receiver, the Method and
 * its arguments, with a readable toString.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ReflectiveCall {

    public final List<?> arguments;

    public final Class<?> ownerClass;

    public final Method method;

    public final Object target;

    public ReflectiveCall(Class<?> cls, Object obj, Method method, ArrayList list) {
        this.ownerClass = cls;
        this.target = obj;
        this.method = method;
        // Stored as an unmodifiable view, so holders cannot change it; later changes to the passed
        // list would still show through.
        this.arguments = Collections.unmodifiableList(list);
    }

    @Override
    public final String toString() {
        // For example, class a.B, method run and arguments [1, x] give "a.B.run() [1, x]".
        return String.format("%s.%s() %s", this.ownerClass.getName(), this.method.getName(), this.arguments);
    }
}

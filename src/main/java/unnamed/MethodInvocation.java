/*
 * Records a reflective method call, namely the owning class, the receiver, the Method and its
 * arguments, and renders it as text for logs.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MethodInvocation {
    public final Method method;
    public final Object target;
    public final Class<?> owner;
    public final List<?> args;

    public MethodInvocation(Class owner, Object target, Method method, ArrayList args) {
        this.owner = owner;
        this.target = target;
        this.method = method;
        // Collections.unmodifiableList returns a read-only view rather than a copy, so later
        // changes to the caller's list still show through.
        this.args = Collections.unmodifiableList(args);
    }

    @Override
    public final String toString() {
        // For example, owner java.lang.String, method length and no arguments give
        // "java.lang.String.length() []".
        return String.format("%s.%s() %s", new Object[]{this.owner.getName(), this.method.getName(), this.args});
    }
}

/*
 * Produces a T on demand; create may surface reflection failures as checked exceptions.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public abstract class ReflectiveCreator<T> {
    public abstract T create() throws InvocationTargetException, IllegalAccessException, InstantiationException;
}

/*
 * Calls a static method by reflection, passing the stored class and index as its two arguments.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveMethodCall extends ReflectiveCallable<Object> {
	public final Method method;
	public final Class ownerClass;
	public final int index;

	public ReflectiveMethodCall(Method method, Class ownerClass, int index) {
		this.method = method;
		this.ownerClass = ownerClass;
		this.index = index;
	}

	@Override
	public final Object call() throws InvocationTargetException, IllegalAccessException {
		Integer boxedIndex = index;
		Object[] args = new Object[2];
		args[0] = ownerClass;
		args[1] = boxedIndex;
		// The null receiver requires the method to be static; exceptions thrown by the target
		// arrive wrapped in InvocationTargetException.
		return method.invoke(null, args);
	}

	@Override
	public final String toString() {
		return ownerClass.getName();
	}
}

package unnamed;

import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * ReflectionUtils is a collection of helper functions for reflection.
 */
public final class ReflectionUtils {

  public static final ReflectionUtils INSTANCE = new ReflectionUtils();

  /**
   * Checks if a class has a method.
   *
   * @param className The class name.
   * @param methodName The method name.
   * @param parameterTypes The parameter types of the method.
   * @return Whether the class has the method.
   */
  public static final boolean classHasMethod(
      String className, String methodName, Class<?>... parameterTypes) {
    // True only when the class loads and has a public method with exactly these parameter types.
    // Both failure cases are logged and turned into false.
    if (getMethodByClassName(
            className, methodName, Arrays.copyOf(parameterTypes, parameterTypes.length))
        != null) {
      return true;
    }
    return false;
  }

  /**
   * It returns a Method object for the specified method name and parameter types, or null if the
   * method cannot be found
   *
   * @param clazz The class to get the method from.
   * @param methodName The method name.
   * @param parameterTypes The parameter types of the method.
   * @return A Method object or null if the method is not found.
   */
  public static final Method getMethodFromClass(
      Class<?> clazz, String methodName, Class<?>... parameterTypes) {
    // getMethod finds public methods only, inherited ones included. NoSuchMethodException,
    // SecurityException, or a NullPointerException from a null class is logged at debug level and
    // returns null.
    try {
      // Returns a Method object for the specified method name and parameter types.
      return clazz.getMethod(
          methodName, Arrays.copyOf(parameterTypes, parameterTypes.length));
    } catch (Exception e) {
      SdkLogger.log(
          INSTANCE,
          SdkLogger.LogLevel.D,
          e,
          false,
          (kotlin.jvm.functions.Function0<String>) () -> "Failed getMethodQuietly",
          4);
      return null;
    }
  }

  /**
   * "Get a method from a class name and a method name."
   *
   * @param className The full name of the class.
   * @param methodName The name of the method to get.
   * @param parameterTypes The parameter types of the method.
   * @return A Method object.
   */
  public static final Method getMethodByClassName(
      String className, String methodName, Class<?>... parameterTypes) {
    try {
      // getMethodFromClass never throws for a missing method, so this catch handles failures of
      // Class.forName. Errors such as ExceptionInInitializerError are not Exceptions and
      // propagate.
      return getMethodFromClass(
          Class.forName(className),
          methodName,
          Arrays.copyOf(parameterTypes, parameterTypes.length));
    } catch (Exception e) {
      SdkLogger.log(
          INSTANCE,
          SdkLogger.LogLevel.D,
          e,
          false,
          (kotlin.jvm.functions.Function0<String>) () -> "Failed getMethodQuietly",
          4);
      return null;
    }
  }

  /**
   * It invokes the method on the object with the given arguments.
   *
   * @param caller The object on which the method will be invoked.
   * @param method The method to be invoked.
   * @param arguments The arguments to be passed to the method.
   * @return A Pair with a Boolean and an Object.
   */
  public static final Pair2<Boolean, Object> invokeMethod(
      Object caller, Method method, Object... arguments) {
    // The Boolean tells success apart from the result. A void method or a null return gives (true,
    // null), while any failure gives (false, null). An exception thrown by the target arrives
    // wrapped in InvocationTargetException and counts as a failure.
    try {
      // Invoking the method on the caller object with the given arguments.
      return new Pair2<>(
          Boolean.TRUE, method.invoke(caller, Arrays.copyOf(arguments, arguments.length)));
    } catch (Exception e) {
      SdkLogger.log(
          INSTANCE,
          SdkLogger.LogLevel.D,
          e,
          false,
          (kotlin.jvm.functions.Function0<String>) () -> "Incremented permission request counter for " + "android.permission.POST_NOTIFICATIONS" + '.',
          4);
      return new Pair2<>(Boolean.FALSE, null);
    }
  }
}

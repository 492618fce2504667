/*
 * Builds JDK dynamic proxies for an interface and forwards their calls by reflection. createProxy
 * defines the proxy with ProxyFactory's class loader and returns null when no handler is given.
 * ProxyHandler resolves each called method again by name and parameter types. It looks in the
 * class of the same name loaded through ProxyTarget's class loader, then invokes the method on its
 * target.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class ProxyFactory {
   public static <T> T createProxy(Class<T> type, InvocationHandler handler) {
      T proxy;
      if (handler == null) {
         proxy = null;
      } else {
         ClassLoader loader = ProxyFactory.class.getClassLoader();
         proxy = type.cast(Proxy.newProxyInstance(loader, new Class[]{type}, handler));
      }

      return proxy;
   }

   public static final class ProxyHandler implements InvocationHandler {
      public final ProxyTarget target;

      public ProxyHandler(ProxyTarget target) {
         this.target = target;
      }

      /**
       * A handler equals another handler with the identical target, or the target object itself;
       * null gives false.
       */
      @Override
      public final boolean equals(Object other) {
         boolean result = false;
         boolean equal;
         if (other == null) {
            equal = result;
         } else {
            equal = other instanceof ProxyHandler;
            ProxyTarget target = this.target;
            if (equal) {
               return target == ((ProxyHandler) other).target;
            } else {
               equal = result;
               if (target == other) {
                  equal = true;
               }

               return equal;
            }
         }

         return equal;
      }

      @Override
      public final int hashCode() {
         return this.target.hashCode();
      }

      @Override
      public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
         ProxyTarget target = this.target;
         ClassLoader loader = ProxyTarget.class.getClassLoader();

         try {
            // resolve the method on the target's own class loader
            Class declaringClass = Class.forName(method.getDeclaringClass().getName(), true, loader);
            Class[] parameterTypes = method.getParameterTypes();
            // getDeclaredMethod finds only methods declared on that class, not inherited ones; a
            // missing one ends in the ReflectiveOperationException branch.
            Method targetMethod = declaringClass.getDeclaredMethod(method.getName(), parameterTypes);
            Object result = targetMethod.invoke(target, args);
            return result;
         } catch (InvocationTargetException e) {
            // Rethrows the target's own exception so proxy callers see it unwrapped.
            throw e.getTargetException();
         } catch (ReflectiveOperationException e) {
            StringBuilder message = new StringBuilder("Reflection failed for method ");
            message.append(method);
            throw new RuntimeException(message.toString(), e);
         }
      }
   }
}

/*
 * Creates the java.util.logging Logger for a class name on first use, using double-checked
 * locking. The volatile field makes a published logger visible to all threads, and the second
 * check inside the lock makes only the first caller per instance create and store it.
 */
package unnamed;

import java.util.logging.Logger;

public final class LazyLogger {
   public final Object lock = new Object();
   public final String name;
   public volatile Logger logger;

   public LazyLogger(Class<?> clazz) {
      this.name = clazz.getName();
   }

   public final Logger getLogger() {
      Logger result = this.logger;
      if (result != null) {
         return result;
      } else {
         synchronized(this.lock) {
            Logger current = this.logger;
            if (current != null) {
               return current;
            } else {
               Logger logger = Logger.getLogger(this.name);
               this.logger = logger;
               return logger;
            }
         }
      }
   }
}

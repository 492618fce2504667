package unnamed;

import androidx.media3.common.util.Util;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory2 implements ThreadFactory {
  public final String threadName;
  // 0 creates a maximum-priority thread, anything else delegates to Util.
  public final byte kind;

  public NamedThreadFactory2(String threadName, byte kind) {
      this.kind = kind;
      this.threadName = threadName;
  }

  /**
   * The returned thread is not started; ThreadFactory leaves starting to the caller.
   */
  @Override public final Thread newThread(Runnable r) {
      int i = this.kind;
      String threadName = this.threadName;
      switch (i) {
          // No priority is set here; the thread's setup is up to Util.e.
          default:
              return Util.e(threadName, r);
          case 0:
              Thread thread = new Thread(r, threadName);
              thread.setPriority(Thread.MAX_PRIORITY);
              return thread;
      }

  }
}

package unnamed;


import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory2 implements ThreadFactory {
  public final String threadName;
  // 0 creates a maximum-priority thread, anything else makes a plain named thread.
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
          // No priority is set here: a plain named thread, as media3's Util makes for its single-thread executors.
          default:
              return new Thread(r, threadName);
          case 0:
              Thread thread = new Thread(r, threadName);
              thread.setPriority(Thread.MAX_PRIORITY);
              return thread;
      }

  }
}

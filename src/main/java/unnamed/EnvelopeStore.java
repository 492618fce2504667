/*
 * Base for processors of stored envelope files: it holds the logger, the flush timeout and a
 * bounded queue sized at construction, and subclasses implement processEnvelope. The nested hint
 * shares that queue and a one-shot latch, so a caller can wait up to the timeout for c to record
 * the outcome, while b adds the file name to the queue.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Base for processors of stored envelope files, recognised by the `.envelope` extension.
 */
public abstract class EnvelopeStore {
  public final ILogger logger;
  public final BoundedQueue queue;
  public final long flushTimeoutMillis;
  public final Hub options;

  public EnvelopeStore(
      final Hub options,
      final ILogger logger,
      final long flushTimeoutMillis,
      final int maxQueueSize) {
    this.options = options;
    this.logger = logger;
    this.flushTimeoutMillis = flushTimeoutMillis;
    final QueueBuffer buffer = new QueueBuffer<>(maxQueueSize);
    this.queue = new BoundedQueue<>(buffer);
  }

  /**
   * Case-sensitive suffix test: "x.envelope" passes, while "x.ENVELOPE" and "x.envelope.tmp" do
   * not.
   */
  public boolean isEnvelopeFile(final String fileName) {
    return fileName.endsWith(".envelope");
  }

  public abstract void processEnvelope(
      final File envelopeFile, final Hint hint);

  /**
   * Hint that records retry and result state and lets callers wait for the result.
   */
  public static final class EnvelopeFlushHint implements io.sentry.hints.e, io.sentry.hints.l, io.sentry.hints.o,
      io.sentry.hints.i, io.sentry.hints.g {
    public final String fileName;
    public final BoundedQueue queue;

    /**
     * Created with a count of 1, so the first call to c releases waiters; later calls change
     * succeeded but cannot reset the latch.
     */
    public final CountDownLatch latch;
    public final ILogger logger;
    public final long timeoutMillis;

    public boolean retry = false;
    public boolean succeeded = false;

    public EnvelopeFlushHint(
        final long timeoutMillis,
        final ILogger logger,
        final String fileName,
        final BoundedQueue queue) {
      this.timeoutMillis = timeoutMillis;
      this.fileName = fileName;
      this.queue = queue;
      this.latch = new CountDownLatch(1);
      this.logger = logger;
    }

    @Override
    public void b() {
      queue.add(fileName);
    }

    @Override
    public boolean a() {
      return retry;
    }

    @Override
    public void d(boolean retry) {
      this.retry = retry;
    }

    @Override
    public boolean e() {
      return succeeded;
    }

    @Override
    public void c(boolean success) {
      succeeded = success;
      latch.countDown();
    }

    /**
     * Returns true only when c ran before timeoutMillis elapsed; a timeout or interruption yields
     * false, and an interruption also restores the thread's interrupt flag before logging.
     */
    @Override
    public boolean g() {
      try {
        return latch.await(timeoutMillis, TimeUnit.MILLISECONDS);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        logger.log(LogLevel.ERROR, "Exception while awaiting on lock.", e);
      }
      return false;
    }
  }
}

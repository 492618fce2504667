/*
 * Implements ILogger as a stateless sink: all three log overloads discard their arguments and
 * isEnabled answers false for every level.
 */
package unnamed;

/** A logger that does nothing. */
public final class NoOpLogger implements ILogger {

  /**
   * One shared instance suffices because the class holds no state.
   */
  public static final NoOpLogger instance = new NoOpLogger();

  @Override
  public final void log(LogLevel2 logLevel, String message, Object... args) {
    // Do nothing
  }

  @Override
  public final void log(LogLevel2 logLevel, Throwable throwable, String message, Object... args) {
    // Do nothing
  }

  @Override
  public final boolean isEnabled(LogLevel2 logLevel) {
    return false;
  }

    @Override
  public final void log(LogLevel2 logLevel, String message, Throwable throwable) {
    // Do nothing
  }
}

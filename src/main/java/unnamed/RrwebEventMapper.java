package unnamed;

/**
 * Maps a captured event to an rrweb event.
 */
public interface RrwebEventMapper {

  /**
   * Single abstract method, so implementations can be written as lambdas.
   */
  io.sentry.rrweb.b map(RawEvent event);

}

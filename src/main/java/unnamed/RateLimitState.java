/*
 * Holds a fixed interval plus start time, last time and ratio, with flags marking which have been
 * set.
 */
package unnamed;

public final class RateLimitState {

    public final long interval;

    public long startTime;
    public long lastTime;
    public double ratio;

    public boolean started;
    public boolean lastTimeSet;
    public boolean ratioSet;

    public RateLimitState(long interval) {
        this.interval = interval;
    }
}

/*
 * Declares request, taking a long count, and cancel; both return nothing.
 */
package unnamed;

public interface Subscription {
    void request(long n);
    void cancel();
}

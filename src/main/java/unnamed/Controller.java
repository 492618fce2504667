/*
 * Interface for accepting a Binding and a StreamFetcher, setting an integer state, resetting,
 * flushing and closing.
 */
package unnamed;

public interface Controller {
   void bind(Binding binding);

   void attach(StreamFetcher fetcher);

   void reset();

   void setState(int state);

   void close();

   void flush();
}

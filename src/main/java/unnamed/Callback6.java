/*
 * Single-method callback interface whose implementers receive a TrackItem through onChanged.
 */
package unnamed;

public interface Callback6 {
   void onChanged(TrackItem item);
}

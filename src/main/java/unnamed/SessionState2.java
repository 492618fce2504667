/*
 * Mutable session record holding enabled and completed flags, optional start and end times and a
 * listener, with BaseState tag 2.
 */
package unnamed;

public final class SessionState2 extends BaseState {
   public boolean enabled = false;
   public boolean completed = false;
   public Long startTime = null;
   public Long endTime = null;
   public SessionListener listener = null;

   public SessionState2() {
      super((byte)2);
   }
}

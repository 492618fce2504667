/*
 * Binds a keyed client reference to a snapshot that can be replaced and then applied.
 */
package unnamed;

public interface KeyedBinding {
   ClientRef getClientId();

   BindingSnapshot getSnapshot();

   Object getKey();

   void apply();

   void setSnapshot(BindingSnapshot snapshot);
}

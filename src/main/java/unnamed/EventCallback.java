/*
 * Declares one callback method that takes a CreateViewHolder and returns nothing.
 */
package unnamed;

public interface EventCallback {
    void onEvent(CreateViewHolder expanded);
}

/*
 * A callback interface whose one method acts on a VoicesModalFragment.
 */
package unnamed;

public interface FragmentActionListener {

    void handle(VoicesModalFragment fragment);
}

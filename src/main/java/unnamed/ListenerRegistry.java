/*
 * Declares adding, removing and clearing change listeners on a listener source.
 */
package unnamed;

public interface ListenerRegistry extends ListenerSource
{
	void addListener(ChangeListener listener);

	void removeListener(ChangeListener listener);

	void clear();
}

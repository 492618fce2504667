/*
 * Abstract base for ItemState that supplies its flags and its label through two abstract getters.
 */
package unnamed;

public abstract class ItemStateHolder implements ItemState {

    public abstract ItemState.Flags getStateFlags();

    public abstract ItemState.Label getStateLabel();

}

/*
 * Abstract base that adds no members of its own to CallbackContract.
 */
package unnamed;

public abstract class BaseCallbackAdapter implements CallbackContract {}

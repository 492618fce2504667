/*
 * Abstract item shape in which subclasses supply a label and an integer priority.
 */
package unnamed;

public abstract class ItemDescriptor {

    public abstract String getLabel();

    public abstract int getPriority();

    public abstract static class Builder {
    }
}

/*
 * Final subclass of BaseFlowValue that adds no members of its own.
 */
package unnamed;

public final class FlowValueHolder<V> extends BaseFlowValue<V> {}

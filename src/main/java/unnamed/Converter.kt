/*
 * Declares one conversion from an AbstractFlowLiveData to any value, possibly null.
 */
package unnamed

public interface Converter {
    public fun convert(value: AbstractFlowLiveData): Any?
}

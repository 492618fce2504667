/*
 * Generic encoder type over S that passes 0 to ValueEncoder2 and adds no members.
 */
package unnamed

class ValueEncoderBase<S> protected constructor() : ValueEncoder2(0)

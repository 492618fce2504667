/*
 * Declares a generic CodecBase subclass that has only a protected constructor.
 */
package unnamed

class FixedByteCodec<S> protected constructor() : CodecBase(0.toByte())

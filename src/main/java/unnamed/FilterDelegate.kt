/*
 * Adds nothing to JsonCodec; it forwards the configuration and module to its constructor.
 */
package unnamed

class FilterDelegate(
    config: CodecConfiguration,
    module: AbstractRowEncoder,
) : JsonCodec(config, module)

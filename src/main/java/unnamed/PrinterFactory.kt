/*
 * Builds a Printer from the defaults in JsonCodec.DEFAULT. builderAction may change
 * encodeDefaults, explicitNulls, lenient and the serializers module. Indent, allowComments and
 * discriminator mode always come from the defaults.
 */
package unnamed

/**
 * Creates a new [Printer] from the default configuration, adjusted by [builderAction].
 * Only the default indent is accepted.
 */
fun createPrinter(
    builderAction: StateHolder2.() -> Unit
): Printer {
    val defaults = JsonCodec.DEFAULT
    val builder = StateHolder2()
    val defaultConfiguration = defaults.configuration
    builder.explicitNulls = defaultConfiguration.explicitNulls
    builder.encodeDefaults = defaultConfiguration.encodeDefaults
    // Indent is read before builderAction runs and never from the builder. The check below
    // therefore fails only when the default indent is not four spaces.
    val indent = defaultConfiguration.indent
    builder.lenient = defaultConfiguration.lenient
    val discriminatorMode = defaultConfiguration.discriminatorMode
    val allowComments = defaultConfiguration.allowComments
    builder.serializersModule = defaults.serializersModule
    builder.builderAction()

    require(indent == "    ") { "Indent should not be specified when default printing mode is used" }
    val configuration = PrinterConfiguration(
        builder.encodeDefaults,
        builder.explicitNulls,
        indent,
        builder.lenient,
        allowComments,
        discriminatorMode
    )
    val module = builder.serializersModule
    val printer = Printer(configuration, module)
    // An empty module needs no validation. Any other module is walked by a ModuleValidator built
    // from the final configuration before the printer is returned.
    if (module == EmptyTypeModule.EMPTY) {
        return printer
    }
    module.dumpTo(ModuleValidator(configuration))
    return printer
}

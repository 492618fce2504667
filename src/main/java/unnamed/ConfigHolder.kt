/*
 * Exposes an AiToolsRepository as its public config value.
 */
package unnamed

class ConfigHolder(
	val config: AiToolsRepository,
    kind: Byte
)

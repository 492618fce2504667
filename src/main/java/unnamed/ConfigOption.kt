/*
 * Holds an option's id, name and whether it starts out checked.
 */
package unnamed

data class ConfigOption(val id: String, val name: String, val defaultChecked: Boolean)

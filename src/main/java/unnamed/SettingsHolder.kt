/*
 * Holds one AgentMessageSender2 and exposes it read-only as settings.
 */
package unnamed

class SettingsHolder(val settings: AgentMessageSender2)

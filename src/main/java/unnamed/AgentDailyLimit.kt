/*
 * Pairs a daily limit count with an optional reset time string.
 */
package unnamed

data class AgentDailyLimit(val limit: Int, val resetAt: String?)

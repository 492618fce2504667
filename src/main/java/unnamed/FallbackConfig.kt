/*
 * Implements the DefaultConfig interface without adding or overriding any members.
 */
package unnamed

class FallbackConfig : DefaultConfig

/*
 * Pairs a group type with its values, and either one may be null.
 */
package unnamed

data class PropertyGroup(
    public val type: PropertyGroupType?,
    public val values: com.posthog.internal.c?,
)

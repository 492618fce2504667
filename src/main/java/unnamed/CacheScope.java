/*
 * Names four scopes a cache can cover, ordered as declared.
 */
package unnamed;

public enum CacheScope {
    CURRENT,
    ISOLATION,
    GLOBAL,
    COMBINED
}

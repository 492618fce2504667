/*
 * Single top-level holder, built once from StateHolders.of(0) and shared by all callers.
 */
package unnamed

val DefaultStateHolder = StateHolders.of(0)

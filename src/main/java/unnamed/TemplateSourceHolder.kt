/*
 * Holds a template search source together with a variant byte given at construction.
 */
package unnamed

internal class TemplateSourceHolder(val source: TemplateSearchSource, variant: Byte)

/*
 * Wraps a FoldersOpenHelper2 as its delegate and adds no behavior.
 */
package unnamed

internal class SourceHolder2(val delegate: FoldersOpenHelper2)

/*
 * Models a tree whose children lists mix Folder items with nested TreeGroupNode nodes. Lookup,
 * removal and descent all recurse through the nested nodes.
 */
package unnamed

class TreeGroupNode {
        val tag: String? = null
        val level: Int = 0
        var children: ArrayList<Any>? = null

        /**
         * Matches by equals, while removeItem matches by reference.
         */
        fun containsItem(item: Folder): Boolean {
            children?.let {
                for (o in it) {
                    if (o == item) {
                        return true
                    }
                    if (o is TreeGroupNode && o.containsItem(item)) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Descends through the last TreeGroupNode child at each level and returns the deepest node
         * reached, or this when it has none.
         */
        fun getRoot(): TreeGroupNode {
            var node: TreeGroupNode? = null
            children?.let {
                for (i in it.indices.reversed()) {
                    val o = it[i]
                    if (o is TreeGroupNode) {
                        node = o
                        break
                    }
                }
            }
            return node?.getRoot() ?: this
        }

        /**
         * Returns false once this node's children empty out, so the parent removes it too.
         * Iterating backwards keeps indexes valid after removeAt, and every reference to the item
         * is removed. A node whose children start as null returns true and is kept.
         */
        fun removeItem(item: Folder): Boolean {
            children?.let {
                for (i in it.indices.reversed()) {
                    val o = it[i]
                    if (o is Folder) {
                        if (o === item) {
                            it.removeAt(i)
                        }
                    } else if (o is TreeGroupNode) {
                        if (!o.removeItem(item)) {
                            it.removeAt(i)
                        }
                    }
                }
                if (children!!.isEmpty()) {
                    children = null
                    return false
                }
            }
            return true
        }
    }

/*
 * Answers DiffUtil's size and comparison questions for an old list of CreationView and a new list
 * of any items.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

class ListDiffCallback(

    private val oldList: ArrayList<CreationView>,
    private val newList: ArrayList<*>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    /**
     * Items match by id, and each new element must be a CreationView for the cast to succeed.
     */
    override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
        oldList[oldPosition].id == (newList[newPosition] as CreationView).id

    /**
     * Items with equal ids but unequal values are reported as changed.
     */
    override fun areContentsTheSame(oldPosition: Int, newPosition: Int) =
        oldList[oldPosition] == newList[newPosition]

}

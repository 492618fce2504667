/*
 * Holds a titled category with its topics and compares by value: instances are equal when title,
 * description and topics are equal, with topics compared element by element.
 */
package unnamed

import java.util.ArrayList

class CategoryDetail(val title: String,
                               val description: String,
                               val topics: ArrayList<Any>) {

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other is CategoryDetail -> title == other.title &&
                    description == other.description &&
                    topics == other.topics
            else -> false
        }
    }

    override fun hashCode(): Int {
        // Combines the three hashes with multiplier 31 over the same fields equals compares, so
        // equal instances hash alike.
        return 31 * (31 * title.hashCode() + description.hashCode()) + topics.hashCode()
    }

    override fun toString(): String {
        return "CategoryDetailView(title=$title, description=$description, topics=$topics)"
    }
}

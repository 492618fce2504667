/*
 * Wraps a collection's fields as a list item, whose id() is the collection id and whose content()
 * is a Content snapshot of every other field. Content's equality ignores id, so two items can
 * share identity while differing in content. The outer class's equality and hash cover all eight
 * properties.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class CollectionView2(
    val id: Int = 0,
    val name: String = "",
    val description: String = "",
    val previews: List<String>? = null,
    val type: String = "",
    val elements: Int = 0,
    val owns: Boolean = true,
    val hasResourceInCollection: Boolean = false
) : DelegateAdapterItem {

    /**
     * Returns the Int id, boxed as Any.
     */
    override fun id(): Any = id

    /**
     * A new Content is built on each call, so any comparison of contents relies on Content.equals
     * rather than on identity.
     */
    override fun content(): Any = Content(elements, owns, name, description, type, hasResourceInCollection, previews)

    inner class Content(
        val Elements: Int,
        val Owns: Boolean,
        val Name: String,
        val Description: String,
        val Type: String,
        val HasResourceInCollection: Boolean,
        val Previews: List<String>?
    ) {

        // Compares every field except id; the order of the checks does not affect the result.
        override fun equals(other: Any?): Boolean =
            if (other !is Content) {
                false
            } else {
                Name == other.Name
                        && Description == other.Description
                        && Previews == other.Previews
                        && Type == other.Type
                        && Elements == other.Elements
                        && Owns == other.Owns && HasResourceInCollection == other.HasResourceInCollection
            }

        // Adds the field hashes together, so equal contents always give equal hashes. Elements
        // adds its own value, for example 5 adds 5. A null Previews adds 0.
        override fun hashCode(): Int {
            var hashCode = Name.hashCode()
            hashCode += Description.hashCode()
            hashCode += (Previews?.hashCode() ?: 0)
            hashCode += Type.hashCode()
            hashCode += Elements.hashCode()
            hashCode += Owns.hashCode()
            hashCode += HasResourceInCollection.hashCode()
            return hashCode
        }

    }

    /**
     * Identical references short-circuit to true; otherwise every property, id included, must
     * match.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is CollectionView2 -> false
        id != other.id -> false
        name != other.name -> false
        description != other.description -> false
        previews != other.previews -> false
        type != other.type -> false
        elements != other.elements -> false
        owns != other.owns -> false
        hasResourceInCollection != other.hasResourceInCollection -> false
        else -> true
    }

    /**
     * Uses the multiply-by-31 chain, so field order matters here, unlike the plain sum in Content.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + (previews?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + elements
        result = 31 * result + owns.hashCode()
        result = 31 * result + hasResourceInCollection.hashCode()
        return result
    }

    override fun toString(): String {
        return "CollectCollectionView(id=$id, name=$name, description=$description, previews=$previews, type=$type, elements=$elements, owns=$owns, hasResourceInCollection=$hasResourceInCollection)"
    }
}

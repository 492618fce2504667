package unnamed

/** Checks the collection form: a collection needs a name. Null when the form is valid. */
class CollectionFormValidator {
    fun validate(name: String, description: String): List<CollectionFormError>? =
        if (name.isBlank()) listOf(CollectionFormError.NAME_ERROR) else null
}

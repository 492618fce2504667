package unnamed

/** Identifies a form field by the key its value is stored under. */
interface FieldKey {
    val id: String
}

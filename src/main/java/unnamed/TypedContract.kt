package unnamed

/**
 * Type must be non-null, yet the held value may be null.
 */
interface TypedContract<Type : Any> : MutableValue<Type?>, CoroutineScope2 {

}

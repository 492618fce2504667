package unnamed

/**
 * Serializer that exposes the serializers of its children and type parameters.
 */
internal interface ChildSerializersProvider<T : Any?> : Serializer3<T> {

  /**
   * The default is BundleBuilder.EMPTY; implementers with type parameters override it.
   */
  public fun typeParametersSerializers(): Array<Serializer3<*>> = BundleBuilder.EMPTY
  public fun childSerializers(): Array<Serializer3<*>>
}

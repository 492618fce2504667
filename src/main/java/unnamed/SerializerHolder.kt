package unnamed

object SerializerHolder {
    @JvmField
    val serializer = LazyValue(FactoryLambda(27))
}

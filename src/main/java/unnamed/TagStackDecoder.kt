package unnamed

/**
 * Decoder that keeps a stack of element-name tags for the values being decoded.
 **/
internal abstract class TagStackDecoder : ValueDecoder, ElementDecoder {
  override fun <T> decodeSerializableElement(
    descriptor: ElementDescriptor,
    index: Int,
    deserializer: Serializer3<out T?>,
    previousValue: T?
  ): T? {
    val tag = nextTag(descriptor, index)
    tagStack.add(tag)

    val decoder = deserializer.descriptor
    val value = if (decoder.isOptional() || decodeNotNullMark()) {
      decodeSerializableValue(deserializer)
    } else {
      null
    }

    if (!lastTagPopped) popTag()
    lastTagPopped = false
    return value
  }

  override fun decodeInlineElement(descriptor: NestedDescriptor, index: Int): ValueDecoder {
    return decodeTaggedInlineElement(nextTag(descriptor, index), descriptor.getElementAt(index))
  }

  fun nextTag(descriptor: ElementDescriptor, index: Int): String {
    return elementName(descriptor, index).also {
      tagStack.lastOrNull()
    }
  }

  override fun decodeEnum(enumDescriptor: ElementDescriptor): Int {
    return decodeTaggedEnum(popTag(), enumDescriptor)
  }

  override fun <T> decodeNonNullSerializableElement(
    descriptor: ElementDescriptor,
    index: Int,
    deserializer: Serializer3<out T>,
    previousValue: T
  ): T {
    val tag = nextTag(descriptor, index)
    tagStack.add(tag)
    val value = decodeSerializableValue(deserializer)
    if (!lastTagPopped) popTag()
    lastTagPopped = false
    return value
  }

  override fun decodeBooleanElement(descriptor: ElementDescriptor, index: Int): Boolean {
    return decodeTaggedBoolean(nextTag(descriptor, index))
  }

  // Typed tags
  abstract fun decodeTaggedBoolean(tag: Any): Boolean
  abstract fun decodeTaggedByte(tag: Any): Byte
  abstract fun decodeTaggedShort(tag: Any): Short
  abstract fun decodeTaggedInt(tag: Any): Int
  abstract fun decodeTaggedLong(tag: Any): Long
  abstract fun decodeTaggedFloat(tag: Any): Float
  abstract fun decodeTaggedDouble(tag: Any): Double
  abstract fun decodeTaggedChar(tag: Any): Char
  abstract fun decodeTaggedString(tag: Any): String
  abstract fun decodeTaggedEnum(tag: Any, enumDescriptor: ElementDescriptor): Int
  abstract fun decodeTaggedInlineElement(tag: Any, inlineDescriptor: ElementDescriptor): ValueDecoder
  abstract override fun <T> decodeSerializableValue(deserializer: Serializer3<out T>): T

  // Accessors
  override fun decodeByte(): Byte = decodeTaggedByte(popTag())

  override fun decodeByteElement(descriptor: NestedDescriptor, index: Int): Byte {
    return decodeTaggedByte(nextTag(descriptor, index))
  }

  override fun decodeShort(): Short = decodeTaggedShort(popTag())

  override fun decodeShortElement(descriptor: NestedDescriptor, index: Int): Short =
    decodeTaggedShort(nextTag(descriptor, index))

  override fun decodeInt(): Int = decodeTaggedInt(popTag())

  override fun decodeIntElement(descriptor: ElementDescriptor, index: Int): Int =
    decodeTaggedInt(nextTag(descriptor, index))

  override fun decodeLong(): Long = decodeTaggedLong(popTag())

  override fun decodeLongElement(descriptor: ElementDescriptor, index: Int): Long =
    decodeTaggedLong(nextTag(descriptor, index))

  override fun decodeFloat(): Float = decodeTaggedFloat(popTag())

  override fun decodeFloatElement(descriptor: ElementDescriptor, index: Int): Float {
    return decodeTaggedFloat(nextTag(descriptor, index))
  }

  override fun decodeDouble(): Double {
    return decodeTaggedDouble(popTag())
  }

  override fun decodeDoubleElement(descriptor: ElementDescriptor, index: Int): Double {
    return decodeTaggedDouble(nextTag(descriptor, index))
  }

  override fun decodeBoolean(): Boolean = decodeTaggedBoolean(popTag())

  override fun decodeChar(): Char = decodeTaggedChar(popTag())

  override fun decodeCharElement(descriptor: NestedDescriptor, index: Int): Char {
    return decodeTaggedChar(nextTag(descriptor, index))
  }

  override fun decodeString(): String = decodeTaggedString(popTag())

  override fun decodeStringElement(descriptor: ElementDescriptor, index: Int): String {
    return decodeTaggedString(nextTag(descriptor, index))
  }

  /**
   * Dot-separated path of the tags on the stack, rooted at `$`.
   */
  fun currentPath(): String {
    val list = tagStack
    if (list.isEmpty()) {
      return "$"
    }
    return buildString {
      append("$.")
      list.joinTo(this, ".")
    }
  }


  open fun elementName(descriptor: ElementDescriptor, index: Int): String {
    return descriptor.getNameAt(index)
  }

  fun popTag(): String {
    val tag = tagStack.removeAt(tagStack.lastIndex)
    lastTagPopped = true
    return tag
  }

  // Set once popTag() has consumed the current element's tag
  var lastTagPopped = false
  val tagStack = ArrayList<String>()
}

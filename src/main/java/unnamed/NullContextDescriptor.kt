package unnamed

/**
 * Descriptor with no class behind it: most members throw NullPointerException, while isInline, b
 * and i return constants.
 */
class NullContextDescriptor : ppa {
    override fun d(): xpa {
        throw NullPointerException()
    }

    override fun e(): Int {
        throw NullPointerException()
    }

    override fun isInline(): Boolean {
        return false
    }

    override fun i(): String? {
        return null
    }

    /**
     * Comparing with another NullContextDescriptor throws; any other object gives false.
     */
    override fun equals(other: Any?): Boolean {
        if ((other as? NullContextDescriptor) != null) {
            throw NullPointerException()
        }
        return false
    }

    override fun f(index: Int): String {
        throw NullPointerException()
    }

    override fun g(index: Int): List<Annotation> {
        throw NullPointerException()
    }

    override fun getAnnotations(): List<Annotation> {
        throw NullPointerException()
    }

    override fun h(index: Int): ppa {
        throw NullPointerException()
    }

    override fun hashCode(): Int {
        throw NullPointerException()
    }

    override fun toString(): String {
        return "ContextDescriptor(kClass: ${null}, original: ${null})"
    }

    override fun b(): Boolean {
        return false
    }

    override fun c(name: String): Int {
        throw NullPointerException()
    }

    override fun j(index: Int): Boolean {
        throw NullPointerException()
    }
}

package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

class ReadIfAbsentChecker(descriptor: SerialDescriptor) {
        /**
         * lastReadResult starts false, and each readIfAbsent call overwrites it, so it reflects
         * only the most recently checked element.
         */
        val optionalFieldReader = FixedBitSet(descriptor, isOptionalSelector = ::readIfAbsent)
        var lastReadResult: Boolean = false

        // An absent element is still read when it is required and nullable; the answer is also kept in lastReadResult.
        private fun readIfAbsent(descriptor: SerialDescriptor, index: Int): Boolean {
                return (!descriptor.isElementOptional(index) && descriptor.getElementDescriptor(index).isNullable).also { lastReadResult = it }
        }
}

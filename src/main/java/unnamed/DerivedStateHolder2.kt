/*
 * Subclass of TransitionState whose three-argument constructor passes everything to the
 * superclass.
 */
package unnamed

class DerivedStateHolder2<S> : TransitionState<S> {
    constructor() : super(null, null, null) {
        throw NullPointerException()
    }

    constructor(valueHolder: MutableValueHolder<S>, parent: TransitionState<*>?, label: String?) :
        super(valueHolder, parent, label)
}

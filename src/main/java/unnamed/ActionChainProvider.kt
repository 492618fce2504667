package unnamed

object ActionChainProvider : Transformer7 {
    override fun transform(element: Modifier2, value: Alignment): Modifier2 {
        return element.then(ShapeElement(value, false))
    }

    override fun transformDefault(element: Modifier2): Modifier2 {
        // The default centers the shape and passes true, whereas an explicit alignment passes
        // false.
        return element.then(ShapeElement(Alignment.AlignmentPresets.Center, true))
    }
}

package unnamed

/**
 * The music model picker: the same model rows as the voice model sheet, filled from the music
 * models; a tap hands the model id to onModelSelected.
 */
class ModelSelectorSheet : VoiceModelSelectorFragment() {
    var models: List<MusicModelView> = emptyList()
        set(value) {
            field = value
            items = value.map {
                VoiceModelView(it.id, it.name, it.chips, it.isSelected, it.iconRes, false, it.isBeta, it.isNew)
            }
        }
}

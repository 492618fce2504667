package views

typealias SectionHeader = com.daltarel.freepik.features.filters.presentation.model.SectionHeader

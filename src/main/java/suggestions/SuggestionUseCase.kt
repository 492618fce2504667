package suggestions

/** Search suggestions, with the locale they are asked in. */
class SuggestionUseCase(val localeProvider: LocaleProvider)

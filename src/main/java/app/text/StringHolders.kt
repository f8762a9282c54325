package app.text

// Names under which callers hold the same set of strings: as a type it is TextProvider, as a
// value the one provider, ChineseTextProvider.
typealias AppStrings = TextProvider
typealias AppStrings2 = ChineseTextProvider
typealias DefaultStrings = ChineseTextProvider
typealias Strings = TextProvider
typealias CartStringSet = TextProvider
typealias SpecimenFormState = TextProvider
typealias SpecimenFormStrings = TextProvider
typealias EditSpecimenStrings = TextProvider
typealias StringsBase = TextProvider
typealias TradeScreenState = TextProvider
typealias TradeState = TextProvider
typealias TeamScreenState = TextProvider
typealias ProfileViewModel = TextProvider

package app.text

// Names under which callers hold the same set of strings.
typealias AppStrings2 = AppStrings
typealias ChineseTextProvider = AppStrings
typealias DefaultStrings = AppStrings
typealias Strings = AppStrings
typealias CartStringSet = TextProvider
typealias SpecimenFormState = TextProvider
typealias SpecimenFormStrings = TextProvider
typealias EditSpecimenStrings = TextProvider
typealias StringsBase = TextProvider
typealias TradeScreenState = TextProvider
typealias TradeState = TextProvider
typealias TeamScreenState = TextProvider
typealias ProfileViewModel = TextProvider

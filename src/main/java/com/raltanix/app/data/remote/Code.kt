package com.raltanix.app.data.remote

/**
 * The prefix may be empty, so "00001" (a code made with no prefix set) splits into "" and 1.
 */
private val pattern = "^(.*?)(\\d+)$".toRegex()

/**
 * Splits a code into its prefix and trailing number, or returns null if it has no trailing digits.
 */
fun parseSpecimenCode(code: String): SpecimenCodeSequence? {
    val match = pattern.find(code.trim()) ?: return null
    // Digit runs too large for Int give null instead of throwing.
    val number = match.groupValues[2].toIntOrNull() ?: return null
    return SpecimenCodeSequence(match.groupValues[1], number)
}

/**
 * Pads the number to at least five digits and puts the prefix in front.
 */
fun formatCode(
    num: Int,
    prefix: String,
): String {
    val numStr = num.toString().padStart(5, '0')
    return "$prefix$numStr"
}

package com.raltanix.app.data.remote

/**
 * The lazy prefix needs at least one character, so "12345" splits into "1" and 2345.
 */
private val pattern = "^(.+?)(\\d+)$".toRegex()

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

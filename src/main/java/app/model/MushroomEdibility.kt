/*
 * Edibility categories for a mushroom, ranging from edible to deadly, plus unknown.
 */
package app.model

enum class MushroomEdibility {
    EDIBLE,
    TOXIC,
    DEADLY,
    EDIBLE_MEDICINAL,
    MEDICINAL,
    WARNING,
    FOOD_EVIDENCE_UNVERIFIED,
    UNKNOWN
}

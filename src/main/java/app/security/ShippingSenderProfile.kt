/*
 * Sender fields that ShippingSenderStore stores as JSON, one profile per user.
 */
package app.security

data class ShippingSenderProfile(
    val name: String,
    val phone: String,
    val province: String,
    val city: String,
    val district: String,
    val address: String
)

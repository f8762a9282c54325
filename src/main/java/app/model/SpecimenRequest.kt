/*
 * Describes one specimen record as a request body, with Gson's SerializedName tying each Kotlin
 * property to a snake_case JSON key, so the key names stay fixed even if a property is renamed.
 * Only the code, collection date and collection location must be given. Every other field is
 * nullable and defaults to null, so callers pass only what they have by named arguments. The
 * fields cover location readings with accuracy and timing, address lookup details, taxonomy names
 * in two languages, descriptive notes, team and survey links, and trade terms.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * As a data class it gets equality, hashCode, toString and copy over all constructor properties,
 * so copy(province = "x") returns a new request that differs in that one field. The time fields
 * are Long because epoch milliseconds, around 1.7e12 today, exceed Int's maximum of about 2.1e9.
 * The JSON key comes from the annotation, not the property name: collectDate is written as
 * collect_date. Altitude is held twice, as the String altitude and as the Double altitudeMeters,
 * so both can be sent side by side.
 */
data class SpecimenRequest(
    @SerializedName("code")
    val code: String,
    @SerializedName("collect_date")
    val collectDate: String,
    @SerializedName("collect_location")
    val collectLocation: String,
    @SerializedName("collector_name")
    val collectorName: String? = null,
    @SerializedName("collector_id")
    val collectorId: Int? = null,
    @SerializedName("latitude")
    val latitude: Double? = null,
    @SerializedName("longitude")
    val longitude: Double? = null,
    @SerializedName("altitude")
    val altitude: String? = null,
    @SerializedName("coordinate_reference")
    val coordinateReference: String? = null,
    @SerializedName("horizontal_accuracy_meters")
    val horizontalAccuracyMeters: Float? = null,
    @SerializedName("observed_at_epoch_millis")
    val observedAtEpochMillis: Long? = null,
    @SerializedName("received_at_epoch_millis")
    val receivedAtEpochMillis: Long? = null,
    @SerializedName("observed_elapsed_realtime_nanos")
    val observedElapsedRealtimeNanos: Long? = null,
    @SerializedName("received_elapsed_realtime_nanos")
    val receivedElapsedRealtimeNanos: Long? = null,
    @SerializedName("altitude_meters")
    val altitudeMeters: Double? = null,
    @SerializedName("vertical_accuracy_meters")
    val verticalAccuracyMeters: Float? = null,
    @SerializedName("location_provider")
    val locationProvider: String? = null,
    @SerializedName("location_source")
    val locationSource: String? = null,
    @SerializedName("location_is_mock")
    val locationIsMock: Boolean? = null,
    @SerializedName("location_permission_granularity")
    val locationPermissionGranularity: String? = null,
    @SerializedName("address_provider")
    val addressProvider: String? = null,
    @SerializedName("address_provider_version")
    val addressProviderVersion: String? = null,
    @SerializedName("address_resolved_at_epoch_millis")
    val addressResolvedAtEpochMillis: Long? = null,
    @SerializedName("address_input_coordinate_reference")
    val addressInputCoordinateReference: String? = null,
    @SerializedName("address_provider_coordinate_reference")
    val addressProviderCoordinateReference: String? = null,
    @SerializedName("chinese_name")
    val chineseName: String? = null,
    @SerializedName("latin_name")
    val latinName: String? = null,
    @SerializedName("family_chinese_name")
    val familyChineseName: String? = null,
    @SerializedName("family_latin_name")
    val familyLatinName: String? = null,
    @SerializedName("order_chinese_name")
    val orderChineseName: String? = null,
    @SerializedName("order_latin_name")
    val orderLatinName: String? = null,
    @SerializedName("habitat")
    val habitat: String? = null,
    @SerializedName("substrate")
    val substrate: String? = null,
    @SerializedName("habit")
    val habit: String? = null,
    @SerializedName("value")
    val value: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("notes")
    val notes: String? = null,
    @SerializedName("is_identified")
    val isIdentified: Boolean? = null,
    @SerializedName("identify_failed")
    val identifyFailed: String? = null,
    @SerializedName("team_id")
    val teamId: Int? = null,
    @SerializedName("survey_client_uuid")
    val surveyClientUuid: String? = null,
    @SerializedName("is_public")
    val isPublic: Boolean? = null,
    @SerializedName("for_sale")
    val forSale: Boolean? = null,
    @SerializedName("trade_price")
    val tradePrice: Double? = null,
    @SerializedName("trade_quantity")
    val tradeQuantity: Int? = null,
    @SerializedName("trade_product_type")
    val tradeProductType: String? = null,
    @SerializedName("trade_product_subtype")
    val tradeProductSubtype: String? = null,
    @SerializedName("trade_description")
    val tradeDescription: String? = null,
    @SerializedName("province")
    val province: String? = null
)

package app.model

import com.google.gson.annotations.SerializedName

/**
 * Body of a specimen update, with each property sent under the snake_case key in its SerializedName
 * annotation rather than its Kotlin name. Every property is nullable and defaults to null, so a
 * caller can build a request that sets only the fields it means to change. Whether a null field is
 * left out of the JSON or sent as null depends on the serializer. There are two altitude
 * properties: altitude is a String, while altitudeMeters is a Double sent under altitude_meters.
 * Times are in epoch milliseconds or elapsed-realtime nanoseconds, as each name says.
 */
data class SpecimenUpdateRequest(
    @field:SerializedName("collect_date") val collectDate: String? = null,
    @field:SerializedName("collect_location") val collectLocation: String? = null,
    @field:SerializedName("chinese_name") val chineseName: String? = null,
    @field:SerializedName("latin_name") val latinName: String? = null,
    @field:SerializedName("family_chinese_name") val familyChineseName: String? = null,
    @field:SerializedName("family_latin_name") val familyLatinName: String? = null,
    @field:SerializedName("order_chinese_name") val orderChineseName: String? = null,
    @field:SerializedName("order_latin_name") val orderLatinName: String? = null,
    @field:SerializedName("habitat") val habitat: String? = null,
    @field:SerializedName("substrate") val substrate: String? = null,
    @field:SerializedName("habit") val habit: String? = null,
    @field:SerializedName("value") val value: String? = null,
    @field:SerializedName("altitude") val altitude: String? = null,
    @field:SerializedName("longitude") val longitude: Double? = null,
    @field:SerializedName("latitude") val latitude: Double? = null,
    @field:SerializedName("coordinate_reference") val coordinateReference: String? = null,
    @field:SerializedName("horizontal_accuracy_meters") val horizontalAccuracyMeters: Float? = null,
    @field:SerializedName("observed_at_epoch_millis") val observedAtEpochMillis: Long? = null,
    @field:SerializedName("received_at_epoch_millis") val receivedAtEpochMillis: Long? = null,
    @field:SerializedName("observed_elapsed_realtime_nanos") val observedElapsedRealtimeNanos: Long? = null,
    @field:SerializedName("received_elapsed_realtime_nanos") val receivedElapsedRealtimeNanos: Long? = null,
    @field:SerializedName("altitude_meters") val altitudeMeters: Double? = null,
    @field:SerializedName("vertical_accuracy_meters") val verticalAccuracyMeters: Float? = null,
    @field:SerializedName("location_provider") val locationProvider: String? = null,
    @field:SerializedName("location_source") val locationSource: String? = null,
    @field:SerializedName("location_is_mock") val locationIsMock: Boolean? = null,
    @field:SerializedName("location_permission_granularity") val locationPermissionGranularity: String? = null,
    @field:SerializedName("address_provider") val addressProvider: String? = null,
    @field:SerializedName("address_provider_version") val addressProviderVersion: String? = null,
    @field:SerializedName("address_resolved_at_epoch_millis") val addressResolvedAtEpochMillis: Long? = null,
    @field:SerializedName("address_input_coordinate_reference") val addressInputCoordinateReference: String? = null,
    @field:SerializedName("address_provider_coordinate_reference") val addressProviderCoordinateReference: String? = null,
    @field:SerializedName("description") val description: String? = null,
    @field:SerializedName("notes") val notes: String? = null,
    @field:SerializedName("identify_method") val identifyMethod: String? = null,
    @field:SerializedName("identifier") val identifier: String? = null,
    @field:SerializedName("identify_failed") val identifyFailed: String? = null,
    @field:SerializedName("museum_number") val museumNumber: String? = null,
    @field:SerializedName("storage_area") val storageArea: String? = null,
    @field:SerializedName("is_identified") val isIdentified: Boolean? = null,
    @field:SerializedName("is_public") val isPublic: Boolean? = null,
)

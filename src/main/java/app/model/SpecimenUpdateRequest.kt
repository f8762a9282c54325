package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Body of a specimen update, with each property sent under the snake_case key in its JsonName
 * annotation rather than its Kotlin name. Every property is nullable and defaults to null, so a
 * caller can build a request that sets only the fields it means to change. Whether a null field is
 * left out of the JSON or sent as null depends on the serializer. There are two altitude
 * properties: altitude is a String, while altitudeMeters is a Double sent under altitude_meters.
 * Times are in epoch milliseconds or elapsed-realtime nanoseconds, as each name says.
 */
data class SpecimenUpdateRequest(
    @field:JsonName("collect_date") val collectDate: String? = null,
    @field:JsonName("collect_location") val collectLocation: String? = null,
    @field:JsonName("chinese_name") val chineseName: String? = null,
    @field:JsonName("latin_name") val latinName: String? = null,
    @field:JsonName("family_chinese_name") val familyChineseName: String? = null,
    @field:JsonName("family_latin_name") val familyLatinName: String? = null,
    @field:JsonName("order_chinese_name") val orderChineseName: String? = null,
    @field:JsonName("order_latin_name") val orderLatinName: String? = null,
    @field:JsonName("habitat") val habitat: String? = null,
    @field:JsonName("substrate") val substrate: String? = null,
    @field:JsonName("habit") val habit: String? = null,
    @field:JsonName("value") val value: String? = null,
    @field:JsonName("altitude") val altitude: String? = null,
    @field:JsonName("longitude") val longitude: Double? = null,
    @field:JsonName("latitude") val latitude: Double? = null,
    @field:JsonName("coordinate_reference") val coordinateReference: String? = null,
    @field:JsonName("horizontal_accuracy_meters") val horizontalAccuracyMeters: Float? = null,
    @field:JsonName("observed_at_epoch_millis") val observedAtEpochMillis: Long? = null,
    @field:JsonName("received_at_epoch_millis") val receivedAtEpochMillis: Long? = null,
    @field:JsonName("observed_elapsed_realtime_nanos") val observedElapsedRealtimeNanos: Long? = null,
    @field:JsonName("received_elapsed_realtime_nanos") val receivedElapsedRealtimeNanos: Long? = null,
    @field:JsonName("altitude_meters") val altitudeMeters: Double? = null,
    @field:JsonName("vertical_accuracy_meters") val verticalAccuracyMeters: Float? = null,
    @field:JsonName("location_provider") val locationProvider: String? = null,
    @field:JsonName("location_source") val locationSource: String? = null,
    @field:JsonName("location_is_mock") val locationIsMock: Boolean? = null,
    @field:JsonName("location_permission_granularity") val locationPermissionGranularity: String? = null,
    @field:JsonName("address_provider") val addressProvider: String? = null,
    @field:JsonName("address_provider_version") val addressProviderVersion: String? = null,
    @field:JsonName("address_resolved_at_epoch_millis") val addressResolvedAtEpochMillis: Long? = null,
    @field:JsonName("address_input_coordinate_reference") val addressInputCoordinateReference: String? = null,
    @field:JsonName("address_provider_coordinate_reference") val addressProviderCoordinateReference: String? = null,
    @field:JsonName("description") val description: String? = null,
    @field:JsonName("notes") val notes: String? = null,
    @field:JsonName("identify_method") val identifyMethod: String? = null,
    @field:JsonName("identifier") val identifier: String? = null,
    @field:JsonName("identify_failed") val identifyFailed: String? = null,
    @field:JsonName("museum_number") val museumNumber: String? = null,
    @field:JsonName("storage_area") val storageArea: String? = null,
    @field:JsonName("is_identified") val isIdentified: Boolean? = null,
    @field:JsonName("is_public") val isPublic: Boolean? = null,
)

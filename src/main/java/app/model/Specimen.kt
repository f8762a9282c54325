/*
 * Holds one specimen record as Gson reads it from snake_case JSON keys, together with a few fields
 * kept only on the device to track syncing. Every property is nullable and defaults to null, so a
 * JSON object that lacks a key still deserializes with that property left null, and code can build
 * a partial record by naming only the arguments it needs. Read-only properties derive an
 * identification status from three text fields and turn it into a display label. A second block of
 * plain getters re-exposes fields under other names. SpecimenDetails is only an alias, so list and
 * detail code share this one type.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class Specimen(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("chinese_name") val chineseName: String? = null,
    @SerializedName("latin_name") val latinName: String? = null,
    @SerializedName("collect_location") val collectLocation: String? = null,
    @SerializedName("collect_date") val collectDate: String? = null,
    @SerializedName("collect_altitude") val collectAltitude: String? = null,
    @SerializedName("collect_habitat") val collectHabitat: String? = null,
    @SerializedName("habitat") val habitat: String? = null,
    @SerializedName("substrate") val substrate: String? = null,
    @SerializedName("habit") val habit: String? = null,
    @SerializedName("value") val value: String? = null,
    @SerializedName("notes") val notes: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("user_id") val userId: Int? = null,
    @SerializedName("team_id") val teamId: Int? = null,
    @SerializedName("survey_client_uuid") val surveyClientUuid: String? = null,
    @SerializedName("status") val status: Int? = null,
    val localServerId: Int? = null,
    val localPendingId: Long? = null,
    val localSyncState: String? = null,
    val localSyncError: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("updated_at") val updatedAt: String? = null,
    @SerializedName("images") val images: List<SpecimenImage>? = null,
    @SerializedName("collector_id") val collectorId: Int? = null,
    @SerializedName("collector_name") val collectorName: String? = null,
    @SerializedName("user_name") val userName: String? = null,
    @SerializedName("family_chinese_name") val familyChineseName: String? = null,
    @SerializedName("family_latin_name") val familyLatinName: String? = null,
    @SerializedName("order_chinese_name") val orderChineseName: String? = null,
    @SerializedName("order_latin_name") val orderLatinName: String? = null,
    @SerializedName("is_identified") val isIdentified: Boolean? = null,
    @SerializedName("is_public") val isPublic: Boolean? = null,
    @SerializedName("province") val province: String? = null,
    @SerializedName("latitude") val latitude: Double? = null,
    @SerializedName("longitude") val longitude: Double? = null,
    @SerializedName("altitude") val altitude: String? = null,
    @SerializedName("coordinate_reference") val coordinateReference: String? = null,
    @SerializedName("horizontal_accuracy_meters") val horizontalAccuracyMeters: Float? = null,
    @SerializedName("observed_at_epoch_millis") val observedAtEpochMillis: Long? = null,
    @SerializedName("received_at_epoch_millis") val receivedAtEpochMillis: Long? = null,
    @SerializedName("observed_elapsed_realtime_nanos") val observedElapsedRealtimeNanos: Long? = null,
    @SerializedName("received_elapsed_realtime_nanos") val receivedElapsedRealtimeNanos: Long? = null,
    @SerializedName("altitude_meters") val altitudeMeters: Double? = null,
    @SerializedName("vertical_accuracy_meters") val verticalAccuracyMeters: Float? = null,
    @SerializedName("location_provider") val locationProvider: String? = null,
    @SerializedName("location_source") val locationSource: String? = null,
    @SerializedName("location_is_mock") val locationIsMock: Boolean? = null,
    @SerializedName("location_permission_granularity") val locationPermissionGranularity: String? = null,
    @SerializedName("address_provider") val addressProvider: String? = null,
    @SerializedName("address_provider_version") val addressProviderVersion: String? = null,
    @SerializedName("address_resolved_at_epoch_millis") val addressResolvedAtEpochMillis: Long? = null,
    @SerializedName("address_input_coordinate_reference") val addressInputCoordinateReference: String? = null,
    @SerializedName("address_provider_coordinate_reference") val addressProviderCoordinateReference: String? = null,
    @SerializedName("identify_method") val identifyMethod: String? = null,
    @SerializedName("identifier") val identifier: String? = null,
    @SerializedName("museum_number") val museumNumber: String? = null,
    @SerializedName("storage_area") val storageArea: String? = null,
    @SerializedName("identify_failed") val identifyFailed: String? = null,
    @SerializedName("for_sale") val forSale: Boolean? = null,
    @SerializedName("is_deleted") val isDeleted: Boolean? = null
) {
    // 0 = pending, 1 = identified (has a Chinese or Latin name), 2 = identification failed

    val identifyStatus: Int
        get() = when {
            // Failure is checked first, so it wins over any name. A record with chineseName "x"
            // and identifyFailed "y" gets 2, not 1. A blank or whitespace-only identifyFailed
            // counts as absent and falls through to the name check.
            !identifyFailed.isNullOrBlank() -> 2
            // Either name is enough. A record with only latinName set gets 1, and a record whose
            // two names are both null or blank gets 0.
            !chineseName.isNullOrBlank() || !latinName.isNullOrBlank() -> 1
            else -> 0
        }

    // This is recomputed from identifyStatus on every read, so it always follows the current field
    // values. The else branch covers 0 and any other value.
    val identifyStatusLabel: String
        get() = when (identifyStatus) {
            1 -> "已鉴定"
            2 -> "鉴定失败"
            else -> "待鉴定"
        }

    // The names the screens read these fields under.
    val codeValue: String? get() = code
    // This returns only chineseName. A record identified by a Latin name alone has a null name
    // here while identifyStatus is still 1.
    val name: String? get() = chineseName
    val latinNameValue: String? get() = latinName
    val collectLocationValue: String? get() = collectLocation
    val collectDateValue: String? get() = collectDate
    val isPublicValue: Boolean? get() = isPublic
    val collectHabitatValue: String? get() = collectHabitat
    val substrateValue: String? get() = substrate
    val valueValue: String? get() = value
    val storageAreaValue: String? get() = storageArea
    val museumNumberValue: String? get() = museumNumber
    val latitudeValue: Double? get() = latitude
    val longitudeValue: Double? get() = longitude
    // collectAltitude and altitude are separate string fields, and altitudeMeters is a third,
    // numeric one. Each getter reads only its own field and never falls back to another.
    val collectAltitudeValue: String? get() = collectAltitude
    val altitudeValue: String? get() = altitude
    val collectorIdValue: Int? get() = collectorId
    val userIdValue: Int? get() = userId
}

/**
 * A typealias adds no new type. Any Specimen can be passed where SpecimenDetails is expected, and
 * both names refer to the same class.
 */
typealias SpecimenDetails = Specimen

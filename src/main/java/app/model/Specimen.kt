package app.model

import com.google.gson.annotations.SerializedName as JsonName

data class Specimen(
    @JsonName("id") val id: Int? = null,
    @JsonName("code") val code: String? = null,
    @JsonName("chinese_name") val chineseName: String? = null,
    @JsonName("latin_name") val latinName: String? = null,
    @JsonName("collect_location") val collectLocation: String? = null,
    @JsonName("collect_date") val collectDate: String? = null,
    @JsonName("collect_altitude") val collectAltitude: String? = null,
    @JsonName("collect_habitat") val collectHabitat: String? = null,
    @JsonName("habitat") val habitat: String? = null,
    @JsonName("substrate") val substrate: String? = null,
    @JsonName("habit") val habit: String? = null,
    @JsonName("value") val value: String? = null,
    @JsonName("notes") val notes: String? = null,
    @JsonName("description") val description: String? = null,
    @JsonName("user_id") val userId: Int? = null,
    @JsonName("team_id") val teamId: Int? = null,
    @JsonName("survey_client_uuid") val surveyClientUuid: String? = null,
    @JsonName("status") val status: Int? = null,
    val localServerId: Int? = null,
    val localPendingId: Long? = null,
    val localSyncState: String? = null,
    val localSyncError: String? = null,
    @JsonName("created_at") val createdAt: String? = null,
    @JsonName("updated_at") val updatedAt: String? = null,
    @JsonName("images") val images: List<SpecimenImage>? = null,
    @JsonName("collector_id") val collectorId: Int? = null,
    @JsonName("collector_name") val collectorName: String? = null,
    @JsonName("user_name") val userName: String? = null,
    @JsonName("family_chinese_name") val familyChineseName: String? = null,
    @JsonName("family_latin_name") val familyLatinName: String? = null,
    @JsonName("order_chinese_name") val orderChineseName: String? = null,
    @JsonName("order_latin_name") val orderLatinName: String? = null,
    @JsonName("is_identified") val isIdentified: Boolean? = null,
    @JsonName("is_public") val isPublic: Boolean? = null,
    @JsonName("province") val province: String? = null,
    @JsonName("latitude") val latitude: Double? = null,
    @JsonName("longitude") val longitude: Double? = null,
    @JsonName("altitude") val altitude: String? = null,
    @JsonName("coordinate_reference") val coordinateReference: String? = null,
    @JsonName("horizontal_accuracy_meters") val horizontalAccuracyMeters: Float? = null,
    @JsonName("observed_at_epoch_millis") val observedAtEpochMillis: Long? = null,
    @JsonName("received_at_epoch_millis") val receivedAtEpochMillis: Long? = null,
    @JsonName("observed_elapsed_realtime_nanos") val observedElapsedRealtimeNanos: Long? = null,
    @JsonName("received_elapsed_realtime_nanos") val receivedElapsedRealtimeNanos: Long? = null,
    @JsonName("altitude_meters") val altitudeMeters: Double? = null,
    @JsonName("vertical_accuracy_meters") val verticalAccuracyMeters: Float? = null,
    @JsonName("location_provider") val locationProvider: String? = null,
    @JsonName("location_source") val locationSource: String? = null,
    @JsonName("location_is_mock") val locationIsMock: Boolean? = null,
    @JsonName("location_permission_granularity") val locationPermissionGranularity: String? = null,
    @JsonName("address_provider") val addressProvider: String? = null,
    @JsonName("address_provider_version") val addressProviderVersion: String? = null,
    @JsonName("address_resolved_at_epoch_millis") val addressResolvedAtEpochMillis: Long? = null,
    @JsonName("address_input_coordinate_reference") val addressInputCoordinateReference: String? = null,
    @JsonName("address_provider_coordinate_reference") val addressProviderCoordinateReference: String? = null,
    @JsonName("identify_method") val identifyMethod: String? = null,
    @JsonName("identifier") val identifier: String? = null,
    @JsonName("museum_number") val museumNumber: String? = null,
    @JsonName("storage_area") val storageArea: String? = null,
    @JsonName("identify_failed") val identifyFailed: String? = null,
    @JsonName("for_sale") val forSale: Boolean? = null,
    @JsonName("is_deleted") val isDeleted: Boolean? = null
) {
    // 0 = pending, 1 = identified (has a Chinese or Latin name), 2 = identification failed

    val identifyStatus: Int
        get() = when {
            // Failure is checked first, so a non-blank identifyFailed gives 2 even when a Chinese
            // or Latin name is also set. Reordering these branches would report such records as
            // identified.
            !identifyFailed.isNullOrBlank() -> 2
            // isNullOrBlank treats "" and whitespace-only names as absent, so a specimen whose
            // names are only spaces stays at 0.
            !chineseName.isNullOrBlank() || !latinName.isNullOrBlank() -> 1
            else -> 0
        }

    // Derived on each read from identifyStatus, never stored, so it always matches the current
    // name and failure fields.
    val identifyStatusLabel: String
        get() = when (identifyStatus) {
            // Only 1 and 2 have their own labels. Any other status, including 0, falls through to
            // the else label.
            1 -> "已鉴定"
            2 -> "鉴定失败"
            else -> "待鉴定"
        }

    // The names the screens read these fields under.
    val codeValue: String? get() = code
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
    val collectAltitudeValue: String? get() = collectAltitude
    val altitudeValue: String? get() = altitude
    val collectorIdValue: Int? get() = collectorId
    val userIdValue: Int? get() = userId
}

typealias SpecimenDetails = Specimen

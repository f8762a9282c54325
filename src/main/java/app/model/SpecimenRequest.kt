package app.model

/**
 * Only code, collectDate and collectLocation have no default, so a request can be built from those
 * three alone; every other field is nullable and defaults to null. Each annotation string is the
 * snake_case form of its property name and does not change when the property is renamed.
 * Timestamps come in two units that must not be mixed: epoch milliseconds and elapsed-realtime
 * nanoseconds. altitude is free text, while altitudeMeters is numeric. As a data class, equals,
 * hashCode and copy cover every field listed here.
 */
data class SpecimenRequest(
    @I1.b_2("code")
    val code: String,
    @I1.b_2("collect_date")
    val collectDate: String,
    @I1.b_2("collect_location")
    val collectLocation: String,
    @I1.b_2("collector_name")
    val collectorName: String? = null,
    @I1.b_2("collector_id")
    val collectorId: Int? = null,
    @I1.b_2("latitude")
    val latitude: Double? = null,
    @I1.b_2("longitude")
    val longitude: Double? = null,
    @I1.b_2("altitude")
    val altitude: String? = null,
    @I1.b_2("coordinate_reference")
    val coordinateReference: String? = null,
    @I1.b_2("horizontal_accuracy_meters")
    val horizontalAccuracyMeters: Float? = null,
    @I1.b_2("observed_at_epoch_millis")
    val observedAtEpochMillis: Long? = null,
    @I1.b_2("received_at_epoch_millis")
    val receivedAtEpochMillis: Long? = null,
    @I1.b_2("observed_elapsed_realtime_nanos")
    val observedElapsedRealtimeNanos: Long? = null,
    @I1.b_2("received_elapsed_realtime_nanos")
    val receivedElapsedRealtimeNanos: Long? = null,
    @I1.b_2("altitude_meters")
    val altitudeMeters: Double? = null,
    @I1.b_2("vertical_accuracy_meters")
    val verticalAccuracyMeters: Float? = null,
    @I1.b_2("location_provider")
    val locationProvider: String? = null,
    @I1.b_2("location_source")
    val locationSource: String? = null,
    @I1.b_2("location_is_mock")
    val locationIsMock: Boolean? = null,
    @I1.b_2("location_permission_granularity")
    val locationPermissionGranularity: String? = null,
    @I1.b_2("address_provider")
    val addressProvider: String? = null,
    @I1.b_2("address_provider_version")
    val addressProviderVersion: String? = null,
    @I1.b_2("address_resolved_at_epoch_millis")
    val addressResolvedAtEpochMillis: Long? = null,
    @I1.b_2("address_input_coordinate_reference")
    val addressInputCoordinateReference: String? = null,
    @I1.b_2("address_provider_coordinate_reference")
    val addressProviderCoordinateReference: String? = null,
    @I1.b_2("chinese_name")
    val chineseName: String? = null,
    @I1.b_2("latin_name")
    val latinName: String? = null,
    @I1.b_2("family_chinese_name")
    val familyChineseName: String? = null,
    @I1.b_2("family_latin_name")
    val familyLatinName: String? = null,
    @I1.b_2("order_chinese_name")
    val orderChineseName: String? = null,
    @I1.b_2("order_latin_name")
    val orderLatinName: String? = null,
    @I1.b_2("habitat")
    val habitat: String? = null,
    @I1.b_2("substrate")
    val substrate: String? = null,
    @I1.b_2("habit")
    val habit: String? = null,
    @I1.b_2("value")
    val value: String? = null,
    @I1.b_2("description")
    val description: String? = null,
    @I1.b_2("notes")
    val notes: String? = null,
    @I1.b_2("is_identified")
    val isIdentified: Boolean? = null,
    @I1.b_2("identify_failed")
    val identifyFailed: String? = null,
    @I1.b_2("team_id")
    val teamId: Int? = null,
    @I1.b_2("survey_client_uuid")
    val surveyClientUuid: String? = null,
    @I1.b_2("is_public")
    val isPublic: Boolean? = null,
    @I1.b_2("for_sale")
    val forSale: Boolean? = null,
    @I1.b_2("trade_price")
    val tradePrice: Double? = null,
    @I1.b_2("trade_quantity")
    val tradeQuantity: Int? = null,
    @I1.b_2("trade_product_type")
    val tradeProductType: String? = null,
    @I1.b_2("trade_product_subtype")
    val tradeProductSubtype: String? = null,
    @I1.b_2("trade_description")
    val tradeDescription: String? = null,
    @I1.b_2("province")
    val province: String? = null
)

/*
 * Output of one survey track step: next state, per-point evaluations, accepted points.
 */
package com.raltanix.app.data.location

data class SurveyTrackStepResult(
    val nextState: SurveyTrackProcessingState,
    val evaluations: List<SurveyTrackPointEvaluation>,
    val acceptedPoints: List<SurveyTrackAcceptedPoint>,
)

package com.raltanix.app.presentation.legal

/**
 * The user agreement and privacy policy that the login footer opens. Their texts are hidden strings
 * that the first commit does not hold, so, like the app's text provider, each answers its own name.
 */
object LegalDocuments {
    const val userAgreement = "userAgreement"
    const val privacyPolicy = "privacyPolicy"
}

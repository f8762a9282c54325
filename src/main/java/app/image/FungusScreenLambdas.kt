package app.image

/** Path fragments of the requests that the API client sends without a session token. */
object FungusScreenLambdas {
    const val firstPublicPath = "/api/auth/login"
    const val secondPublicPath = "/api/auth/register"
    const val thirdPublicPath = "/api/auth/send-sms"
    const val fourthPublicPath = "/api/auth/reset-password"
    const val authFlowPath = "/api/auth/refresh"
}

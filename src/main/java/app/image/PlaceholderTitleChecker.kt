package app.image

/**
 * Survey titles the app gives by itself: the default "今日采集" (or the older "今日采集路线")
 * followed by the start day, as `formatSurveyTitle` strips it ("今日采集 2024-05-01").
 */
object PlaceholderTitleChecker {
    val placeholderTitleRegex = Regex("""今日采集(路线)?\s+\d{4}-\d{2}-\d{2}""")
}

package com.raltanix.app.service

// Falls back to the wall-clock timestamp when the primary order is a tie.
class SecondaryKeyComparator(
    private val primary: Comparator<CapturedLocation>
) : Comparator<CapturedLocation> {

    override fun compare(p1: CapturedLocation, p2: CapturedLocation): Int {
        val result = primary.compare(p1, p2)
        if (result != 0) {
            return result
        }
        // Reached only on a primary tie, such as two locations that both lack elapsed-realtime.
        return compareValues(p1.observedAtEpochMillis, p2.observedAtEpochMillis)
    }
}

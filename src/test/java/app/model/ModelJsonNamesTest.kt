/*
 * Checks NotificationItem's Gson mapping: snake_case keys such as is_read and related_id read into
 * the camelCase fields, and serialising writes the type under notification_type.
 */
package app.model

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class ModelJsonNamesTest {
    @Test
    fun notificationItemReadsSnakeCaseAndAlternateNames() {
        val item = Gson().fromJson(
            """{"id":3,"type":"team_invite","title":"t","is_read":true,"related_id":5}""",
            NotificationItem::class.java,
        )
        assertEquals(NotificationItem(id = 3, type = "team_invite", title = "t", isRead = true, relatedId = 5), item)
        assertEquals(true, Gson().toJsonTree(item).asJsonObject.has("notification_type"))
    }
}

package app.model

import com.google.gson.annotations.SerializedName

/** 用户详情 */
data class User(
    @SerializedName("id") val id: Int,
    @SerializedName("username") val username: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("avatar") val avatar: String? = null,
    @SerializedName("address") val address: UserAddress? = null,
    @SerializedName("code_prefix") val codePrefix: String? = null,
    @SerializedName("collector") val collector: String? = null,
    @SerializedName("role") val role: UserRole? = null,
    @SerializedName("role_id") val roleId: Int? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("updated_at") val updatedAt: String? = null
) {
    /** The name shown for the user, as the order forms prefill it. */
    val displayName: String? get() = name

    /**
     * 是否是管理人员（管理层）。
     * role.canManageUsers 为 true，或 role.name 为「管理员」/admin/Admin 时视为管理人员。
     */
    fun isAdmin(): Boolean {
        // 1. 优先看后端显式给出的权限字段
        val role = role
        // A null role or null flag falls through to the name check instead of counting as false.
        if (role?.canManageUsers == true) return true

        // 2. 兜底看角色名（允许中英文 admin）
        val name = role?.name?.trim()
        // Only surrounding whitespace is ignored; other spellings such as "ADMIN" return false, as
        // does a missing role or name.
        return name == "管理员" || name == "admin" || name == "Admin"
    }

    /**
     * 是否是团长。
     * 只根据角色名称为「团长」或 team_leader 时返回 true。
     */
    fun isTeamLeader(): Boolean {
        val name = role?.name?.trim()
        // No permission flag is consulted here, and "team_leader" must match exactly.
        return name == "团长" || name == "team_leader"
    }

    /**
     * 有效角色 ID：优先用 role.id，否则用 roleId。
     */
    fun getEffectiveRoleId(): Int? = role?.id ?: roleId
}

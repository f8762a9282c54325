/*
 * Masks sensitive values in log text before it reaches Logger. redact applies a fixed chain of
 * regex replacements, each to the output of the one before, so earlier rules can consume text that
 * later rules would have matched. logError and logWarning apply it to the message and to the
 * arguments.
 */
package app.security

import logging.Logger

/**
 * 日志脱敏工具
 * 用于在记录日志前过滤敏感信息
 */
object LogRedactor {

    /**
     * 定义需要脱敏的常见敏感关键字
     */
    private val SECRET_KEY_PATTERN = Regex(
        "(?i)[\"']?(password|passwd|pwd|old_password|new_password|secret|api_?key|app_?key|access_?token|refresh_?token|id_?token|auth_?token|authorization|session_?id|sms_?code|verify_?code|captcha)[\"']?\\s*[:=]\\s*[\"']?(?:Bearer\\s+)?[^\"'&,;\\s}]+[\"']?"
    )

    /**
     * 替换 JWT 令牌的正则表达式
     */
    private val JWT_PATTERN = Regex(
        "\\beyJ[A-Za-z0-9_-]{5,}\\.[A-Za-z0-9_-]{5,}\\.[A-Za-z0-9_-]{5,}"
    )

    /**
     * 对日志内容进行脱敏
     */
    fun redact(message: String): String {
        // Step 1 rewrites the whole pair, quotes and separator included, as key=***, so
        // "access_token": "abc" becomes access_token=***. Because it runs first, authorization:
        // Bearer xyz ends up as authorization=*** before step 6 sees it.
        return message
            // 1. 替换 key-value 形式的密码、Token 等，保留 Key 替换 Value
            .replace(SECRET_KEY_PATTERN) { matchResult ->
                val key = matchResult.groupValues[1]
                "$key=***"
            }
            // 2. 替换类 JWT 令牌
            .replace(JWT_PATTERN) { matchResult ->
                val token = matchResult.value
                maskToken(token)
            }
            // 3. 替换中国大陆手机号：1开头的11位数字
            .replace(Regex("\\b1[3-9]\\d{9}\\b")) { matchResult ->
                val phone = matchResult.value
                // A match is always 11 digits, so 13812345678 becomes 138****5678.
                if (phone.isBlank() || phone.length < 11) {
                    "***"
                } else {
                    "${phone.substring(0, 3)}****${phone.substring(phone.length - 4)}"
                }
            }
            // 4. 替换身份证号：17位数字加1位数字或字母X
            .replace(Regex("\\b\\d{17}[\\dXx]\\b")) { matchResult ->
                val idCard = matchResult.value
                // An 18-character match keeps its first 3 and last 4 characters around 11 stars,
                // so the output stays 18 long.
                if (idCard.isBlank() || idCard.length < 15) {
                    "***"
                } else {
                    "${idCard.substring(0, 3)}***********${idCard.substring(idCard.length - 4)}"
                }
            }
            // 5. 替换简单的邮箱
            .replace(Regex("\\b[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Z|a-z]{2,}\\b")) { matchResult ->
                val email = matchResult.value
                if (email.isBlank()) {
                    "***"
                } else {
                    val atIndex = email.indexOf('@')
                    if (atIndex <= 2) {
                        "***"
                    } else {
                        "${email.substring(0, 2)}***${email.substring(atIndex)}"
                    }
                }
            }
            // 6. 替换 Bearer 令牌
            .replace(Regex("Bearer\\s+([A-Za-z0-9._-]{20,})")) { matchResult ->
                val token = matchResult.groupValues[1]
                "Bearer ${maskToken(token)}"
            }
            // 7. 替换用户名、姓名、地址等（通过属性名+值对捕捉）
            .replace(Regex("[\"']?username[\"']?\\s*[:=]\\s*[\"']([^\"']{2,})[\"']")) { matchResult ->
                "username: \"${maskValue(matchResult.groupValues[1])}\""
            }
            .replace(Regex("[\"']?name[\"']?\\s*[:=]\\s*[\"']([^\"']{2,})[\"']")) { matchResult ->
                "name: \"${maskValue(matchResult.groupValues[1])}\""
            }
            .replace(Regex("[\"']?address[\"']?\\s*[:=]\\s*[\"']([^\"']{5,})[\"']")) { matchResult ->
                val addr = matchResult.groupValues[1]
                // The pattern needs at least 5 characters, so exactly 5 gives *** and longer
                // values keep their first 5. As with username and name, the output is always
                // written as key: "value", whatever quoting or separator the input used.
                val masked = if (addr.length > 5) addr.take(5) + "***" else "***"
                "address: \"$masked\""
            }
    }

    /**
     * 对 Token 字符串进行掩码保护
     */
    private fun maskToken(token: String?): String {
        // Blank tokens and tokens under 16 characters collapse to ***. A 20-character token shows
        // its first 8, then "...", then its last 4.
        if (token.isNullOrBlank() || token.length < 16) {
            return "***"
        }
        val suffix = token.substring(token.length - 4)
        val prefix = token.substring(0, 8)
        return "$prefix...$suffix"
    }

    /**
     * 对普通字段值进行掩码保护
     */
    private fun maskValue(value: String?): String {
        if (value.isNullOrBlank()) {
            return "***"
        }
        // alice becomes a*e, ab becomes a*, and a single character gets a trailing star.
        return when {
            value.length == 1 -> "${value}*"
            value.length == 2 -> "${value[0]}*"
            else -> "${value[0]}*${value[value.length - 1]}"
        }
    }

    /**
     * 包装并安全记录包含敏感信息的错误日志
     */
    fun logError(throwable: Throwable?, message: String, vararg args: Any?) {
        Logger.instance.error(
            throwable,
            redact(message),
            *redactArgs(args)
        )
    }

    /**
     * 包装并安全记录包含敏感信息的警告日志
     */
    fun logWarning(message: String, vararg args: Any?) {
        Logger.instance.warnArgs(
            redact(message),
            *redactArgs(args)
        )
    }

    /**
     * Only String arguments are redacted; every other argument reaches the logger unchanged.
     */
    private fun redactArgs(args: Array<out Any?>): Array<Any?> {
        return args.map { arg ->
            if (arg is String) redact(arg) else arg
        }.toTypedArray()
    }
}

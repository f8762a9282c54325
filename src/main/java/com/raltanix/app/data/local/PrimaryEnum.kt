/*
 * An enum type that declares no constants, so it has no values.
 */
package com.raltanix.app.data.local

enum class PrimaryEnum

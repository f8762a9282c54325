package com.raltanix.app.data.repository

/** Where a search or detail result came from. */
enum class DataSource { LOCAL, REMOTE, OFFLINE, ERROR }

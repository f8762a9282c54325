package com.raltanix.app.presentation.screen.analysis

package com.raltanix.app.presentation.screen.trade

import kotlin.jvm.functions.Function1

object NullContentTypeLambda : Function1<Any?, Any?> {

    override fun invoke(item: Any?): Any? {
        return null
    }
}

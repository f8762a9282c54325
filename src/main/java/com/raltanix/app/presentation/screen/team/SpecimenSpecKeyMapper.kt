package com.raltanix.app.presentation.screen.team

import app.model.Specimen

/** 标本列表项的 key：spec_ 加标本 id，id 为空时用 0 */
val SpecimenSpecKeyMapper: (Specimen) -> String = { spec -> "spec_${spec.id ?: 0}" }

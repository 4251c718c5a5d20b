/*
 * Presets the last language to the current one, so an unchanged first emission is skipped.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import kotlin.jvm.internal.Ref

private suspend fun SmartFormViewModel2.observeLocaleChanges() {
    val lastLanguage = Ref.ObjectRef<String>()
    lastLanguage.element = languageFlow.value.locale.language.lowercase()
    languageFlow.collect(LocaleChangeCollector(lastLanguage, this))
}

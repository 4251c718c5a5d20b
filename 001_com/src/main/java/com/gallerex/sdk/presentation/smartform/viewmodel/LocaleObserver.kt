/*
 * Starts language observation by seeding the shared reference with the current lowercased
 * language. A first collected value that matches it therefore does not retranslate.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import kotlin.jvm.internal.Ref

internal class LocaleObserver(
    private val viewModel: SmartFormViewModel2
) : suspend () -> Unit {
    override suspend fun invoke() {
        val languageRef = Ref.ObjectRef<String>()
        val current = viewModel.languageFlow.value.locale.language.lowercase()
        languageRef.element = current
        viewModel.languageFlow.collect(LocaleChangeCollector(languageRef, viewModel))
    }
}

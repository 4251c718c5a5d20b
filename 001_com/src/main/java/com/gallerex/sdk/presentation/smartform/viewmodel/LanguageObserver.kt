/*
 * Runs LanguageCollector on languageFlow, seeding a shared ref with the current language.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import kotlin.jvm.internal.Ref

internal class LanguageObserver(
    private val viewModel: SmartFormViewModel
) {
    suspend operator fun invoke() {
        val languageRef = Ref.ObjectRef<String>()
        // This seed makes a first emission of the current language a no-op.
        languageRef.element = viewModel.languageFlow.value.locale.language.lowercase()
        viewModel.languageFlow.collect(LanguageCollector(languageRef, viewModel))
    }
}

package com.gallerex.sdk.presentation.common.utils

import com.gallerex.sdk.domain.model.DocumentOption
import java.util.Locale

/** How a document selector card names its option. */
sealed interface CardHeaderResult

class IntResHeaderResult(val headerTextRes: Int) : CardHeaderResult

class TextHeaderResult(val headerText: String) : CardHeaderResult

/** A local name with the generic document type as a de-emphasised suffix. */
class CustomHeaderResult(val headerText: String, val suffixRes: Int) : CardHeaderResult

/**
 * The option's own name is used only when it is given in the onboarding language (or in no stated
 * language); a labelled option keeps the generic type as suffix.
 */
fun DocumentOption.toCardPresentation(locale: Locale, defaultHeaderRes: Int): CardHeaderResult {
    // A blank name counts as absent. For example, a name with nameLang ["FR"] is kept for locale
    // fr, because the match ignores case.
    val localName = name?.takeIf { n -> n.isNotBlank() && (nameLang.isEmpty() || nameLang.any { it.equals(locale.language, true) }) }
    return when {
        localName == null -> IntResHeaderResult(defaultHeaderRes)
        // The label only decides whether the generic type is added as a suffix. The name still
        // comes from localName.
        label != null -> CustomHeaderResult(localName, defaultHeaderRes)
        else -> TextHeaderResult(localName)
    }
}

package com.gallerex.sdk.domain.model

/** Where a tax field's settings come from: the country's tax-number rule or the question itself. */
enum class AnswerSource { TAX_NUMBER, EXPLICIT }

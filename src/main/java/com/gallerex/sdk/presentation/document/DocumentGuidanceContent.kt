package com.gallerex.sdk.presentation.document

import androidx.compose.runtime.Composable

/** Content of the document and country selector route. */
@Composable
fun DocumentGuidanceContent() = DocumentAndCountrySelectorView()

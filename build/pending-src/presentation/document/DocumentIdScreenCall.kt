package com.gallerex.sdk.presentation.document

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** Kotlin entry to the Java document number screen; null labels take the string resources. */
@Composable
fun DocumentIdScreen(title: String?, nextLabel: String?) = DocumentIdScreenKt.DocumentIdScreen(title, nextLabel, currentComposer, 0)

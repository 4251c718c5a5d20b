package com.gallerex.sdk.presentation.smartform.components.signature

/** A signature is drawn by hand or typed as text. */
enum class SignatureMode { DRAW, TYPE }

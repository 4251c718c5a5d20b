/*
 * Wraps a guidance view model's back-button handler as a plain no-argument function, delegating
 * each call to onBackButtonClick.
 */
package com.gallerex.sdk.presentation.video

internal class BackButtonFunctionRef(receiver: SelfieVideoGuidanceViewModel) : () -> Unit by receiver::onBackButtonClick

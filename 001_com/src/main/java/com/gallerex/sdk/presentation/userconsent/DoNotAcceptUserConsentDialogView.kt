package com.gallerex.sdk.presentation.userconsent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

@Composable
fun DoNotAcceptUserConsentDialogView() = DoNotAcceptUserConsentDialogViewKt.DoNotAcceptUserConsentDialogView(currentComposer, 0)

/** Effect of the decline dialog: reports the warning prompt once it is shown. */
class UserConsentViewModelEffect(private val viewModel: UserConsentStateViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    // Each invocation reports the warning prompt through ConsentWaningPromptAnalytics for this
    // view model.
    override suspend fun invoke(scope: CoroutineScope) = ConsentWaningPromptAnalytics(viewModel)()
}

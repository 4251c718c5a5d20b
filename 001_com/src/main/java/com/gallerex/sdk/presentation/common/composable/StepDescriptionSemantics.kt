/*
 * Sets a step's accessibility content description; because it is a Function1 on
 * SemanticsPropertyReceiver, an instance can serve directly as a semantics block.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class StepDescriptionSemantics(
    val completed: Boolean,
    val step: Int
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver): Unit = describeStep(receiver)

    fun describeStep(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        // Step 2, completed, gives "Step 2 completed".
        val text = "Step $step ${if (completed) "completed" else "not completed"}"
        semanticsPropertyReceiver.contentDescription = text
    }
}

package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Content of the user action screen in ProofOfAddressDocumentGuidanceView.
 */

object DocumentGuidanceLambda { @Composable operator fun invoke(columnScope: ColumnScope){
        // The column scope is accepted but unused; the info section is drawn on its own.
        return InfoSection()
    }
}

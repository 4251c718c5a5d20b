/*
 * Builds the SDK's whole navigation graph in a single invoke call. Every location is paired with a
 * ComposableSingletons lambda whose number follows the call order, from lambda1 to lambda55. Three
 * locations go through addSdkDialogLocation and the other fifty-two through addSdkScreenLocation.
 * Since the object is a Function1<NavGraphBuilder, Unit>, Kotlin lets it be passed wherever a
 * NavGraphBuilder.() -> Unit builder block is expected. No other state is read, so every graph
 * built with it holds the same set of destinations.
 */
package com.gallerex.sdk.navigation

import androidx.navigation.NavGraphBuilder

object SdkNavGraphBuilder : Function1<NavGraphBuilder, Unit> {

    /**
     * There is no branching, so every location below is added on every invocation whatever flow
     * the user takes. Each location object appears exactly once in this method.
     */
    override fun invoke(builder: NavGraphBuilder) {
        builder.addSdkScreenLocation(
            location = WelcomeScreen,
            content = ComposableSingletons.lambda1
        )
        builder.addSdkScreenLocation(
            location = AccessRestriction,
            content = ComposableSingletons.lambda2
        )
        builder.addSdkScreenLocation(
            location = TermsOfServiceScreen,
            content = ComposableSingletons.lambda3
        )
        // This is the first dialog registration. The only other locations passed to
        // addSdkDialogLocation are NoInternetConnectionDialogRoute and UnsupportedCountryDialog,
        // near the end.
        builder.addSdkDialogLocation(
            location = DoNotAcceptUserConcernDialogRoute,
            content = ComposableSingletons.lambda4
        )
        // Address capture has two routes, AddressCaptureRoute and AddressCaptureStepRoute, each
        // paired with its own content lambda.
        builder.addSdkScreenLocation(
            location = AddressCaptureRoute,
            content = ComposableSingletons.lambda5
        )
        builder.addSdkScreenLocation(
            location = AddressCaptureStepRoute,
            content = ComposableSingletons.lambda6
        )
        // The front guidance is registered before the back guidance. The same front-then-back
        // pairing recurs for the document scanners, the quality checkers and the proof-of-address
        // driving-licence guidance.
        builder.addSdkScreenLocation(
            location = DocumentCaptureGuidanceFront,
            content = ComposableSingletons.lambda7
        )
        builder.addSdkScreenLocation(
            location = DocumentCaptureGuidanceBack,
            content = ComposableSingletons.lambda8
        )
        builder.addSdkScreenLocation(
            location = MultiDocumentStateCaptureGuidance,
            content = ComposableSingletons.lambda9
        )
        // Three selector locations follow in sequence, using lambda10 to lambda12.
        builder.addSdkScreenLocation(
            location = DocumentAndCountrySelector,
            content = ComposableSingletons.lambda10
        )
        builder.addSdkScreenLocation(
            location = DocumentSelectorScreen,
            content = ComposableSingletons.lambda11
        )
        builder.addSdkScreenLocation(
            location = DocumentCountrySelector,
            content = ComposableSingletons.lambda12
        )
        // The document flow's permission locations are registered in pairs: camera first, then
        // disk.
        builder.addSdkScreenLocation(
            location = DocumentPermissionCamera,
            content = ComposableSingletons.lambda13
        )
        builder.addSdkScreenLocation(
            location = DocumentPermissionDisk,
            content = ComposableSingletons.lambda14
        )
        // The scanners and quality checkers are interleaved by side: front scanner, front checker,
        // back scanner, back checker, using lambda15 to lambda18.
        builder.addSdkScreenLocation(
            location = DocumentCountryScannerFront,
            content = ComposableSingletons.lambda15
        )
        builder.addSdkScreenLocation(
            location = DocumentQualityCheckerFront,
            content = ComposableSingletons.lambda16
        )
        builder.addSdkScreenLocation(
            location = DocumentCountryScannerBack,
            content = ComposableSingletons.lambda17
        )
        builder.addSdkScreenLocation(
            location = DocumentQualityCheckerBack,
            content = ComposableSingletons.lambda18
        )
        builder.addSdkScreenLocation(
            location = DocumentIdCapture,
            content = ComposableSingletons.lambda19
        )
        // NfcDocumentScanner and its guidance route sit here, but NfcNavigator is registered
        // separately as the very last location.
        builder.addSdkScreenLocation(
            location = NfcDocumentScanner,
            content = ComposableSingletons.lambda20
        )
        builder.addSdkScreenLocation(
            location = NfcDocumentStepGuidanceRoute,
            content = ComposableSingletons.lambda21
        )
        builder.addSdkScreenLocation(
            location = EidStep,
            content = ComposableSingletons.lambda22
        )
        // The selfie photo block has five locations: guidance, camera permission, disk permission,
        // scanner and quality checker, using lambda23 to lambda27.
        builder.addSdkScreenLocation(
            location = SelfiePhotoCaptureGuidanceRoute,
            content = ComposableSingletons.lambda23
        )
        builder.addSdkScreenLocation(
            location = SelfiePhotoPermissionCameraRoute,
            content = ComposableSingletons.lambda24
        )
        builder.addSdkScreenLocation(
            location = SelfiePhotoPermissionDiskRoute,
            content = ComposableSingletons.lambda25
        )
        builder.addSdkScreenLocation(
            location = SelfiePhotoScannerRoute,
            content = ComposableSingletons.lambda26
        )
        builder.addSdkScreenLocation(
            location = SelfiePhotoQualityCheckerRoute,
            content = ComposableSingletons.lambda27
        )
        // The selfie video block follows the same five-step order as the photo block, with a
        // microphone permission in place of the disk one.
        builder.addSdkScreenLocation(
            location = SelfieVideoCaptureGuidance,
            content = ComposableSingletons.lambda28
        )
        builder.addSdkScreenLocation(
            location = SelfieVideoPermissionCamera,
            content = ComposableSingletons.lambda29
        )
        builder.addSdkScreenLocation(
            location = SelfieVideoPermissionMic,
            content = ComposableSingletons.lambda30
        )
        builder.addSdkScreenLocation(
            location = SelfieVideoScanner,
            content = ComposableSingletons.lambda31
        )
        builder.addSdkScreenLocation(
            location = SelfieVideoQualityChecker,
            content = ComposableSingletons.lambda32
        )
        // The proof-of-address block covers thirteen locations, lambda33 to lambda45, ending with
        // ProofOfAddressCaptureRoute.
        builder.addSdkScreenLocation(
            location = ProofOfAddressStepGuidance,
            content = ComposableSingletons.lambda33
        )
        builder.addSdkScreenLocation(
            location = ProofOfAddressDocumentSelector,
            content = ComposableSingletons.lambda34
        )
        builder.addSdkScreenLocation(
            location = ProofOfAddressDocumentCaptureGuidance,
            content = ComposableSingletons.lambda35
        )
        builder.addSdkScreenLocation(
            location = ProofOfAddressDocumentDrivingLicenceGuidanceFront,
            content = ComposableSingletons.lambda36
        )
        builder.addSdkScreenLocation(
            location = ProofOfAddressDocumentDrivingLicenceGuidanceBack,
            content = ComposableSingletons.lambda37
        )
        builder.addSdkScreenLocation(
            location = ProofOfAddressDocumentCountrySelector,
            content = ComposableSingletons.lambda38
        )
        builder.addSdkScreenLocation(
            location = ProofOfAddressPermissionCamera,
            content = ComposableSingletons.lambda39
        )
        builder.addSdkScreenLocation(
            location = ProofOfAddressPermissionDisk,
            content = ComposableSingletons.lambda40
        )
        // As in the document flow, each proof-of-address quality checker is registered directly
        // after the scanner for the same side.
        builder.addSdkScreenLocation(
            location = ProofOfAddressScannerFront,
            content = ComposableSingletons.lambda41
        )
        builder.addSdkScreenLocation(
            location = ProofOfAddressDocumentQualityCheckerFront,
            content = ComposableSingletons.lambda42
        )
        builder.addSdkScreenLocation(
            location = ProofOfAddressScannerBack,
            content = ComposableSingletons.lambda43
        )
        builder.addSdkScreenLocation(
            location = ProofOfAddressDocumentQualityCheckerBack,
            content = ComposableSingletons.lambda44
        )
        builder.addSdkScreenLocation(
            location = ProofOfAddressCaptureRoute,
            content = ComposableSingletons.lambda45
        )
        // The SmartForm guidance is registered before its step, just like the OTP pair and
        // CustomerInfoStepRoute that follow.
        builder.addSdkScreenLocation(
            location = SmartFormStepGuidance,
            content = ComposableSingletons.lambda46
        )
        builder.addSdkScreenLocation(
            location = SmartFormStep,
            content = ComposableSingletons.lambda47
        )
        builder.addSdkScreenLocation(
            location = OtpMainStepRoute,
            content = ComposableSingletons.lambda48
        )
        builder.addSdkScreenLocation(
            location = OtpStepRoute,
            content = ComposableSingletons.lambda49
        )
        builder.addSdkScreenLocation(
            location = CustomerInfoStepRoute,
            content = ComposableSingletons.lambda50
        )
        // VerificationComplete and CommonCancelVerificationDialog are both added through
        // addSdkScreenLocation.
        builder.addSdkScreenLocation(
            location = VerificationComplete,
            content = ComposableSingletons.lambda51
        )
        builder.addSdkScreenLocation(
            location = CommonCancelVerificationDialog,
            content = ComposableSingletons.lambda52
        )
        // The remaining two dialog registrations use lambda53 and lambda54.
        builder.addSdkDialogLocation(
            location = NoInternetConnectionDialogRoute,
            content = ComposableSingletons.lambda53
        )
        builder.addSdkDialogLocation(
            location = UnsupportedCountryDialog,
            content = ComposableSingletons.lambda54
        )
        // NfcNavigator is the last location, paired with lambda55, the highest-numbered content
        // lambda.
        builder.addSdkScreenLocation(
            location = NfcNavigator,
            content = ComposableSingletons.lambda55
        )
    }
}

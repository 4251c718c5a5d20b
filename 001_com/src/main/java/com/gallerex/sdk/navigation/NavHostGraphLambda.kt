package com.gallerex.sdk.navigation

import androidx.navigation.NavGraphBuilder

/**
 * Registers every destination of the SDK's navigation graph, pairing each route with its screen
 * lambda.
 */
@Suppress("SuspiciousImport")
internal class NavHostGraphLambda : Function1<NavGraphBuilder, Unit> {
    /**
     * Each route may be registered only once; a second registration for the same route pattern
     * would conflict in the graph.
     */
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        navGraphBuilder.addComposableRoute(
            WelcomeScreen.INSTANCE,
            ComposableSingletons.ComposableLambda1,
        )

        navGraphBuilder.addComposableRoute(
            AccessRestrictionScreen.INSTANCE,
            ComposableSingletons.ComposableLambda2,
        )

        navGraphBuilder.addComposableRoute(
            TermsOfServiceScreen.INSTANCE,
            ComposableSingletons.ComposableLambda3,
        )

        // Registered as a dialog route, so it shows over the current screen and keeps it on the
        // back stack.
        navGraphBuilder.addDialogRoute(
            DoNotAcceptUserConcernDialogDestination.INSTANCE,
            ComposableSingletons.ComposableLambda4,
        )

        navGraphBuilder.addComposableRoute(
            AddressCapture.INSTANCE,
            ComposableSingletons.ComposableLambda5,
        )

        navGraphBuilder.addComposableRoute(
            AddressCaptureCountrySelector.INSTANCE,
            ComposableSingletons.ComposableLambda6,
        )

        // Front and back document guidance are separate routes, each with its own lambda.
        navGraphBuilder.addComposableRoute(
            DocumentCaptureGuidanceFront.INSTANCE,
            ComposableSingletons.ComposableLambda7,
        )

        navGraphBuilder.addComposableRoute(
            DocumentCaptureGuidanceBack.INSTANCE,
            ComposableSingletons.ComposableLambda8,
        )

        navGraphBuilder.addComposableRoute(
            MultiDocumentStateCaptureGuidance.INSTANCE,
            ComposableSingletons.ComposableLambda9,
        )

        navGraphBuilder.addComposableRoute(
            DocumentAndCountrySelector.INSTANCE,
            ComposableSingletons.ComposableLambda10,
        )

        navGraphBuilder.addComposableRoute(
            DocumentSelectorScreen.INSTANCE,
            ComposableSingletons.ComposableLambda11,
        )

        navGraphBuilder.addComposableRoute(
            DocumentCountrySelector.INSTANCE,
            ComposableSingletons.ComposableLambda12,
        )

        navGraphBuilder.addComposableRoute(
            DocumentPermissionCamera.INSTANCE,
            ComposableSingletons.ComposableLambda13,
        )

        navGraphBuilder.addComposableRoute(
            DocumentPermissionDisk.INSTANCE,
            ComposableSingletons.ComposableLambda14,
        )

        // Front scanner and quality checker are registered before the back ones; only registration
        // order differs, not navigation order.
        navGraphBuilder.addComposableRoute(
            DocumentCountryScannerFront.INSTANCE,
            ComposableSingletons.ComposableLambda15,
        )

        navGraphBuilder.addComposableRoute(
            DocumentQualityCheckerFront.INSTANCE,
            ComposableSingletons.ComposableLambda16,
        )


        // Back-side counterparts of the front scanner and quality checker.
        navGraphBuilder.addComposableRoute(
            DocumentCountryScannerBack.INSTANCE,
            ComposableSingletons.ComposableLambda17,
        )

        navGraphBuilder.addComposableRoute(
            DocumentQualityCheckerBack.INSTANCE,
            ComposableSingletons.ComposableLambda18,
        )

        navGraphBuilder.addComposableRoute(
            DocumentIdCapture.INSTANCE,
            ComposableSingletons.ComposableLambda19,
        )

        // EIdStep has its own route apart from the camera-based document capture routes.
        navGraphBuilder.addComposableRoute(
            EIdStep.INSTANCE,
            ComposableSingletons.ComposableLambda20,
        )

        navGraphBuilder.addComposableRoute(
            SelfiePhotoCaptureGuidance.INSTANCE,
            ComposableSingletons.ComposableLambda21,
        )

        navGraphBuilder.addComposableRoute(
            SelfieTypePermissionCamera.INSTANCE,
            ComposableSingletons.ComposableLambda22,
        )

        navGraphBuilder.addComposableRoute(
            SelfiePhotoPermissionDisk.INSTANCE,
            ComposableSingletons.ComposableLambda23,
        )

        // Selfie photo scanner and quality checker follow the permission routes they depend on.
        navGraphBuilder.addComposableRoute(
            SelfiePhotoScannerDestination.INSTANCE,
            ComposableSingletons.ComposableLambda24,
        )


        navGraphBuilder.addComposableRoute(
            SelfiePhotoQualityChecker.INSTANCE,
            ComposableSingletons.ComposableLambda25,
        )

        navGraphBuilder.addComposableRoute(
            SelfieVideoCaptureGuidanceDestination.INSTANCE,
            ComposableSingletons.ComposableLambda26,
        )

        navGraphBuilder.addComposableRoute(
            SelfieVideoPermissionCameraDestination.INSTANCE,
            ComposableSingletons.ComposableLambda27,
        )

        navGraphBuilder.addComposableRoute(
            SelfieVideoPermissionMicDestination.INSTANCE,
            ComposableSingletons.ComposableLambda28,
        )

        // Video selfie routes mirror the photo ones, with an extra microphone permission route.
        navGraphBuilder.addComposableRoute(
            SelfieVideoScannerDestination.INSTANCE,
            ComposableSingletons.ComposableLambda29,
        )


        navGraphBuilder.addComposableRoute(
            SelfieVideoQualityCheckerDestination.INSTANCE,
            ComposableSingletons.ComposableLambda30,
        )

        // Proof of address has its own guidance, selector, permission, scanner and checker routes,
        // separate from the identity document ones.
        navGraphBuilder.addComposableRoute(
            ProofOfAddressStepGuidance.INSTANCE,
            ComposableSingletons.ComposableLambda31,
        )

        navGraphBuilder.addComposableRoute(
            ProofOfAddressDocumentSelector.INSTANCE,
            ComposableSingletons.ComposableLambda32,
        )

        navGraphBuilder.addComposableRoute(
            ProofOfAddressCaptureGuidanceDestination.INSTANCE,
            ComposableSingletons.ComposableLambda33,
        )

        // Licence front and back guidance are separate routes from the proof of address scanner
        // front and back routes.
        navGraphBuilder.addComposableRoute(
            ProofOfAddressLicenceFrontGuidanceDestination.INSTANCE,
            ComposableSingletons.ComposableLambda34,
        )

        navGraphBuilder.addComposableRoute(
            ProofOfAddressLicenceBackGuidanceDestination.INSTANCE,
            ComposableSingletons.ComposableLambda35,
        )

        navGraphBuilder.addComposableRoute(
            ProofOfAddressCountryDestination.INSTANCE,
            ComposableSingletons.ComposableLambda36,
        )

        navGraphBuilder.addComposableRoute(
            ProofOfAddressPermissionCamera.INSTANCE,
            ComposableSingletons.ComposableLambda37,
        )

        navGraphBuilder.addComposableRoute(
            ProofOfAddressPermissionDisk.INSTANCE,
            ComposableSingletons.ComposableLambda38,
        )

        navGraphBuilder.addComposableRoute(
            ProofOfAddressScannerFront.INSTANCE,
            ComposableSingletons.ComposableLambda39,
        )

        navGraphBuilder.addComposableRoute(
            ProofOfAddressQualityCheckerFrontDestination.INSTANCE,
            ComposableSingletons.ComposableLambda40,
        )

        navGraphBuilder.addComposableRoute(
            ProofOfAddressScannerBackDestination.INSTANCE,
            ComposableSingletons.ComposableLambda41,
        )

        navGraphBuilder.addComposableRoute(
            ProofOfAddressQualityCheckerBackDestination.INSTANCE,
            ComposableSingletons.ComposableLambda42,
        )

        // MainImageRoute takes a JSON previewType argument in its route, filled in by its navigate
        // helper.
        navGraphBuilder.addComposableRoute(
            MainImageRoute,
            ComposableSingletons.ComposableLambda43,
        )

        navGraphBuilder.addComposableRoute(
            SmartFormStepGuidance.INSTANCE,
            ComposableSingletons.ComposableLambda44,
        )

        // Smart form guidance and form screen are separate routes.
        navGraphBuilder.addComposableRoute(
            SmartFormStep.INSTANCE,
            ComposableSingletons.ComposableLambda45,
        )

        // OTP has a main step and a code entry step, each a composable route.
        navGraphBuilder.addComposableRoute(
            OtpMainStepDestination.INSTANCE,
            ComposableSingletons.ComposableLambda46,
        )

        navGraphBuilder.addComposableRoute(
            OtpStepDestination,
            ComposableSingletons.ComposableLambda47,
        )

        navGraphBuilder.addComposableRoute(
            CustomerInfoStepDestination.INSTANCE,
            ComposableSingletons.ComposableLambda48,
        )


        navGraphBuilder.addComposableRoute(
            VerificationComplete.INSTANCE,
            ComposableSingletons.ComposableLambda49,
        )

        // This cancel confirmation is registered as a full composable route, not a dialog route,
        // unlike the other dialogs.
        navGraphBuilder.addComposableRoute(
            CommonCancelVerificationDialog.INSTANCE,
            ComposableSingletons.ComposableLambda50,
        )

        // Network and unsupported-country messages are dialog routes that overlay the current
        // screen.
        navGraphBuilder.addDialogRoute(
            NoInternetConnectionDialog.INSTANCE,
            ComposableSingletons.ComposableLambda51,
        )

        navGraphBuilder.addDialogRoute(
            UnsupportedCountryDialog.INSTANCE,
            ComposableSingletons.ComposableLambda52,
        )

        // DocumentNavigation is registered last, after all other routes.
        navGraphBuilder.addComposableRoute(
            DocumentNavigation,
            ComposableSingletons.ComposableLambda53,
        )
    }
}

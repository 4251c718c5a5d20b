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
            WelcomeScreen,
            ComposableSingletons.ComposableLambda1,
        )

        navGraphBuilder.addComposableRoute(
            AccessRestrictionScreen,
            ComposableSingletons.ComposableLambda2,
        )

        navGraphBuilder.addComposableRoute(
            TermsOfServiceScreen,
            ComposableSingletons.ComposableLambda3,
        )

        // Registered as a dialog route, so it shows over the current screen and keeps it on the
        // back stack.
        navGraphBuilder.addDialogRoute(
            DoNotAcceptUserConcernDialogDestination,
            ComposableSingletons.ComposableLambda4,
        )

        navGraphBuilder.addComposableRoute(
            AddressCapture,
            ComposableSingletons.ComposableLambda5,
        )

        navGraphBuilder.addComposableRoute(
            AddressCaptureCountrySelector,
            ComposableSingletons.ComposableLambda6,
        )

        // Front and back document guidance are separate routes, each with its own lambda.
        navGraphBuilder.addComposableRoute(
            DocumentCaptureGuidanceFront,
            ComposableSingletons.ComposableLambda7,
        )

        navGraphBuilder.addComposableRoute(
            DocumentCaptureGuidanceBack,
            ComposableSingletons.ComposableLambda8,
        )

        navGraphBuilder.addComposableRoute(
            MultiDocumentStateCaptureGuidance,
            ComposableSingletons.ComposableLambda9,
        )

        navGraphBuilder.addComposableRoute(
            DocumentAndCountrySelector,
            ComposableSingletons.ComposableLambda10,
        )

        navGraphBuilder.addComposableRoute(
            DocumentSelectorScreen,
            ComposableSingletons.ComposableLambda11,
        )

        navGraphBuilder.addComposableRoute(
            DocumentCountrySelector,
            ComposableSingletons.ComposableLambda12,
        )

        navGraphBuilder.addComposableRoute(
            DocumentPermissionCamera,
            ComposableSingletons.ComposableLambda13,
        )

        navGraphBuilder.addComposableRoute(
            DocumentPermissionDisk,
            ComposableSingletons.ComposableLambda14,
        )

        // Front scanner and quality checker are registered before the back ones; only registration
        // order differs, not navigation order.
        navGraphBuilder.addComposableRoute(
            DocumentCountryScannerFront,
            ComposableSingletons.ComposableLambda15,
        )

        navGraphBuilder.addComposableRoute(
            DocumentQualityCheckerFront,
            ComposableSingletons.ComposableLambda16,
        )


        // Back-side counterparts of the front scanner and quality checker.
        navGraphBuilder.addComposableRoute(
            DocumentCountryScannerBack,
            ComposableSingletons.ComposableLambda17,
        )

        navGraphBuilder.addComposableRoute(
            DocumentQualityCheckerBack,
            ComposableSingletons.ComposableLambda18,
        )

        navGraphBuilder.addComposableRoute(
            DocumentIdCapture,
            ComposableSingletons.ComposableLambda19,
        )

        // EIdStep has its own route apart from the camera-based document capture routes.
        navGraphBuilder.addComposableRoute(
            EIdStep,
            ComposableSingletons.ComposableLambda20,
        )

        navGraphBuilder.addComposableRoute(
            SelfiePhotoCaptureGuidance,
            ComposableSingletons.ComposableLambda21,
        )

        navGraphBuilder.addComposableRoute(
            SelfieTypePermissionCamera,
            ComposableSingletons.ComposableLambda22,
        )

        navGraphBuilder.addComposableRoute(
            SelfiePhotoPermissionDisk,
            ComposableSingletons.ComposableLambda23,
        )

        // Selfie photo scanner and quality checker follow the permission routes they depend on.
        navGraphBuilder.addComposableRoute(
            SelfiePhotoScannerDestination,
            ComposableSingletons.ComposableLambda24,
        )


        navGraphBuilder.addComposableRoute(
            SelfiePhotoQualityChecker,
            ComposableSingletons.ComposableLambda25,
        )

        navGraphBuilder.addComposableRoute(
            SelfieVideoCaptureGuidanceDestination,
            ComposableSingletons.ComposableLambda26,
        )

        navGraphBuilder.addComposableRoute(
            SelfieVideoPermissionCameraDestination,
            ComposableSingletons.ComposableLambda27,
        )

        navGraphBuilder.addComposableRoute(
            SelfieVideoPermissionMicDestination,
            ComposableSingletons.ComposableLambda28,
        )

        // Video selfie routes mirror the photo ones, with an extra microphone permission route.
        navGraphBuilder.addComposableRoute(
            SelfieVideoScannerDestination,
            ComposableSingletons.ComposableLambda29,
        )


        navGraphBuilder.addComposableRoute(
            SelfieVideoQualityCheckerDestination,
            ComposableSingletons.ComposableLambda30,
        )

        // Proof of address has its own guidance, selector, permission, scanner and checker routes,
        // separate from the identity document ones.
        navGraphBuilder.addComposableRoute(
            ProofOfAddressStepGuidance,
            ComposableSingletons.ComposableLambda31,
        )

        navGraphBuilder.addComposableRoute(
            ProofOfAddressDocumentSelector,
            ComposableSingletons.ComposableLambda32,
        )

        navGraphBuilder.addComposableRoute(
            ProofOfAddressCountrySelectorDestination,
            ComposableSingletons.ComposableLambda33,
        )

        // Licence front and back guidance are separate routes from the proof of address scanner
        // front and back routes.
        navGraphBuilder.addComposableRoute(
            ProofOfAddressLicenceFrontGuidanceDestination,
            ComposableSingletons.ComposableLambda34,
        )

        navGraphBuilder.addComposableRoute(
            ProofOfAddressLicenceBackGuidanceDestination,
            ComposableSingletons.ComposableLambda35,
        )

        navGraphBuilder.addComposableRoute(
            ProofOfAddressCountryDestination,
            ComposableSingletons.ComposableLambda36,
        )

        navGraphBuilder.addComposableRoute(
            ProofOfAddressPermissionCamera,
            ComposableSingletons.ComposableLambda37,
        )

        navGraphBuilder.addComposableRoute(
            ProofOfAddressPermissionDisk,
            ComposableSingletons.ComposableLambda38,
        )

        navGraphBuilder.addComposableRoute(
            ProofOfAddressScannerFront,
            ComposableSingletons.ComposableLambda39,
        )

        navGraphBuilder.addComposableRoute(
            ProofOfAddressQualityCheckerFrontDestination,
            ComposableSingletons.ComposableLambda40,
        )

        navGraphBuilder.addComposableRoute(
            ProofOfAddressScannerBackDestination,
            ComposableSingletons.ComposableLambda41,
        )

        navGraphBuilder.addComposableRoute(
            ProofOfAddressQualityCheckerBackDestination,
            ComposableSingletons.ComposableLambda42,
        )

        // MainImageRoute takes a JSON previewType argument in its route, filled in by its navigate
        // helper.
        navGraphBuilder.addComposableRoute(
            MainImageRoute,
            ComposableSingletons.ComposableLambda43,
        )

        navGraphBuilder.addComposableRoute(
            SmartFormStepGuidance,
            ComposableSingletons.ComposableLambda44,
        )

        // Smart form guidance and form screen are separate routes.
        navGraphBuilder.addComposableRoute(
            SmartFormStep,
            ComposableSingletons.ComposableLambda45,
        )

        // OTP has a main step and a code entry step, each a composable route.
        navGraphBuilder.addComposableRoute(
            OtpMainStepDestination,
            ComposableSingletons.ComposableLambda46,
        )

        navGraphBuilder.addComposableRoute(
            OtpStepDestination,
            ComposableSingletons.ComposableLambda47,
        )

        navGraphBuilder.addComposableRoute(
            CustomerInfoStepDestination,
            ComposableSingletons.ComposableLambda48,
        )


        navGraphBuilder.addComposableRoute(
            VerificationComplete,
            ComposableSingletons.ComposableLambda49,
        )

        // This cancel confirmation is registered as a full composable route, not a dialog route,
        // unlike the other dialogs.
        navGraphBuilder.addComposableRoute(
            CommonCancelVerificationDialog,
            ComposableSingletons.ComposableLambda50,
        )

        // Network and unsupported-country messages are dialog routes that overlay the current
        // screen.
        navGraphBuilder.addDialogRoute(
            NoInternetConnectionDialog,
            ComposableSingletons.ComposableLambda51,
        )

        navGraphBuilder.addDialogRoute(
            UnsupportedCountryDialog,
            ComposableSingletons.ComposableLambda52,
        )

        // DocumentNavigation is registered last, after all other routes.
        navGraphBuilder.addComposableRoute(
            DocumentNavigation,
            ComposableSingletons.ComposableLambda53,
        )
    }
}

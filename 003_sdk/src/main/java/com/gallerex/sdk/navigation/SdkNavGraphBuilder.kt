/*
 * Builds the SDK's Navigation Compose graph by pairing each route key with the composable lambda
 * that draws it. The builder is itself a (NavGraphBuilder) -> Unit, so it can be passed wherever a
 * graph-building lambda is expected, and one call makes every registration.
 * WelcomeDestinationContent, AddressCaptureContent and the Document content lambdas in this
 * package all ignore the NavBackStackEntry they receive, so those screens get no arguments from
 * the back stack entry.
 */
package com.gallerex.sdk.navigation

import androidx.navigation.NavGraphBuilder

/**
 * Has no fields, so one shared instance from the companion can be reused for every graph it
 * builds.
 */
internal class SdkNavGraphBuilder : (NavGraphBuilder) -> Unit {
    /**
     * Registers routes in a fixed order with no branching. Each route key appears once, and all
     * but three go through composeRoute rather than dialogRoute.
     */
    override fun invoke(builder: NavGraphBuilder) {
        // WelcomeScreen is drawn by WelcomeDestinationContent, which renders WelcomeRoadmapView.
        builder.composeRoute(WelcomeScreen.INSTANCE, WelcomeDestinationContent)
        builder.composeRoute(AccessRestrictionRoute.INSTANCE, AccessRestrictionRouteContent)
        builder.composeRoute(TermsOfServiceScreen.INSTANCE, TermsOfServiceScreenContent)
        // One of three keys registered with dialogRoute instead of composeRoute; the other two are
        // NoInternetConnectionDialog and UnsupportedCountryDialog.
        builder.dialogRoute(DoNotAcceptConcernDialog.Instance, DoNotAcceptConcernDialogContent)
        builder.composeRoute(AddressCaptureRoutes, AddressCaptureRoutesContent)
        // AddressCaptureRoute shows AddressCaptureCountryView; this key and AddressCaptureRoutes
        // are passed directly rather than through an INSTANCE field.
        builder.composeRoute(AddressCaptureRoute, AddressCaptureContent)
        // Front and back capture guidance both render DocumentScannerCaptureGuidanceView, here
        // through DocumentTypeSelectionContent and on the next line through DocumentReviewContent.
        builder.composeRoute(DocumentCaptureGuidanceFrontRoute.INSTANCE, DocumentTypeSelectionContent)
        builder.composeRoute(DocumentCaptureGuidanceBackRoute.INSTANCE, DocumentReviewContent)
        builder.composeRoute(MultiDocumentStateCaptureGuidanceRoute.INSTANCE, MultiDocumentStateCaptureGuidanceRouteContent)
        // DocumentAndCountrySelectorRoute renders DocumentGuidanceContent, while
        // DocumentCountrySelectorRoute, two lines down, renders DocumentAndCountrySelectorView
        // through DocumentFinalContent.
        builder.composeRoute(DocumentAndCountrySelectorRoute.INSTANCE, DocumentScreenContent)
        builder.composeRoute(DocumentSelectorScreenRoutes, DocumentSelectionContent)
        builder.composeRoute(DocumentCountrySelectorRoute.INSTANCE, DocumentFinalContent)
        builder.composeRoute(DocumentPermissionCameraRoute.INSTANCE, DocumentPermissionCameraRouteContent)
        builder.composeRoute(DocumentPermissionDiskRoute.INSTANCE, DocumentPermissionDiskRouteContent)
        builder.composeRoute(DocumentCountryScannerFrontRoute.INSTANCE, DocumentCountryScannerFrontRouteContent)
        builder.composeRoute(DocumentQualityCheckerFrontRoute.INSTANCE, DocumentQualityCheckerFrontRouteContent)
        builder.composeRoute(DocumentCountryScannerBackRoute.INSTANCE, DocumentCountryScannerBackRouteContent)
        builder.composeRoute(DocumentQualityCheckerBackRoute.INSTANCE, DocumentQualityCheckerBackRouteContent)
        builder.composeRoute(DocumentIdCaptureRoute.INSTANCE, DocumentIdCaptureRouteContent)
        builder.composeRoute(RootRoute.INSTANCE, RootRouteContent)
        builder.composeRoute(SelfiePhotoCaptureGuidanceRoute.INSTANCE, SelfiePhotoCaptureGuidanceRouteContent)
        builder.composeRoute(SelfiePhotoPermissionCameraRoute.INSTANCE, SelfiePhotoPermissionCameraRouteContent)
        builder.composeRoute(SelfiePhotoPermissionDiskRoute.INSTANCE, SelfiePhotoPermissionDiskRouteContent)
        builder.composeRoute(SelfiePhotoScannerRoute.INSTANCE, SelfiePhotoScannerRouteContent)
        builder.composeRoute(SelfiePhotoQualityCheckerRoute.INSTANCE, SelfiePhotoQualityCheckerRouteContent)
        builder.composeRoute(SelfieVideoCaptureGuidanceRoute.INSTANCE, SelfieVideoCaptureGuidanceRouteContent)
        builder.composeRoute(SelfieVideoPermissionCameraRoute.INSTANCE, SelfieVideoPermissionCameraRouteContent)
        builder.composeRoute(SelfieVideoPermissionMicRoute.INSTANCE, SelfieVideoPermissionMicRouteContent)
        builder.composeRoute(SelfieVideoScannerRoute.INSTANCE, SelfieVideoScannerRouteContent)
        builder.composeRoute(SelfieVideoQualityCheckerRoute.INSTANCE, SelfieVideoQualityCheckerRouteContent)

        // Proof of Address Document Routes
        builder.composeRoute(ProofOfAddressStepGuidanceRoute.INSTANCE, ProofOfAddressStepGuidanceRouteContent)
        // These routes follow the same pattern as the identity document routes above: country
        // selection, camera and disk permissions, then a scanner and quality checker for the front
        // and the back.
        builder.composeRoute(ProofOfAddressDocumentSelectorRoute.INSTANCE, ProofOfAddressDocumentSelectorRouteContent)
        builder.composeRoute(ProofOfAddressDocumentCaptureGuidanceRoute.INSTANCE, ProofOfAddressDocumentCaptureGuidanceRouteContent)
        builder.composeRoute(ProofOfAddressDrivingLicenceGuidanceFrontRoute.INSTANCE, ProofOfAddressDrivingLicenceGuidanceFrontRouteContent)
        builder.composeRoute(ProofOfAddressDrivingLicenceGuidanceBackRoute.INSTANCE, ProofOfAddressDrivingLicenceGuidanceBackRouteContent)
        builder.composeRoute(ProofOfAddressDocumentCountrySelectorRoute.INSTANCE, ProofOfAddressDocumentCountrySelectorRouteContent)
        builder.composeRoute(ProofOfAddressPermissionCameraRoute.INSTANCE, ProofOfAddressPermissionCameraRouteContent)
        builder.composeRoute(ProofOfAddressPermissionDiskRoute.INSTANCE, ProofOfAddressPermissionDiskRouteContent)
        builder.composeRoute(ProofOfAddressScannerFrontRoute.INSTANCE, ProofOfAddressScannerFrontRouteContent)
        builder.composeRoute(ProofOfAddressQualityCheckerFrontRoute.INSTANCE, ProofOfAddressQualityCheckerFrontRouteContent)
        builder.composeRoute(ProofOfAddressScannerBackRoute.INSTANCE, ProofOfAddressScannerBackRouteContent)
        builder.composeRoute(ProofOfAddressQualityCheckerBackRoute.INSTANCE, ProofOfAddressQualityCheckerBackRouteContent)

        builder.composeRoute(ImageQualityCheckerZoomScreen.INSTANCE, ImageQualityCheckerZoomScreenContent)
        builder.composeRoute(SmartFormStepGuidanceRoute.INSTANCE, SmartFormStepGuidanceRouteContent)
        builder.composeRoute(SmartFormStepRoute.INSTANCE, SmartFormStepRouteContent)
        builder.composeRoute(RouterNavigator, RouterNavigatorContent)
        builder.composeRoute(DocumentReuseConfirmRoute, DocumentReuseConfirmRouteContent)
        builder.composeRoute(RouterLoadingRoute.INSTANCE, RouterLoadingRouteContent)
        builder.composeRoute(OtpMainStep.Instance, OtpMainStepContent)
        builder.composeRoute(NavigationRouter, NavigationRouterContent)
        builder.composeRoute(CustomerInfoNavigator, CustomerInfoNavigatorContent)
        builder.composeRoute(VerificationCompleteScreen.INSTANCE, VerificationCompleteScreenContent)
        // CancelVerificationDialog is registered with composeRoute, unlike the three keys passed
        // to dialogRoute.
        builder.composeRoute(CancelVerificationDialog.INSTANCE, CancelVerificationDialogContent)
        builder.dialogRoute(NoInternetConnectionDialog.INSTANCE, NoInternetConnectionDialogContent)
        builder.dialogRoute(UnsupportedCountryDialog.INSTANCE, UnsupportedCountryDialogContent)
        // GovIdCaptureRoute goes through DocumentCheckLoadingContent, which renders
        // DocumentCheckLoadingScreen with all three arguments null.
        builder.composeRoute(GovIdCaptureRoute, DocumentCheckLoadingContent)
    }

    companion object {
        /**
         * Shared instance for callers that need the builder as a function value; since the class
         * has no fields, reusing it across graphs carries no state between them.
         */
        val Instance = SdkNavGraphBuilder()
    }
}

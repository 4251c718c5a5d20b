package com.gallerex.sdk.navigation

import androidx.navigation.NavGraphBuilder

/**
 * Registers every SDK destination on a navigation graph; usable wherever a (NavGraphBuilder) ->
 * Unit is expected.
 */
internal class SdkNavGraphBuilder : (NavGraphBuilder) -> Unit {
    /**
     * Each route object maps to one composable; a route registered twice would conflict, so keep
     * each entry unique.
     */
    override fun invoke(builder: NavGraphBuilder) {
        builder.composeRoute(WelcomeScreen, WelcomeDestinationContent)
        builder.composeRoute(AccessRestrictionRoute, AccessRestrictionRouteContent)
        builder.composeRoute(TermsOfServiceScreen, TermsOfServiceScreenContent)
        // Registered as a dialog so it overlays the current screen instead of replacing it.
        builder.dialogRoute(DoNotAcceptConcernDialog, DoNotAcceptConcernDialogContent)
        builder.composeRoute(AddressCaptureRoutes, AddressCaptureRoutesContent)
        builder.composeRoute(AddressCaptureRoute, AddressCaptureContent)
        // The front guidance route shows the same capture guidance view as the back route.
        builder.composeRoute(DocumentCaptureGuidanceFrontRoute, DocumentTypeSelectionContent)
        // Shares DocumentScannerCaptureGuidanceView with the front route despite the content name.
        builder.composeRoute(DocumentCaptureGuidanceBackRoute, DocumentReviewContent)
        builder.composeRoute(MultiDocumentStateCaptureGuidanceRoute, MultiDocumentStateCaptureGuidanceRouteContent)
        // Content name differs from the route: this shows DocumentGuidanceContent.
        builder.composeRoute(DocumentAndCountrySelectorRoute, DocumentScreenContent)
        builder.composeRoute(DocumentSelectorScreenRoutes, DocumentSelectionContent)
        // The country selector route shows the combined document and country selector view.
        builder.composeRoute(DocumentCountrySelectorRoute, DocumentFinalContent)
        builder.composeRoute(DocumentPermissionCameraRoute, DocumentPermissionCameraRouteContent)
        builder.composeRoute(DocumentPermissionDiskRoute, DocumentPermissionDiskRouteContent)
        builder.composeRoute(DocumentCountryScannerFrontRoute, DocumentCountryScannerFrontRouteContent)
        builder.composeRoute(DocumentQualityCheckerFrontRoute, DocumentQualityCheckerFrontRouteContent)
        builder.composeRoute(DocumentCountryScannerBackRoute, DocumentCountryScannerBackRouteContent)
        builder.composeRoute(DocumentQualityCheckerBackRoute, DocumentQualityCheckerBackRouteContent)
        builder.composeRoute(DocumentIdCaptureRoute, DocumentIdCaptureRouteContent)
        builder.composeRoute(RootRoute, RootRouteContent)
        builder.composeRoute(SelfiePhotoCaptureGuidanceRoute, SelfiePhotoCaptureGuidanceRouteContent)
        builder.composeRoute(SelfiePhotoPermissionCameraRoute, SelfiePhotoPermissionCameraRouteContent)
        builder.composeRoute(SelfiePhotoPermissionDiskRoute, SelfiePhotoPermissionDiskRouteContent)
        builder.composeRoute(SelfiePhotoScannerRoute, SelfiePhotoScannerRouteContent)
        builder.composeRoute(SelfiePhotoQualityCheckerRoute, SelfiePhotoQualityCheckerRouteContent)
        builder.composeRoute(SelfieVideoCaptureGuidanceRoute, SelfieVideoCaptureGuidanceRouteContent)
        builder.composeRoute(SelfieVideoPermissionCameraRoute, SelfieVideoPermissionCameraRouteContent)
        builder.composeRoute(SelfieVideoPermissionMicRoute, SelfieVideoPermissionMicRouteContent)
        builder.composeRoute(SelfieVideoScannerRoute, SelfieVideoScannerRouteContent)
        builder.composeRoute(SelfieVideoQualityCheckerRoute, SelfieVideoQualityCheckerRouteContent)

        // Proof of Address Document Routes
        builder.composeRoute(ProofOfAddressStepGuidanceRoute, ProofOfAddressStepGuidanceRouteContent)
        // Proof of address routes repeat the identity document flow: selector, guidance,
        // permissions, then front and back scan and quality check.
        builder.composeRoute(ProofOfAddressDocumentSelectorRoute, ProofOfAddressDocumentSelectorRouteContent)
        builder.composeRoute(ProofOfAddressDocumentCaptureGuidanceRoute, ProofOfAddressDocumentCaptureGuidanceRouteContent)
        builder.composeRoute(ProofOfAddressDrivingLicenceGuidanceFrontRoute, ProofOfAddressDrivingLicenceGuidanceFrontRouteContent)
        builder.composeRoute(ProofOfAddressDrivingLicenceGuidanceBackRoute, ProofOfAddressDrivingLicenceGuidanceBackRouteContent)
        builder.composeRoute(ProofOfAddressDocumentCountrySelectorRoute, ProofOfAddressDocumentCountrySelectorRouteContent)
        builder.composeRoute(ProofOfAddressPermissionCameraRoute, ProofOfAddressPermissionCameraRouteContent)
        builder.composeRoute(ProofOfAddressPermissionDiskRoute, ProofOfAddressPermissionDiskRouteContent)
        builder.composeRoute(ProofOfAddressScannerFrontRoute, ProofOfAddressScannerFrontRouteContent)
        builder.composeRoute(ProofOfAddressQualityCheckerFrontRoute, ProofOfAddressQualityCheckerFrontRouteContent)
        builder.composeRoute(ProofOfAddressScannerBackRoute, ProofOfAddressScannerBackRouteContent)
        builder.composeRoute(ProofOfAddressQualityCheckerBackRoute, ProofOfAddressQualityCheckerBackRouteContent)

        // Zoomed image preview shared by the quality checker flows.
        builder.composeRoute(ImageQualityCheckerZoomScreen, ImageQualityCheckerZoomScreenContent)
        builder.composeRoute(SmartFormStepGuidanceRoute, SmartFormStepGuidanceRouteContent)
        builder.composeRoute(SmartFormStepRoute, SmartFormStepRouteContent)
        builder.composeRoute(RouterNavigator, RouterNavigatorContent)
        builder.composeRoute(DocumentReuseConfirmRoute, DocumentReuseConfirmRouteContent)
        builder.composeRoute(RouterLoadingRoute, RouterLoadingRouteContent)
        builder.composeRoute(OtpMainStep, OtpMainStepContent)
        builder.composeRoute(NavigationRouter, NavigationRouterContent)
        builder.composeRoute(CustomerInfoNavigator, CustomerInfoNavigatorContent)
        builder.composeRoute(VerificationCompleteScreen, VerificationCompleteScreenContent)
        // Registered with composeRoute, so it is shown as a full screen, unlike the dialogs below.
        builder.composeRoute(CancelVerificationDialog, CancelVerificationDialogContent)
        // Dialog routes overlay whatever screen is on top of the back stack.
        builder.dialogRoute(NoInternetConnectionDialog, NoInternetConnectionDialogContent)
        builder.dialogRoute(UnsupportedCountryDialog, UnsupportedCountryDialogContent)
        // Government ID capture first shows the document check loading screen.
        builder.composeRoute(GovIdCaptureRoute, DocumentCheckLoadingContent)
    }

    /**
     * Holds one shared builder instance so callers need not build their own.
     */
    companion object {
        val Instance = SdkNavGraphBuilder()
    }
}

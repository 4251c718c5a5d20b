/*
 * Builds the SDK's navigation graph by registering, on a single NavGraphBuilder, each flow
 * destination with the content to show for it. Every registration pairs a route object with a
 * content function that receives the NavBackStackEntry. Most pass a new lambda forwarding that
 * entry; some pass a shared instance directly, and one ignores the entry. Three destinations go
 * through addDialogRoute, and every other one goes through addComposableRoute. No registration
 * depends on another, so each invoke call makes the same set of registrations in the same order on
 * whichever builder it is given.
 */
package com.gallerex.sdk.navigation

import androidx.navigation.NavGraphBuilder
import com.gallerex.sdk.presentation.permission.PermissionMicScreenView

@Suppress("SuspiciousImport")
internal class NavHostGraphLambda : Function1<NavGraphBuilder, Unit> {
    /**
     * Implementing Function1 lets an instance be called with a NavGraphBuilder like a lambda, and
     * each call makes every registration below on that builder.
     */
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        navGraphBuilder.addComposableRoute(
            WelcomeScreen.INSTANCE,
            { WelcomeDestinationContent(it) },
        )

        navGraphBuilder.addComposableRoute(
            AccessRestrictionScreen.INSTANCE,
            { AccessRestrictionComposable(it) },
        )

        navGraphBuilder.addComposableRoute(
            TermsOfServiceScreen.INSTANCE,
            { SdkNavHostUserConsentEntry(it) },
        )

        // One of the three dialog registrations; the other two are the no-connection and
        // unsupported-country destinations near the end.
        navGraphBuilder.addDialogRoute(
            DoNotAcceptUserConcernDialogDestination.INSTANCE,
            { NavHostLambda1(it) },
        )

        navGraphBuilder.addComposableRoute(
            AddressCapture.INSTANCE,
            { AddressCaptureScreenLambda(it) },
        )

        navGraphBuilder.addComposableRoute(
            AddressCaptureCountrySelector.INSTANCE,
            { AddressCaptureContent(it) },
        )

        navGraphBuilder.addComposableRoute(
            DocumentCaptureGuidanceFront.INSTANCE,
            { DocumentTypeSelectionContent(it) },
        )

        navGraphBuilder.addComposableRoute(
            DocumentCaptureGuidanceBack.INSTANCE,
            { DocumentReviewContent(it) },
        )

        // A shared instance is passed in place of a new lambda, so it must have the same function
        // type as the wrapping lambdas, taking the NavBackStackEntry.
        navGraphBuilder.addComposableRoute(
            MultiDocumentStateCaptureGuidance.INSTANCE,
            DocumentIntroContent.instance,
        )

        navGraphBuilder.addComposableRoute(
            DocumentAndCountrySelector.INSTANCE,
            { DocumentScreenContent(it) },
        )

        navGraphBuilder.addComposableRoute(
            DocumentSelectorScreen.INSTANCE,
            { DocumentSelectionContent(it) },
        )

        navGraphBuilder.addComposableRoute(
            DocumentCountrySelector.INSTANCE,
            { DocumentFinalContent(it) },
        )

        // The camera and disk permission steps, as well as the front scanner and quality checker
        // steps that follow, all reuse shared instances rather than wrapping their content in
        // lambdas.
        navGraphBuilder.addComposableRoute(
            DocumentPermissionCamera.INSTANCE,
            PermissionScreenContent.instance,
        )

        navGraphBuilder.addComposableRoute(
            DocumentPermissionDisk.INSTANCE,
            PermissionPromptContent.instance,
        )

        navGraphBuilder.addComposableRoute(
            DocumentCountryScannerFront.INSTANCE,
            DocumentPromptContent.instance,
        )

        navGraphBuilder.addComposableRoute(
            DocumentQualityCheckerFront.INSTANCE,
            DocumentVerificationContent.instance,
        )


        navGraphBuilder.addComposableRoute(
            DocumentCountryScannerBack.INSTANCE,
            DocumentCaptureContent.instance,
        )

        // The NavHostLambda-numbered content functions used from here on receive the back stack
        // entry unchanged, the same way as the named ones.
        navGraphBuilder.addComposableRoute(
            DocumentQualityCheckerBack.INSTANCE,
            { NavHostLambda2(it) },
        )

        navGraphBuilder.addComposableRoute(
            DocumentIdCapture.INSTANCE,
            { DocumentScreenComposable(it) },
        )

        navGraphBuilder.addComposableRoute(
            EIdStep.INSTANCE,
            { EidComposable(it) },
        )

        navGraphBuilder.addComposableRoute(
            SelfiePhotoCaptureGuidance.INSTANCE,
            { NavHostLambda3(it) },
        )

        navGraphBuilder.addComposableRoute(
            SelfieTypePermissionCamera.INSTANCE,
            { NavHostLambda4(it) },
        )

        navGraphBuilder.addComposableRoute(
            SelfiePhotoPermissionDisk.INSTANCE,
            { NavHostLambda5(it) },
        )

        navGraphBuilder.addComposableRoute(
            SelfiePhotoScannerDestination.INSTANCE,
            { NavHostLambda6(it) },
        )


        navGraphBuilder.addComposableRoute(
            SelfiePhotoQualityChecker.INSTANCE,
            { SelfieScreenDestination(it) },
        )

        navGraphBuilder.addComposableRoute(
            SelfieVideoCaptureGuidanceDestination.INSTANCE,
            { VideoScreenDestination(it) },
        )

        navGraphBuilder.addComposableRoute(
            SelfieVideoPermissionCameraDestination.INSTANCE,
            { PermissionScreenDestination(it) },
        )

        // The back stack entry is dropped here, so this screen takes no navigation arguments from
        // it.
        navGraphBuilder.addComposableRoute(
            SelfieVideoPermissionMicDestination.INSTANCE,
            { PermissionMicScreenView() },
        )

        navGraphBuilder.addComposableRoute(
            SelfieVideoScannerDestination.INSTANCE,
            { SdkNavHostVideoCaptureEntry(it) },
        )


        navGraphBuilder.addComposableRoute(
            SelfieVideoQualityCheckerDestination.INSTANCE,
            { SdkNavHostVideoEntry(it) },
        )

        // The proof of address destinations from here down to the back quality checker are
        // registered in the same form, each with its own numbered content function.
        navGraphBuilder.addComposableRoute(
            ProofOfAddressStepGuidance.INSTANCE,
            { NavHostLambda31(it) },
        )

        navGraphBuilder.addComposableRoute(
            ProofOfAddressDocumentSelector.INSTANCE,
            { NavHostLambda32(it) },
        )

        navGraphBuilder.addComposableRoute(
            ProofOfAddressCaptureGuidanceDestination.INSTANCE,
            { NavHostLambda33(it) },
        )

        navGraphBuilder.addComposableRoute(
            ProofOfAddressLicenceFrontGuidanceDestination.INSTANCE,
            { NavHostLambda34(it) },
        )

        navGraphBuilder.addComposableRoute(
            ProofOfAddressLicenceBackGuidanceDestination.INSTANCE,
            { NavHostLambda7(it) },
        )

        navGraphBuilder.addComposableRoute(
            ProofOfAddressCountryDestination.INSTANCE,
            { NavHostLambda8(it) },
        )

        navGraphBuilder.addComposableRoute(
            ProofOfAddressPermissionCamera.INSTANCE,
            { NavHostLambda9(it) },
        )

        navGraphBuilder.addComposableRoute(
            ProofOfAddressPermissionDisk.INSTANCE,
            { NavHostLambda10(it) },
        )

        navGraphBuilder.addComposableRoute(
            ProofOfAddressScannerFront.INSTANCE,
            { NavHostLambda11(it) },
        )

        navGraphBuilder.addComposableRoute(
            ProofOfAddressQualityCheckerFrontDestination.INSTANCE,
            { NavHostLambda12(it) },
        )

        navGraphBuilder.addComposableRoute(
            ProofOfAddressScannerBackDestination.INSTANCE,
            { NavHostLambda13(it) },
        )

        navGraphBuilder.addComposableRoute(
            ProofOfAddressQualityCheckerBackDestination.INSTANCE,
            { NavHostLambda14(it) },
        )

        // MainImageRoute is an object referenced without INSTANCE; the entries it produces carry
        // the previewType JSON that MainImageRoute.navigate writes in place of {nav_data}.
        navGraphBuilder.addComposableRoute(
            MainImageRoute,
            { NavHostLambda15(it) },
        )

        navGraphBuilder.addComposableRoute(
            SmartFormStepGuidance.INSTANCE,
            { NavHostLambda16(it) },
        )

        navGraphBuilder.addComposableRoute(
            SmartFormStep.INSTANCE,
            { NavHostLambda17(it) },
        )

        // A static router's card selection and the loading screen while the session switches workflow.
        navGraphBuilder.addComposableRoute(RouterNavigator, SmartFormRouterLambda.INSTANCE)
        // The router loading route and the router before it both pass shared instances instead of
        // wrapping lambdas.
        navGraphBuilder.addComposableRoute(RouterLoadingRoute.INSTANCE, SmartFormScreenLambda.INSTANCE)

        navGraphBuilder.addComposableRoute(
            OtpMainStepDestination.INSTANCE,
            { OtpScreenLambda(it) },
        )

        navGraphBuilder.addComposableRoute(
            OtpStepDestination,
            { CustomerInfoScreenLambda(it) },
        )

        navGraphBuilder.addComposableRoute(
            CustomerInfoStepDestination.INSTANCE,
            { CompleteScreenLambda(it) },
        )


        navGraphBuilder.addComposableRoute(
            VerificationComplete.INSTANCE,
            { VerificationCompleteScreenLambda(it) },
        )

        // Although the name says dialog, this destination uses addComposableRoute, unlike the
        // three addDialogRoute registrations.
        navGraphBuilder.addComposableRoute(
            CommonCancelVerificationDialog.INSTANCE,
            { NavHostLambda18(it) },
        )

        // The two remaining addDialogRoute registrations come next, for the no-connection and
        // unsupported-country destinations.
        navGraphBuilder.addDialogRoute(
            NoInternetConnectionDialog.INSTANCE,
            { NavHostLambda19(it) },
        )

        navGraphBuilder.addDialogRoute(
            UnsupportedCountryDialog.INSTANCE,
            { NavHostLambda20(it) },
        )

        // The last registration; DocumentNavigation, like MainImageRoute, is referenced as an
        // object without INSTANCE.
        navGraphBuilder.addComposableRoute(
            DocumentNavigation,
            { DocumentCheckLoadingContent(it) },
        )
    }
}

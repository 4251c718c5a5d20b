/*
 * Central registry that holds each SDK dependency as a Kotlin Lazy whose initializer is a provider
 * or factory object, so nothing is built until its value is first read. Providers read back into
 * this object; for example, SmartFormUseCasesProvider reads customerInfoFlowUseCase.value, so
 * reading one entry can initialize others in a chain. Only applicationScope is created eagerly,
 * when the object itself is first touched. The get functions are thin accessors, and each one
 * forces a single chosen lazy.
 */
package com.gallerex.sdk.di

import com.gallerex.sdk.domain.usecase.addresscapture.AddressCaptureDocumentUseCase
import com.gallerex.sdk.domain.usecase.customerinfo.CustomerInfoLoadUseCase
import com.gallerex.sdk.domain.usecase.groupedusecases.DocumentUseCases
import com.gallerex.sdk.domain.usecase.groupedusecases.GlobalUseCases
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object DependencyContainer {

    /**
     * Plain lazy() uses synchronized mode: the initializer runs once even under concurrent access,
     * and if it throws, the next read of value runs it again.
     */
    val baseGroupedUseCases      = lazy(GroupedUseCasesFactory.instance)
    val containerDependency     = lazy(ContainerDependencyProvider.instance)
    val brandingAsset            = lazy(BrandingAsset.instance)
    val groupedUseCases           = lazy(SessionUseCasesFactory.instance)
    val userConsentUseCases       = lazy(UserConsentUseCasesProvider)
    val documentGroupUseCase     = lazy(DocumentGroupUseCaseFactory)
    val addressCaptureUseCaseGroup      = lazy(AddressCaptureUseCasesFactory)
    val documentUseCases           = lazy(DocumentUseCasesFactory)
    val secondaryDocumentUseCases    = lazy(DocumentUseCasesFactory2.instance)
    val addressAndDocumentUseCases = lazy(AddressAndDocumentUseCasesFactory.instance)
    val selfieUseCases   = lazy(SelfieUseCasesFactory.instance)
    val videoUseCases    = lazy(VideoUseCasesFactory.instance)
    val eidUseCases        = lazy(EidUseCasesFactory)
    val smartFormUseCases      = lazy(SmartFormUseCasesProvider)
    val otpUseCases         = lazy(OtpUseCasesFactory.instance)

    val workflowUseCase    = lazy(WorkflowUseCaseFactory)
    /**
     * Holds the SubmitSmartFormUseCase from WorkflowUseCaseProvider; workflowUseCase above comes
     * from a different factory.
     */
    val submitSmartFormUseCase     = lazy(WorkflowUseCaseProvider)

    val themeProvider     = lazy(ThemeProviderFactory.instance)
    val routerUseCase         = lazy(RouterUseCaseProvider)
    val smartFormUtil    = lazy(SmartFormUtilFactory.instance)
    val customerInfoExtraUseCase = lazy(CustomerInfoExtraUseCaseFactory.instance)
    val customerInfoFlowUseCase       = lazy(CustomerInfoUseCaseProvider)
    val addressCaptureUseCase = lazy(AddressCaptureUseCaseFactory)
    val addressCaptureUseCases = lazy(AddressCaptureDocumentUseCaseFactory)


    val documentUseCase     = lazy(DocumentUseCaseFactory)
    val customerInfoViewModel  = lazy(CustomerInfoViewModelFactory)
    val customerInfoUseCases = lazy(CustomerInfoUseCaseFactory2.instance)
    val customerInfoUseCase    = lazy(CustomerInfoUseCaseFactory)


    /**
     * Application-wide coroutine scope: a SupervisorJob scope on the IO dispatcher,
     * not tied to any ViewModel or composable lifecycle.
     */
    val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val nfcUseCases         = lazy (NfcUseCaseFactory.instance)

    /**
     * Returns groupedUseCases, built by SessionUseCasesFactory, not baseGroupedUseCases.
     */
    fun getGroupedUseCases(): GlobalUseCases {
        return groupedUseCases.value
    }

    fun getDocumentUseCases(): DocumentUseCases {
        return documentUseCases.value
    }

    /**
     * Reads addressCaptureUseCases from AddressCaptureDocumentUseCaseFactory, not
     * addressCaptureUseCase.
     */
    fun getAddressCaptureUseCases(): AddressCaptureDocumentUseCase {
        return addressCaptureUseCases.value
    }

    /**
     * Reads customerInfoUseCases from CustomerInfoUseCaseFactory2, not customerInfoUseCase
     * declared below it.
     */
    fun getCustomerInfoUseCases(): CustomerInfoLoadUseCase {
        return customerInfoUseCases.value
    }



}

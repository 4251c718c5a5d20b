/*
 * Acts as a static registry of use-case groups: each group sits in a kotlin Lazy, so its
 * initializer runs once, on the first getValue(), and later reads share that instance. Most public
 * fields are aliases holding the very same Lazy object, so every name for a group yields one
 * instance. The static getters are thin unwrappers over these Lazies, and resolveSessionTask
 * passes the workflow group on into further code. Class loading only calls the factory getters and
 * wraps what they return; no use case is built until requested.
 */
package com.gallerex.sdk.di;

import com.gallerex.sdk.domain.usecase.customerinfo.CustomerInfoUseCase;
import com.gallerex.sdk.domain.usecase.customerinfo.SaveCustomerInfoUseCase;
import com.gallerex.sdk.domain.usecase.document.CountryDocumentsUseCase;
import com.gallerex.sdk.domain.usecase.addresscapture.FetchAddressUseCase;
import com.gallerex.sdk.domain.usecase.groupedusecases.AddressCaptureStageUseCases;
import com.gallerex.sdk.domain.usecase.groupedusecases.DocumentStageUseCases;
import com.gallerex.sdk.domain.usecase.groupedusecases.DocumentUseCaseGroup;
import com.gallerex.sdk.domain.usecase.groupedusecases.EidUseCases;
import com.gallerex.sdk.domain.usecase.groupedusecases.GlobalUseCases;
import com.gallerex.sdk.domain.usecase.groupedusecases.NfcUseCases;
import com.gallerex.sdk.domain.usecase.groupedusecases.OtpUseCases;
import com.gallerex.sdk.domain.usecase.groupedusecases.ProofOfAddressStageUseCases;
import com.gallerex.sdk.domain.usecase.groupedusecases.SdkInitUseCases;
import com.gallerex.sdk.domain.usecase.groupedusecases.SelfiePhotoStageUseCases;
import com.gallerex.sdk.domain.usecase.groupedusecases.SelfieVideoStageUseCases;
import com.gallerex.sdk.domain.usecase.groupedusecases.SmartFormUseCases;
import com.gallerex.sdk.domain.usecase.groupedusecases.UserConsentUseCases;
import com.gallerex.sdk.common.OperationResult;
import com.gallerex.sdk.data.remote.model.request.DocumentRequest;
import com.gallerex.sdk.domain.usecase.workflow.ResolveSessionTaskKt;
import com.gallerex.sdk.domain.usecase.workflow.WorkflowDependencies;
import kotlinx.coroutines.flow.Flow;

import kotlin.Lazy;
import kotlin.LazyKt;
import com.gallerex.sdk.domain.usecase.customerinfo.CustomerInfoFormBuilder;
import com.gallerex.sdk.presentation.customerinfo.CustomerInfoStringResolver;

public abstract class UseCaseProvider {
    /**
     * Every Lazy here uses kotlin's synchronized default, so concurrent first reads still build a
     * group only once.
     */
    public static final Lazy<SdkInitUseCases> lazyCommonUseCasesProvider = LazyKt.lazy(CommonUseCasesProvider.INSTANCE);
    /**
     * Backs all four GlobalUseCases getters and the six alias fields below, so each of them
     * returns one instance.
     */
    public static final Lazy<GlobalUseCases> lazyAllUseCases = LazyKt.lazy(AllUseCasesFactoryKt.getAllUseCasesFactory());
    public static final Lazy<UserConsentUseCases> lazyUserConsentUseCases = LazyKt.lazy(UserConsentUseCasesProvider.INSTANCE);
    public static final Lazy<DocumentUseCaseGroup> lazyDocumentUseCases = LazyKt.lazy(DocumentUseCasesFactoryKt.getDocumentUseCasesFactory());
    public static final Lazy<AddressCaptureStageUseCases> lazyAddressCaptureUseCases = LazyKt.lazy(AddressCaptureUseCasesFactoryKt.getAddressCaptureUseCasesFactory());
    public static final Lazy<DocumentStageUseCases> lazyCommonUseCases = LazyKt.lazy(CommonUseCasesFactoryKt.getCommonUseCasesFactory());
    public static final Lazy<NfcUseCases> lazyDocumentStatusUseCases = LazyKt.lazy(DocumentStatusUseCasesFactoryKt.getDocumentStatusUseCasesFactory());
    /**
     * Separate from lazyAddressCaptureUseCases: it uses AddressCaptureUseCasesProvider and is
     * typed ProofOfAddressStageUseCases, and it caches its own value.
     */
    public static final Lazy<ProofOfAddressStageUseCases> lazyAddressCaptureUseCasesProvider = LazyKt.lazy(AddressCaptureUseCasesProvider.INSTANCE);
    public static final Lazy<SelfiePhotoStageUseCases> lazySelfieUseCases = LazyKt.lazy(SelfieUseCasesProvider.INSTANCE);
    public static final Lazy<SelfieVideoStageUseCases> lazyVideoUseCases = LazyKt.lazy(VideoUseCasesProvider.INSTANCE);
    public static final Lazy<EidUseCases> lazyEidUseCases = LazyKt.lazy(EidUseCasesFactoryKt.getEidUseCasesFactory());
    public static final Lazy<SmartFormUseCases> lazySmartFormUseCases = LazyKt.lazy(SmartFormUseCasesProvider.INSTANCE);
    public static final Lazy<OtpUseCases> lazyOtpUseCases = LazyKt.lazy(OtpUseCasesProvider.INSTANCE);
    public static final Lazy<WorkflowDependencies> lazyWorkflowUseCase = LazyKt.lazy(WorkflowUseCaseFactoryKt.getWorkflowUseCaseFactory());
    /**
     * Raw Lazy fields carry no element type; the typed aliases further down convert them
     * unchecked.
     */
    public static final Lazy lazyCustomerInfoOperations = LazyKt.lazy(CustomerInfoOperationsFactoryKt.getCustomerInfoOperationsFactory());
    public static final Lazy lazyExtraUseCases = LazyKt.lazy(ExtraUseCasesFactory.INSTANCE);
    public static final Lazy lazyAddressStubUseCase = LazyKt.lazy(AddressStubUseCaseFactoryKt.getAddressStubUseCaseFactory());
    public static final Lazy<FetchAddressUseCase> lazyAddressCaptureUseCase = LazyKt.lazy(CaptureRemoteUseCaseFactoryKt.getCaptureRemoteUseCaseFactory());
    public static final Lazy lazySharedUseCases = LazyKt.lazy(SharedUseCasesFactory.INSTANCE);
    /**
     * Two distinct Lazy objects over the same factory, so each caches its own value and the
     * factory's initializer runs once per field.
     */
    public static final Lazy lazyCustomerInfoPresenter = LazyKt.lazy(CustomerInfoPresenterFactoryKt.getCustomerInfoPresenterFactory());
    public static final Lazy lazyCustomerInfoUseCase = LazyKt.lazy(CustomerInfoPresenterFactoryKt.getCustomerInfoPresenterFactory());

    public static final Lazy lazyCustomerInfoUseCases = LazyKt.lazy(CustomerInfoUseCasesFactoryKt.getCustomerInfoUseCasesFactory());

    /**
     * Returns the same GlobalUseCases instance as getAllUseCases, getConfigUseCases and
     * getGlobalUseCases; whichever runs first builds it.
     */
    public static GlobalUseCases getCommonUseCases() {
        return lazyAllUseCases.getValue();
    }

    public static GlobalUseCases getAllUseCases() {
        return lazyAllUseCases.getValue();
    }

    public static GlobalUseCases getConfigUseCases() {
        return lazyAllUseCases.getValue();
    }

    public static GlobalUseCases getGlobalUseCases() {
        return lazyAllUseCases.getValue();
    }

    /** Names the view models use for the same groups. */
    public static final Lazy<GlobalUseCases> globalUseCases = lazyAllUseCases, lazyGlobalUseCases = lazyAllUseCases, groupedUseCases = lazyAllUseCases, commonUseCases = lazyAllUseCases, useCases = lazyAllUseCases, stageUseCases = lazyAllUseCases;
    /**
     * Built on first request from getCustomerInfoUseCase cast to CustomerInfoStringResolver, so
     * that value must implement both types or this throws ClassCastException.
     */
    public static final Lazy<CustomerInfoFormBuilder> customerInfoUseCase = LazyKt.lazy(() -> new CustomerInfoFormBuilder((CustomerInfoStringResolver) getCustomerInfoUseCase()));
    public static final Lazy<UserConsentUseCases> useCase = lazyUserConsentUseCases;
    public static final Lazy<EidUseCases> eidUseCases = lazyEidUseCases;
    public static final Lazy<AddressCaptureStageUseCases> addressCaptureUseCases = lazyAddressCaptureUseCases;
    public static final Lazy<SmartFormUseCases> smartFormUseCases = lazySmartFormUseCases, provideSmartFormUseCases = lazySmartFormUseCases;
    /**
     * Assigning a raw Lazy to a typed field is unchecked; a value that isn't a
     * CountryDocumentsUseCase fails only where a caller uses it as one.
     */
    public static final Lazy<CountryDocumentsUseCase> contextualDocumentOptionsUseCase = lazySharedUseCases;
    public static final Lazy<NfcUseCases> nfcUseCases = lazyDocumentStatusUseCases;

    /**
     * Builds the workflow dependencies on the first call and hands them, with sessionId and
     * request unchanged, to ResolveSessionTaskKt.resolveSessionTask, returning its Flow as is.
     */
    public static Flow<OperationResult<?>> resolveSessionTask(String sessionId, DocumentRequest request) {
        return ResolveSessionTaskKt.resolveSessionTask(lazyWorkflowUseCase.getValue(), sessionId, request);
    }

    /**
     * Unwraps lazyDocumentStatusUseCases, so this returns the same instance the nfcUseCases field
     * yields.
     */
    public static NfcUseCases getCombinedNFCUseCase() {
        return lazyDocumentStatusUseCases.getValue();
    }
    public static final Lazy<DocumentUseCaseGroup> documentUseCases = lazyDocumentUseCases, documentUseCaseGroup = lazyDocumentUseCases;
    /**
     * Java initializes declarators left to right, so the later names can read
     * lazySaveCustomerInfoUseCase; all three share lazyExtraUseCases.
     */
    public static final Lazy<SaveCustomerInfoUseCase> lazySaveCustomerInfoUseCase = lazyExtraUseCases, saveCustomerInfoUseCase = lazySaveCustomerInfoUseCase, submitCustomerInfoUseCase = lazySaveCustomerInfoUseCase;
    /**
     * getUseCase here is a field, not a method; all three names resolve to lazyVideoUseCases.
     */
    public static final Lazy<SelfieVideoStageUseCases> lazySelfieVideoStageUseCases = lazyVideoUseCases, selfieVideoStageUseCases = lazyVideoUseCases, getUseCase = lazyVideoUseCases;
    public static final Lazy<SelfiePhotoStageUseCases> selfieUseCases = lazySelfieUseCases, selfiePhotoStageUseCases = lazySelfieUseCases, livePhotoUseCases = lazySelfieUseCases;
    public static final Lazy<ProofOfAddressStageUseCases> proofOfAddressStageUseCases = lazyAddressCaptureUseCasesProvider, proofOfAddressUseCases = lazyAddressCaptureUseCasesProvider;
    public static final Lazy<DocumentStageUseCases> documentStageUseCases = lazyCommonUseCases, lazyCaptureUseCases = lazyCommonUseCases, documentCaptureUseCases = lazyCommonUseCases;

    /**
     * Both this and getCaptureUseCases unwrap lazyCommonUseCases, so they return one
     * DocumentStageUseCases instance.
     */
    public static DocumentStageUseCases getDocumentStageUseCases() {
        return lazyCommonUseCases.getValue();
    }

    public static DocumentStageUseCases getCaptureUseCases() {
        return lazyCommonUseCases.getValue();
    }
    public static final Lazy<OtpUseCases> otpUseCases = lazyOtpUseCases;
    /**
     * Unchecked like the other raw-to-typed aliases: the customer-info groups must implement these
     * interfaces for callers' reads to succeed.
     */
    public static final Lazy<com.gallerex.sdk.domain.usecase.customerinfo.GetTaxFieldConfigUseCase> getTaxFieldConfigUseCase = lazyCustomerInfoUseCases;
    public static final Lazy<com.gallerex.sdk.domain.usecase.customerinfo.CustomerInfoRequestMapper> buildCustomerRequestUseCase = lazyCustomerInfoOperations;

    /**
     * The first call runs the capture-remote factory's initializer; later calls return that cached
     * FetchAddressUseCase.
     */
    public static FetchAddressUseCase getAddressCaptureUseCase() {
        return lazyAddressCaptureUseCase.getValue();
    }

    /**
     * customerInfoUseCase above builds its CustomerInfoFormBuilder from this value, so changing
     * its type affects that builder too.
     */
    public static CustomerInfoUseCase getCustomerInfoUseCase() {
        return (CustomerInfoUseCase) lazyCustomerInfoUseCase.getValue();
    }
}

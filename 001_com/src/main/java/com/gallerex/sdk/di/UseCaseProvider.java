package com.gallerex.sdk.di;

import com.gallerex.sdk.domain.usecase.addresscapture.AddressCaptureUseCase;
import com.gallerex.sdk.domain.usecase.customerinfo.CustomerInfoUseCase;
import com.gallerex.sdk.domain.usecase.groupedusecases.AllUseCases;
import com.gallerex.sdk.domain.usecase.groupedusecases.CommonUseCases;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Static holder of lazily built use-case groups. Each value is created on first read and then kept
 * for the life of the process.
 */
public abstract class UseCaseProvider {
    /**
     * Several fields here share a type name stem but use different factories; keep each lazy
     * paired with the factory it was built for.
     */
    public static final Lazy lazyCommonUseCasesProvider = LazyKt.lazy(CommonUseCasesProvider.INSTANCE);
    public static final Lazy lazyAllUseCases = LazyKt.lazy(AllUseCasesFactory.INSTANCE);
    public static final Lazy lazyUserConsentUseCases = LazyKt.lazy(UserConsentUseCasesProvider.INSTANCE);
    public static final Lazy lazyDocumentUseCases = LazyKt.lazy(DocumentUseCasesFactory.INSTANCE);
    public static final Lazy lazyAddressCaptureUseCases = LazyKt.lazy(AddressCaptureUseCasesFactory.INSTANCE);
    /**
     * getCommonUseCases reads this field, not lazyCommonUseCasesProvider, so changing that other
     * field leaves this getter as it is.
     */
    public static final Lazy lazyCommonUseCases = LazyKt.lazy(CommonUseCasesFactory.INSTANCE);
    public static final Lazy lazyDocumentStatusUseCases = LazyKt.lazy(DocumentStatusUseCasesFactory.INSTANCE);
    public static final Lazy lazyAddressCaptureUseCasesProvider = LazyKt.lazy(AddressCaptureUseCasesProvider.INSTANCE);
    public static final Lazy lazySelfieUseCases = LazyKt.lazy(SelfieUseCasesProvider.INSTANCE);
    public static final Lazy lazyVideoUseCases = LazyKt.lazy(VideoUseCasesProvider.INSTANCE);
    public static final Lazy lazyEidUseCases = LazyKt.lazy(EidUseCasesFactory.INSTANCE);
    public static final Lazy lazySmartFormUseCases = LazyKt.lazy(SmartFormUseCasesProvider.INSTANCE);
    public static final Lazy lazyOtpUseCases = LazyKt.lazy(OtpUseCasesProvider.INSTANCE);
    public static final Lazy lazyWorkflowUseCase = LazyKt.lazy(WorkflowUseCaseFactory.INSTANCE);
    public static final Lazy lazyCustomerInfoOperations = LazyKt.lazy(CustomerInfoOperationsFactory.INSTANCE);
    public static final Lazy lazyExtraUseCases = LazyKt.lazy(ExtraUseCasesFactory.INSTANCE);
    public static final Lazy lazyAddressStubUseCase = LazyKt.lazy(AddressStubUseCaseFactory.INSTANCE);
    /**
     * getAddressCaptureUseCase reads this field; CaptureRemoteUseCaseFactory builds it, not the
     * AddressCapture factories above.
     */
    public static final Lazy lazyAddressCaptureUseCase = LazyKt.lazy(CaptureRemoteUseCaseFactory.INSTANCE);
    public static final Lazy lazySharedUseCases = LazyKt.lazy(SharedUseCasesFactory.INSTANCE);
    public static final Lazy lazyCustomerInfoPresenter = LazyKt.lazy(CustomerInfoPresenterFactory.INSTANCE);
    /**
     * getCustomerInfoUseCase reads this field, not lazyCustomerInfoUseCases below.
     */
    public static final Lazy lazyCustomerInfoUseCase = LazyKt.lazy(CustomerInfoUseCaseFactory.INSTANCE);

    public static final Lazy lazyCustomerInfoUseCases = LazyKt.lazy(CustomerInfoUseCasesFactory.INSTANCE);

    /**
     * Use-case groups with no getter here can only be reached through their public lazy fields.
     */
    public static CommonUseCases getCommonUseCases() {
        // The cast is unchecked; if the factory returns another type, it fails at runtime with
        // ClassCastException on first read.
        return (CommonUseCases) lazyCommonUseCases.getValue();
    }

    /**
     * The first call builds AllUseCases through its factory; later calls return the same object.
     */
    public static AllUseCases getAllUseCases() {
        return (AllUseCases) lazyAllUseCases.getValue();
    }

    /**
     * Builds the capture use case on first call and then reuses it; all callers share one
     * instance.
     */
    public static AddressCaptureUseCase getAddressCaptureUseCase() {
        return (AddressCaptureUseCase) lazyAddressCaptureUseCase.getValue();
    }

    /**
     * Unchecked cast of the lazy value; the factory must produce a CustomerInfoUseCase.
     */
    public static CustomerInfoUseCase getCustomerInfoUseCase() {
        return (CustomerInfoUseCase) lazyCustomerInfoUseCase.getValue();
    }
}

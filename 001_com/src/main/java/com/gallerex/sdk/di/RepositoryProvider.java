package com.gallerex.sdk.di;

import com.gallerex.sdk.domain.repository.SdkResultRepository;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Static holder of lazily created repositories and helpers. Each is built on first read and then
 * shared for the life of the process.
 */
public abstract class RepositoryProvider {
    public static final Lazy lazyRemoteServiceRepository = LazyKt.lazy(RemoteServiceRepositoryProvider.INSTANCE);

    /**
     * Reads lazySdkResultRepository, declared just below. Java runs static fields in order, and
     * all of them are set before any static method can run, so the order is safe.
     */
    public static SdkResultRepository getStateRepository() {
        // The value comes from MobileQuestionAdder.INSTANCE and is cast to SdkResultRepository;
        // that factory must produce this type, or the cast fails at runtime.
        return (SdkResultRepository) lazySdkResultRepository.getValue();
    }

    public static final Lazy lazySdkResultRepository = LazyKt.lazy(MobileQuestionAdder.INSTANCE);
    public static final Lazy lazyTelephoneQuestionAdder = LazyKt.lazy(TelephoneQuestionAdder.INSTANCE);
    public static final Lazy lazyRemoteSessionRepository = LazyKt.lazy(RemoteSessionRepositoryProvider.INSTANCE);
    public static final Lazy lazyLocalRepository = LazyKt.lazy(LocalRepositoryProvider.INSTANCE);
    /**
     * This one is built from AadhaarOTPResponseModel.state, not an INSTANCE field, so its
     * initializer is a static member of that model class.
     */
    public static final Lazy lazyAadhaarOtpResponseModel = LazyKt.lazy(AadhaarOTPResponseModel.state);
    public static final Lazy lazyRemoteCustomerRepository = LazyKt.lazy(RemoteCustomerRepositoryProvider.INSTANCE);
    public static final Lazy lazyInfoSpacer = LazyKt.lazy(InfoSpacer.INSTANCE);
    public static final Lazy lazyAadhaarOtpResponseModelSerializer = LazyKt.lazy(AadhaarOTPResponseModelSerializer.INSTANCE);
    public static final Lazy lazySensitiveQuestionUtils = LazyKt.lazy(SensitiveQuestionUtils.INSTANCE);
    public static final Lazy lazyJoinDateQuestionAdder = LazyKt.lazy(JoinDateQuestionAdder.INSTANCE);
    public static final Lazy lazyExternalIdQuestionAdder = LazyKt.lazy(ExternalIdQuestionAdder.INSTANCE);
    public static final Lazy lazyCustomerInfoFieldBuilder = LazyKt.lazy(CustomerInfoFieldBuilder.INSTANCE);
    public static final Lazy lazyButtonModifiers = LazyKt.lazy(ButtonModifiers.INSTANCE);
    public static final Lazy lazySmartFormSession = LazyKt.lazy(SmartFormSessionProvider.INSTANCE);
    public static final Lazy lazyEmailQuestionAdder = LazyKt.lazy(EmailQuestionAdder.INSTANCE);
    public static final Lazy lazySameKeyExcluder = LazyKt.lazy(SameKeyExcluder.INSTANCE);
    public static final Lazy lazyRemoteRepository = LazyKt.lazy(RemoteRepositoryProvider.INSTANCE);
    /**
     * Uses SafeDrawingInsetsLambda.instance, lower-case, unlike the INSTANCE fields above; the
     * field name must match that class.
     */
    public static final Lazy lazySafeDrawingInsets = LazyKt.lazy(SafeDrawingInsetsLambda.instance);
}

/*
 * Serves as a static registry of the SDK's repositories, each wrapped in a kotlin Lazy so it is
 * built on the first getValue() and reused afterwards. Several fields are aliases that hold the
 * very same Lazy object, so every name for a repository yields one instance. Three fields
 * (otpAttemptRepository, settingsRepository, smartFormSession) call getValue() during class
 * initialization, so loading this class builds the local repository, the SDK settings repository
 * and the smart-form session builder at once. Java runs static initializers in textual order, so
 * each eager field must stay below the Lazy it reads.
 */
package com.gallerex.sdk.di;

import com.gallerex.sdk.data.local.repository.DocumentCountRepository;
import com.gallerex.sdk.domain.repository.SdkResultRepository;
import com.gallerex.sdk.domain.repository.SdkSettingsRepository;
import com.gallerex.sdk.domain.repository.WorkflowRepository;
import com.gallerex.sdk.presentation.smartform.session.SessionStateBuilder;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class RepositoryProvider {
    /**
     * Built by RemoteServiceRepositoryProvider.INSTANCE on first access; lazyInitRepository
     * further down is this same Lazy object.
     */
    public static final Lazy lazyRemoteServiceRepository = LazyKt.lazy(RemoteServiceRepositoryProvider.INSTANCE);

    /**
     * Unchecked cast of the shared Lazy value; the first call builds the repository, and a value
     * of another type would throw ClassCastException here.
     */
    public static SdkResultRepository getStateRepository() {
        // The value is RepositoryModule's DocumentSessionRepository.
        return (SdkResultRepository) lazySdkResultRepository.getValue();
    }

    public static final Lazy lazySdkResultRepository = LazyKt.lazy(RepositoryModule.INSTANCE::getSdkResultRepository);
    public static final Lazy lazyApiSettingsRepository = LazyKt.lazy(RepositoryModule.INSTANCE::getApiSettingsRepository);
    public static final Lazy lazyRemoteSessionRepository = LazyKt.lazy(RemoteSessionRepositoryProvider.INSTANCE);
    public static final Lazy lazyLocalRepository = LazyKt.lazy(LocalRepositoryProvider.INSTANCE);
    /**
     * An alias, not a copy: lazySessionRepository and lazyDocumentCountSource share
     * lazyLocalRepository's single cached instance.
     */
    public static final Lazy lazySessionRepository = lazyLocalRepository;
    /**
     * Forces the local repository to be built while the class loads; it works only because
     * lazyLocalRepository is assigned on the line above.
     */
    public static final DocumentCountRepository otpAttemptRepository = (DocumentCountRepository) lazyLocalRepository.getValue();
    /**
     * The settings repository below is this same instance.
     */
    public static final Lazy lazyOtpRepository = LazyKt.lazy(() -> new com.gallerex.sdk.data.remote.repository.OtpRepositoryImpl(com.gallerex.sdk.di.DataModule.INSTANCE.getResultSource()));
    public static final Lazy lazyRemoteCustomerRepository = LazyKt.lazy(RemoteCustomerRepositoryProvider.INSTANCE);
    public static final Lazy eidConfigRepository = LazyKt.lazy(RepositoryModule.INSTANCE::getSdkSettingsRepository);
    /**
     * Both names wrap one Lazy, so eidConfigRepository and getSettingsRepository return the same
     * SdkSettingsRepository instance.
     */
    public static final Lazy lazySdkSettingsRepository = eidConfigRepository;
    /**
     * Calls getSettingsRepository during static init; placed above lazySdkSettingsRepository, that
     * method would read a still-null field and throw NullPointerException.
     */
    public static final SdkSettingsRepository settingsRepository = getSettingsRepository();
    /**
     * Each lambda in this run builds its repository from a DataModule source once, on first
     * getValue(), and then caches it.
     */
    public static final Lazy lazyEidRepository = LazyKt.lazy(() -> new com.gallerex.sdk.data.remote.repository.EidRepository(com.gallerex.sdk.di.DataModule.INSTANCE.getCustomerSource()));
    public static final Lazy lazyAddressRepository = LazyKt.lazy(() -> new com.gallerex.sdk.data.remote.repository.AddressRepositoryImpl(com.gallerex.sdk.di.DataModule.INSTANCE.getAddressSource()));
    public static final Lazy lazySelfiePhotoRepository = LazyKt.lazy(() -> new com.gallerex.sdk.data.remote.repository.SelfiePhotoRepositoryImpl(com.gallerex.sdk.di.DataModule.INSTANCE.getUploadSource()));
    public static final Lazy lazySmartFormRepository = LazyKt.lazy(() -> new com.gallerex.sdk.data.remote.repository.SmartFormRepositoryImpl(com.gallerex.sdk.di.DataModule.INSTANCE.getSelfieSource()));
    public static final Lazy lazyInitRepository = lazyRemoteServiceRepository;
    public static final Lazy<SessionStateBuilder> lazySmartFormSession = LazyKt.lazy(SmartFormSessionProvider.INSTANCE);
    public static final Lazy lazyUserConsentRepository = lazyRemoteCustomerRepository;
    public static final Lazy lazyDocumentCountSource = lazyLocalRepository;
    public static final Lazy lazyRemoteRepository = LazyKt.lazy(RemoteRepositoryProvider.INSTANCE);
    public static final Lazy<SessionStateBuilder> smartFormSessionRepository = lazySmartFormSession;
    /**
     * Eagerly builds the session builder at class load; it must follow lazySmartFormSession, and
     * it is the same object smartFormSessionRepository yields.
     */
    public static final SessionStateBuilder smartFormSession = lazySmartFormSession.getValue();
    public static final Lazy lazyContextualizationRepository = LazyKt.lazy(RepositoryModule.INSTANCE::getContextualizationRepository);
    public static final Lazy<WorkflowRepository> lazyWorkflowRepository = LazyKt.lazy(RepositoryModule.INSTANCE::getWorkflowRepository);
    public static final Lazy lazySelfieVideoRepository = LazyKt.lazy(() -> new com.gallerex.sdk.data.remote.repository.SelfieVideoRepositoryImpl(com.gallerex.sdk.di.DataModule.INSTANCE.getVerificationSource()));
    public static final Lazy lazyCustomerInfoRepository = LazyKt.lazy(() -> new com.gallerex.sdk.data.remote.repository.CustomerInfoRepositoryImpl(com.gallerex.sdk.di.DataModule.INSTANCE.getConsentSource()));
    public static final Lazy lazyDocumentsRepository = LazyKt.lazy(() -> new com.gallerex.sdk.data.remote.repository.RemoteDocumentsRepository(com.gallerex.sdk.di.DataModule.INSTANCE.getEidSource()));
    public static final Lazy lazySupportedDocumentsSettingsRepository = LazyKt.lazy(RepositoryModule.INSTANCE::getSupportedDocumentsRepository);

    /**
     * Unchecked cast of the shared settings Lazy; the settingsRepository field invokes this during
     * class initialization, which triggers RepositoryModule.getSdkSettingsRepository.
     */
    public static SdkSettingsRepository getSettingsRepository() {
        return (SdkSettingsRepository) lazySdkSettingsRepository.getValue();
    }
}

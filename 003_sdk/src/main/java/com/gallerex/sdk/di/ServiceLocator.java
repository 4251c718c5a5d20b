/*
 * Keeps the SDK's shared dependencies in static fields so callers can fetch them without wiring
 * constructors. Most fields are kotlin Lazy holders. Those built here with LazyKt.lazy run their
 * factory on the first getValue call and cache the result; the rest reuse holders exposed by
 * RepositoryProvider. Two typed getters unwrap and cast holders, and the last four fields are
 * built eagerly when the class initialises.
 */
package com.gallerex.sdk.di;

import com.gallerex.sdk.domain.repository.SdkResultRepository;
import com.gallerex.sdk.presentation.smartform.governmentid.ResultCache;
import com.gallerex.sdk.domain.repository.WorkflowRepository;
import com.gallerex.sdk.domain.usecase.router.RouterUseCase;

import com.gallerex.sdk.presentation.smartform.router.ChildTheme;
import com.gallerex.sdk.presentation.smartform.util.ConditionEvaluator;
import com.gallerex.sdk.presentation.smartform.util.EvaluatorHolder;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonObject;
import kotlin.LazyKt;

public abstract class ServiceLocator {
    /**
     * Reuses RepositoryProvider's holder instead of wrapping it again, so this field and
     * RepositoryProvider resolve to one shared value.
     */
    public static final Lazy configService = RepositoryProvider.lazyUserConsentRepository;
    /**
     * The method reference is only the factory, so RepositoryModule is asked for the repository on
     * the first getValue and not before.
     */
    public static final Lazy repository = LazyKt.lazy(RepositoryModule.INSTANCE::getSdkResultRepository);
    public static final Lazy governmentIdCoordinator = LazyKt.lazy(ResultCache::new);
    public static final Lazy session = RepositoryProvider.lazySdkSettingsRepository;
    public static final Lazy network = LazyKt.lazy(RepositoryModule.INSTANCE::getWorkflowRepository);
    public static final Lazy storage = RepositoryProvider.lazySmartFormRepository;
    /**
     * The provider object itself serves as the initializer function.
     */
    public static final Lazy analytics = LazyKt.lazy(LocalRepositoryProvider.INSTANCE);
    /**
     * A system clock in UTC, built once on demand.
     */
    public static final Lazy clock = LazyKt.lazy(java.time.Clock::systemUTC);
    public static final Lazy settings = RepositoryProvider.lazyApiSettingsRepository;
    public static final Lazy logger = LazyKt.lazy(RepositoryModule.INSTANCE::getSupportedDocumentsRepository);
    public static final Lazy apiClient = LazyKt.lazy(DataModule.INSTANCE::getSessionClient);
    public static final Lazy camera = RepositoryProvider.lazyDocumentsRepository;
    public static final Lazy imageProcessor = LazyKt.lazy(() -> com.gallerex.sdk.data.util.BitmapUtils.INSTANCE);
    public static final Lazy scanner = LazyKt.lazy(RemoteRepositoryProvider.INSTANCE);
    public static final Lazy faceDetector = LazyKt.lazy(com.gallerex.sdk.domain.analyzer.recognizer.FaceDetectorFactory.INSTANCE);
    public static final Lazy document = LazyKt.lazy(DataModule.INSTANCE::getDocumentSource);
    public static final Lazy memory = LazyKt.lazy(SmartFormSessionProvider.INSTANCE);
    /**
     * Builds one EventFactory around a fresh AnalyticsDefaults on first use.
     */
    public static final Lazy event = LazyKt.lazy(() -> new com.gallerex.sdk.analytics.factory.EventFactory(new com.gallerex.sdk.analytics.core.AnalyticsDefaults()));
    public static final Lazy cache = LazyKt.lazy(com.gallerex.sdk.data.local.repository.BitmapCache::new);
    public static final Lazy dispatcher = LazyKt.lazy(RepositoryModule.INSTANCE::getContextualizationRepository);
    public static final Lazy preferences = LazyKt.lazy(DataModule.INSTANCE::getLocalStore);

    public static SdkResultRepository getRepository() {
        // The first call runs the RepositoryModule factory, and later calls return the cached
        // value before casting it.
        return (SdkResultRepository) ServiceLocator.repository.getValue();
    }

    public static ResultCache getGovernmentIdCoordinator() {
        return (ResultCache) ServiceLocator.governmentIdCoordinator.getValue();
    }

    /** Names the 003 view models and providers use. */
    public static final Lazy<WorkflowRepository> workflowRepository = LazyKt.lazy(RepositoryModule.INSTANCE::getWorkflowRepository);
    /**
     * This is the same Lazy object as repository, so both names yield one value and initialise it
     * once.
     */
    public static final Lazy sdkResultRepository = repository;
    /**
     * Runs the provider during class initialisation, so touching any static field of this class
     * first builds the router use case.
     */
    public static final RouterUseCase routerUseCase = RouterUseCaseProvider.INSTANCE.invoke();
    public static final FalseProvider isPreviewMode = FalseProvider.INSTANCE;
    public static final EvaluatorHolder evaluatorHolder = new EvaluatorHolder(ConditionEvaluator.INSTANCE);
    public static final Function1<JsonObject, Unit> applyChildTheme = ChildTheme.INSTANCE;
}

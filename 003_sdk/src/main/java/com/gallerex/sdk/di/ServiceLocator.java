package com.gallerex.sdk.di;

import com.gallerex.sdk.domain.repository.SdkResultRepository;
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
    // not joined yet: public static final Lazy configService = LazyKt.lazy(RemoteDataSourceFactory.instance);
    public static final Lazy repository = LazyKt.lazy(RepositoryModule.INSTANCE::getSdkResultRepository);
    // not joined yet: public static final Lazy governmentIdCoordinator = LazyKt.lazy(GovernmentIdCoordinatorFactory.instance);
    // not joined yet: public static final Lazy session = LazyKt.lazy(SessionFactory.instance);
    public static final Lazy network = LazyKt.lazy(RepositoryModule.INSTANCE::getWorkflowRepository);
    // not joined yet: public static final Lazy storage = LazyKt.lazy(SmartFormRepositoryProvider.INSTANCE);
    public static final Lazy analytics = LazyKt.lazy(LocalRepositoryProvider.INSTANCE);
    // not joined yet: public static final Lazy clock = LazyKt.lazy(ClockFactory.instance);
    // not joined yet: public static final Lazy settings = LazyKt.lazy(SettingsRepositoryProvider.INSTANCE);
    // not joined yet: public static final Lazy logger = LazyKt.lazy(LogWriterFactory.instance);
    // not joined yet: public static final Lazy apiClient = LazyKt.lazy(ApiClientFactory.instance);
    // not joined yet: public static final Lazy camera = LazyKt.lazy(CameraFactory.instance);
    // not joined yet: public static final Lazy imageProcessor = LazyKt.lazy(ImageProcessorFactory.instance);
    public static final Lazy scanner = LazyKt.lazy(RemoteRepositoryProvider.INSTANCE);
    public static final Lazy faceDetector = LazyKt.lazy(com.gallerex.sdk.domain.analyzer.recognizer.FaceDetectorFactory.INSTANCE);
    // not joined yet: public static final Lazy document = LazyKt.lazy(DocumentFactory.instance);
    public static final Lazy memory = LazyKt.lazy(SmartFormSessionProvider.INSTANCE);
    // not joined yet: public static final Lazy event = LazyKt.lazy(EventFactory.instance);
    // not joined yet: public static final Lazy cache = LazyKt.lazy(CacheFactory.instance);
    // not joined yet: public static final Lazy dispatcher = LazyKt.lazy(RemoteRepositoryFactory.instance);
    // not joined yet: public static final Lazy preferences = LazyKt.lazy(PreferencesFactory.instance);

    public static SdkResultRepository getRepository() {
        return (SdkResultRepository) ServiceLocator.repository.getValue();
    }

    // not joined yet: getGovernmentIdCoordinator() reads governmentIdCoordinator

    /** Names the 003 view models and providers use. */
    public static final Lazy<WorkflowRepository> workflowRepository = LazyKt.lazy(RepositoryModule.INSTANCE::getWorkflowRepository);
    public static final Lazy sdkResultRepository = repository;
    public static final RouterUseCase routerUseCase = RouterUseCaseProvider.INSTANCE.invoke();
    public static final FalseProvider isPreviewMode = FalseProvider.INSTANCE;
    public static final EvaluatorHolder evaluatorHolder = new EvaluatorHolder(ConditionEvaluator.INSTANCE);
    public static final Function1<JsonObject, Unit> applyChildTheme = ChildTheme.INSTANCE;
}

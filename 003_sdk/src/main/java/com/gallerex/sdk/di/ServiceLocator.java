package com.gallerex.sdk.di;

import com.gallerex.sdk.domain.repository.SdkResultRepository;
import com.gallerex.sdk.presentation.smartform.governmentid.ResultCache;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ServiceLocator {
    public static final Lazy configService = LazyKt.lazy(RemoteDataSourceFactory.instance);
    public static final Lazy repository = LazyKt.lazy(RepositoryFactory.instance);
    public static final Lazy governmentIdCoordinator = LazyKt.lazy(GovernmentIdCoordinatorFactory.instance);
    public static final Lazy session = LazyKt.lazy(SessionFactory.instance);
    public static final Lazy network = LazyKt.lazy(RemoteDataRepositoryProvider.INSTANCE);
    public static final Lazy storage = LazyKt.lazy(SmartFormRepositoryProvider.INSTANCE);
    public static final Lazy analytics = LazyKt.lazy(LocalRepositoryProvider.INSTANCE);
    public static final Lazy clock = LazyKt.lazy(ClockFactory.instance);
    public static final Lazy settings = LazyKt.lazy(SettingsRepositoryProvider.INSTANCE);
    public static final Lazy logger = LazyKt.lazy(LogWriterFactory.instance);
    public static final Lazy apiClient = LazyKt.lazy(ApiClientFactory.instance);
    public static final Lazy camera = LazyKt.lazy(CameraFactory.instance);
    public static final Lazy imageProcessor = LazyKt.lazy(ImageProcessorFactory.instance);
    public static final Lazy scanner = LazyKt.lazy(RemoteRepositoryProvider.INSTANCE);
    public static final Lazy faceDetector = LazyKt.lazy(FaceDetectorFactory.instance);
    public static final Lazy document = LazyKt.lazy(DocumentFactory.instance);
    public static final Lazy memory = LazyKt.lazy(SmartFormSessionProvider.INSTANCE);
    public static final Lazy event = LazyKt.lazy(EventFactory.instance);
    public static final Lazy cache = LazyKt.lazy(CacheFactory.instance);
    public static final Lazy dispatcher = LazyKt.lazy(RemoteRepositoryFactory.instance);
    public static final Lazy preferences = LazyKt.lazy(PreferencesFactory.instance);

    public static SdkResultRepository getRepository() {
        return (SdkResultRepository) ServiceLocator.repository.getValue();
    }

    public static ResultCache getGovernmentIdCoordinator() {
        return (ResultCache) ServiceLocator.governmentIdCoordinator.getValue();
    }
}

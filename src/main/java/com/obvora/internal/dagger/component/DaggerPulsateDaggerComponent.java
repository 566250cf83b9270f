/*
 * Builds and holds the object graph for the SDK's internal managers, turning a set of module
 * instances into one component whose accessors hand out shared objects. A caller gets a Builder,
 * supplies the application-context module (the only module without a default) and calls build.
 * Build fills in fresh defaults for the other six modules and passes all seven to the
 * implementation. The implementation's initialize wires one caching provider per bound type, each
 * receiving the providers it depends on, so nothing beyond those providers exists until an
 * accessor first calls get. From then on each provider yields a single instance for the life of
 * the component, so the database, HTTP client, user use cases and data manager are shared by every
 * manager that takes them.
 */
package com.obvora.internal.dagger.component;

import android.app.Application;

import com.google.gson.Gson;
import com.obvora.internal.Pulsate;
import com.obvora.internal.Pulsate_Factory;
import com.obvora.internal.common.PulsateNetworkConnectionMonitor;
import com.obvora.internal.common.PulsateNetworkConnectionMonitor_Factory;
import com.obvora.internal.dagger.module.PulsateAppContextModule;
import com.obvora.internal.dagger.module.PulsateAppContextModule_ApplicationFactory;
import com.obvora.internal.dagger.module.PulsateBaseNetworkModule;
import com.obvora.internal.dagger.module.PulsateBaseNetworkModule_ProvideBaseClientFactory;
import com.obvora.internal.dagger.module.PulsateBaseNetworkModule_ProvideBaseRetrofitFactory;
import com.obvora.internal.dagger.module.PulsateBaseNetworkModule_ProvideGsonFactory;
import com.obvora.internal.dagger.module.PulsateBaseNetworkModule_ProvidePulsateBaseInterceptorsFactory;
import com.obvora.internal.dagger.module.PulsateBaseNetworkModule_ProvidePulsateRequestInterceptorFactory;
import com.obvora.internal.dagger.module.PulsateDataManagerModule;
import com.obvora.internal.dagger.module.PulsateDataManagerModule_ProvideAppDatabaseFactory;
import com.obvora.internal.dagger.module.PulsateDataManagerModule_ProvidePulsateBeaconDaoFactory;
import com.obvora.internal.dagger.module.PulsateDataManagerModule_ProvidePulsateBeaconLogsDaoFactory;
import com.obvora.internal.dagger.module.PulsateDataManagerModule_ProvidePulsateBeaconRepoFactory;
import com.obvora.internal.dagger.module.PulsateDataManagerModule_ProvidePulsateGeofenceDaoFactory;
import com.obvora.internal.dagger.module.PulsateDataManagerModule_ProvidePulsateGeofenceLogsDaoFactory;
import com.obvora.internal.dagger.module.PulsateDataManagerModule_ProvidePulsateGeofenceRepoFactory;
import com.obvora.internal.dagger.module.PulsateDataManagerModule_ProvidePulsateInboxDaoFactory;
import com.obvora.internal.dagger.module.PulsateDataManagerModule_ProvidePulsateInboxRepoFactory;
import com.obvora.internal.dagger.module.PulsateDataManagerModule_ProvidePulsateJobLogsDaoFactory;
import com.obvora.internal.dagger.module.PulsateDataManagerModule_ProvidePulsateLocationDaoFactory;
import com.obvora.internal.dagger.module.PulsateDataManagerModule_ProvidePulsateLocationRepoFactory;
import com.obvora.internal.dagger.module.PulsateDataManagerModule_ProvidePulsateLogsDaoFactory;
import com.obvora.internal.dagger.module.PulsateDataManagerModule_ProvidePulsateLogsRepoFactory;
import com.obvora.internal.dagger.module.PulsateDataManagerModule_ProvidePulsateSettingsDaoFactory;
import com.obvora.internal.dagger.module.PulsateDataManagerModule_ProvidePulsateSettingsRepoFactory;
import com.obvora.internal.dagger.module.PulsateDataManagerModule_ProvidePulsateUserDaoFactory;
import com.obvora.internal.dagger.module.PulsateDataManagerModule_ProvidePulsateUserRepoFactory;
import com.obvora.internal.dagger.module.PulsateUseCaseModule;
import com.obvora.internal.dagger.module.PulsateUseCaseModule_ProvidePulsateSettingsUseCasesFactory;
import com.obvora.internal.dagger.module.PulsateUseCaseModule_ProvidePulsateUserUseCasesFactory;
import com.obvora.internal.data.PulsateDataManager;
import com.obvora.internal.data.PulsateDataManager_Factory;
import com.obvora.internal.data.network.PulsateRequestInterceptor;
import com.obvora.internal.data.network.PulsateRequestManager;
import com.obvora.internal.data.network.PulsateRequestManager_Factory;
import com.obvora.internal.data.room.PulsateAppDatabase;
import com.obvora.internal.data.room.PulsateRoomManager;
import com.obvora.internal.data.room.PulsateRoomManager_Factory;
import com.obvora.internal.data.room.beacon.PulsateBeaconDao;
import com.obvora.internal.data.room.beacon.PulsateBeaconRepo;
import com.obvora.internal.data.room.geofence.PulsateGeofenceDao;
import com.obvora.internal.data.room.geofence.PulsateGeofenceRepo;
import com.obvora.internal.data.room.inbox.PulsateInboxDao;
import com.obvora.internal.data.room.inbox.PulsateInboxRepo;
import com.obvora.internal.data.room.location.PulsateLocationDao;
import com.obvora.internal.data.room.location.PulsateLocationRepo;
import com.obvora.internal.data.room.logs.PulsateBeaconLogsDao;
import com.obvora.internal.data.room.logs.PulsateGeofenceLogsDao;
import com.obvora.internal.data.room.logs.PulsateJobLogsDao;
import com.obvora.internal.data.room.logs.PulsateLogsDao;
import com.obvora.internal.data.room.logs.PulsateLogsRepo;
import com.obvora.internal.data.room.settings.PulsateSettingsDao;
import com.obvora.internal.data.room.settings.PulsateSettingsRepo;
import com.obvora.internal.data.room.user.PulsateUserDao;
import com.obvora.internal.data.room.user.PulsateUserRepo;
import com.obvora.internal.features.analytics.PulsateAnalyticsManager;
import com.obvora.internal.features.analytics.PulsateAnalyticsManager_Factory;
import com.obvora.internal.features.analytics.dagger.PulsateAnalyticsModule;
import com.obvora.internal.features.analytics.dagger.PulsateAnalyticsModule_ProvidePulsateAnalyticsDaoFactory;
import com.obvora.internal.features.analytics.dagger.PulsateAnalyticsModule_ProvidePulsateAnalyticsRepoFactory;
import com.obvora.internal.features.analytics.dagger.PulsateAnalyticsModule_ProvidePulsateAnalyticsUseCasesFactory;
import com.obvora.internal.features.analytics.data.room.PulsateAnalyticsDao;
import com.obvora.internal.features.analytics.data.room.PulsateAnalyticsRepo;
import com.obvora.internal.features.analytics.domain.use_case.PulsateAnalyticsUseCases;
import com.obvora.internal.features.debug.PulsateDebugDataManager;
import com.obvora.internal.features.debug.PulsateDebugDataManager_Factory;
import com.obvora.internal.features.debug.PulsateDebugManager;
import com.obvora.internal.features.debug.PulsateDebugManager_Factory;
import com.obvora.internal.features.fcm.PulsateFcmManager;
import com.obvora.internal.features.fcm.PulsateFcmManager_Factory;
import com.obvora.internal.features.feed.PulsateFeedManager;
import com.obvora.internal.features.feed.PulsateFeedManager_Factory;
import com.obvora.internal.features.feed.PulsateInboxManager;
import com.obvora.internal.features.feed.PulsateInboxManager_Factory;
import com.obvora.internal.features.feed.feed.dagger.PulsateFeedModule;
import com.obvora.internal.features.feed.feed.dagger.PulsateFeedModule_ProvidePulsateFeedRepoFactory;
import com.obvora.internal.features.feed.feed.dagger.PulsateFeedModule_ProvidePulsateFeedUseCasesFactory;
import com.obvora.internal.features.feed.feed.dagger.PulsateFeedModule_ProvidePulsateInboxDaoFactory;
import com.obvora.internal.features.feed.feed.data.PulsateFeedRepo;
import com.obvora.internal.features.feed.feed.data.room.PulsateFeedDao;
import com.obvora.internal.features.feed.feed.domain.use_case.PulsateFeedUseCases;
import com.obvora.internal.features.inapp.PulsateInAppManager;
import com.obvora.internal.features.inapp.PulsateInAppManagerPrivate;
import com.obvora.internal.features.inapp.PulsateInAppManagerPrivate_Factory;
import com.obvora.internal.features.inapp.PulsateInAppManager_Factory;
import com.obvora.internal.features.location.PulsateLocationManager;
import com.obvora.internal.features.location.PulsateLocationManagerPrivate;
import com.obvora.internal.features.location.PulsateLocationManagerPrivate_Factory;
import com.obvora.internal.features.location.PulsateLocationManager_Factory;
import com.obvora.internal.features.location.beacon.PulsateBeaconManager;
import com.obvora.internal.features.location.beacon.PulsateBeaconManager_Factory;
import com.obvora.internal.features.location.geofence.PulsateGeofenceManager;
import com.obvora.internal.features.location.geofence.PulsateGeofenceManager_Factory;
import com.obvora.internal.features.location.permission.PulsateLocationPermissionManagerPrivate;
import com.obvora.internal.features.location.permission.PulsateLocationPermissionManagerPrivate_Factory;
import com.obvora.internal.features.newrelic.PulsateNewRelicManager;
import com.obvora.internal.features.newrelic.PulsateNewRelicManager_Factory;
import com.obvora.internal.features.newrelic.dagger.PulsateNewRelicModule;
import com.obvora.internal.features.newrelic.dagger.PulsateNewRelicModule_ProvidePulsateNewRelicDaoFactory;
import com.obvora.internal.features.newrelic.dagger.PulsateNewRelicModule_ProvidePulsateNewRelicRepoFactory;
import com.obvora.internal.features.newrelic.dagger.PulsateNewRelicModule_ProvidePulsateNewRelicRetrofitFactory;
import com.obvora.internal.features.newrelic.dagger.PulsateNewRelicModule_ProvidePulsateNewRelicUseCasesFactory;
import com.obvora.internal.features.newrelic.data.PulsateNewRelicRepo;
import com.obvora.internal.features.newrelic.data.network.PulsateNewRelicAPI;
import com.obvora.internal.features.newrelic.data.network.PulsateNewRelicAPI_Factory;
import com.obvora.internal.features.newrelic.data.room.PulsateNewRelicDao;
import com.obvora.internal.features.newrelic.domain.use_case.PulsateNewRelicUseCases;
import com.obvora.internal.features.session.PulsateSessionManager;
import com.obvora.internal.features.session.PulsateSessionManagerPrivate;
import com.obvora.internal.features.session.PulsateSessionManagerPrivate_Factory;
import com.obvora.internal.features.session.PulsateSessionManager_Factory;
import com.obvora.internal.features.settings.use_case.PulsateSettingsUseCases;
import com.obvora.internal.features.user.PulsateUserManager;
import com.obvora.internal.features.user.PulsateUserManager_Factory;
import com.obvora.internal.features.user.use_case.PulsateUserUseCases;
import com.obvora.internal.lifecycle.PulsateLifecycleManager;
import com.obvora.internal.lifecycle.PulsateLifecycleManager_Factory;
import com.obvora.internal.pulsate.PulsateManager;
import com.obvora.internal.pulsate.PulsateManagerCoroutineHelper;
import com.obvora.internal.pulsate.PulsateManagerCoroutineHelper_Factory;
import com.obvora.internal.pulsate.PulsateManager_Factory;
import com.obvora.internal.util.PulsateUtils;
import com.obvora.internal.util.PulsateUtils_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds no state and cannot be instantiated, so the only way to obtain a component is builder()
 * followed by build().
 */
public final class DaggerPulsateDaggerComponent {
  private DaggerPulsateDaggerComponent() {
  }

  /**
   * Returns a new, empty Builder on every call. Separate builders share nothing, so each resulting
   * component has its own providers and its own cached instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects module instances before construction. Setters may be called in any order and more
   * than once, and the last value wins. A field left null is either rejected in build (the
   * application-context module) or replaced there by a default instance.
   */
  public static final class Builder {
    /**
     * Required: build throws if this is still null, because the application provider it supplies
     * feeds the database, the network interceptors, utils and most managers.
     */
    private PulsateAppContextModule pulsateAppContextModule;

    /**
     * This and the following module fields are optional; build stores a newly constructed instance
     * into any that were never set.
     */
    private PulsateDataManagerModule pulsateDataManagerModule;

    private PulsateBaseNetworkModule pulsateBaseNetworkModule;

    private PulsateNewRelicModule pulsateNewRelicModule;

    private PulsateAnalyticsModule pulsateAnalyticsModule;

    private PulsateFeedModule pulsateFeedModule;

    private PulsateUseCaseModule pulsateUseCaseModule;

    private Builder() {
    }

    /**
     * Null is rejected at once with a NullPointerException from checkNotNull, not at build time.
     * Passing null therefore cannot select a default module; to get the default, skip the setter
     * instead.
     */
    public Builder pulsateAppContextModule(PulsateAppContextModule pulsateAppContextModule) {
      this.pulsateAppContextModule = Preconditions.checkNotNull(pulsateAppContextModule);
      return this;
    }

    /**
     * Same rule as the other setters: null throws immediately, and omitting the call gives the
     * default module.
     */
    public Builder pulsateDataManagerModule(PulsateDataManagerModule pulsateDataManagerModule) {
      this.pulsateDataManagerModule = Preconditions.checkNotNull(pulsateDataManagerModule);
      return this;
    }

    /**
     * Supplying a custom network module here changes how the interceptor list, the OkHttp client,
     * the base Retrofit and Gson are built for the whole graph.
     */
    public Builder pulsateBaseNetworkModule(PulsateBaseNetworkModule pulsateBaseNetworkModule) {
      this.pulsateBaseNetworkModule = Preconditions.checkNotNull(pulsateBaseNetworkModule);
      return this;
    }

    /**
     * The module given here builds the New Relic DAO, Retrofit, repo and use cases.
     */
    public Builder pulsateNewRelicModule(PulsateNewRelicModule pulsateNewRelicModule) {
      this.pulsateNewRelicModule = Preconditions.checkNotNull(pulsateNewRelicModule);
      return this;
    }

    public Builder pulsateAnalyticsModule(PulsateAnalyticsModule pulsateAnalyticsModule) {
      this.pulsateAnalyticsModule = Preconditions.checkNotNull(pulsateAnalyticsModule);
      return this;
    }

    public Builder pulsateFeedModule(PulsateFeedModule pulsateFeedModule) {
      this.pulsateFeedModule = Preconditions.checkNotNull(pulsateFeedModule);
      return this;
    }

    public Builder pulsateUseCaseModule(PulsateUseCaseModule pulsateUseCaseModule) {
      this.pulsateUseCaseModule = Preconditions.checkNotNull(pulsateUseCaseModule);
      return this;
    }

    /**
     * Validates and completes the module set, then constructs the implementation. The defaults are
     * written back into the builder's own fields. A second build on the same builder therefore
     * reuses those same module objects, but it still yields a separate component with separate
     * caches.
     */
    public PulsateDaggerComponent build() {
      // Throws IllegalStateException naming PulsateAppContextModule when it was never supplied.
      Preconditions.checkBuilderRequirement(pulsateAppContextModule, PulsateAppContextModule.class);
      // A module left unset is created with its no-argument constructor. For example, a builder
      // given only the context module ends up with six default modules.
      if (pulsateDataManagerModule == null) {
        this.pulsateDataManagerModule = new PulsateDataManagerModule();
      }
      if (pulsateBaseNetworkModule == null) {
        this.pulsateBaseNetworkModule = new PulsateBaseNetworkModule();
      }
      if (pulsateNewRelicModule == null) {
        this.pulsateNewRelicModule = new PulsateNewRelicModule();
      }
      if (pulsateAnalyticsModule == null) {
        this.pulsateAnalyticsModule = new PulsateAnalyticsModule();
      }
      if (pulsateFeedModule == null) {
        this.pulsateFeedModule = new PulsateFeedModule();
      }
      if (pulsateUseCaseModule == null) {
        this.pulsateUseCaseModule = new PulsateUseCaseModule();
      }
      // Argument order must match the implementation constructor's parameter order. All seven
      // parameter types differ, so a swap would fail to compile rather than wire the wrong module.
      return new PulsateDaggerComponentImpl(pulsateAppContextModule, pulsateDataManagerModule, pulsateBaseNetworkModule, pulsateNewRelicModule, pulsateAnalyticsModule, pulsateFeedModule, pulsateUseCaseModule);
    }
  }

  /**
   * Implements PulsateDaggerComponent by holding one provider per bound type. Each provider field
   * is assigned once in initialize and never reassigned. Each accessor returns its provider's
   * value, so repeated calls return the same object.
   */
  private static final class PulsateDaggerComponentImpl implements PulsateDaggerComponent {
    /**
     * Declared first but assigned only after its chain of application, database, analytics DAO,
     * repo and use cases. Field order here has no effect; only the assignment order in initialize
     * matters.
     */
    private Provider<PulsateAnalyticsManager> pulsateAnalyticsManagerProvider;

    private Provider<Application> applicationProvider;

    private Provider<PulsateAnalyticsUseCases> providePulsateAnalyticsUseCasesProvider;

    private Provider<PulsateAnalyticsRepo> providePulsateAnalyticsRepoProvider;

    private Provider<PulsateAnalyticsDao> providePulsateAnalyticsDaoProvider;

    /**
     * Root of every persistence chain. Each DAO provider, including the feed DAO, draws on this
     * one, so within a component every DAO comes from the same cached database object.
     */
    private Provider<PulsateAppDatabase> provideAppDatabaseProvider;

    private Provider<PulsateBeaconRepo> providePulsateBeaconRepoProvider;

    private Provider<PulsateBeaconDao> providePulsateBeaconDaoProvider;

    private Provider<PulsateGeofenceRepo> providePulsateGeofenceRepoProvider;

    private Provider<PulsateGeofenceDao> providePulsateGeofenceDaoProvider;

    private Provider<PulsateLocationRepo> providePulsateLocationRepoProvider;

    private Provider<PulsateLocationDao> providePulsateLocationDaoProvider;

    private Provider<PulsateInboxRepo> providePulsateInboxRepoProvider;

    private Provider<PulsateInboxDao> providePulsateInboxDaoProvider;

    private Provider<PulsateSettingsRepo> providePulsateSettingsRepoProvider;

    private Provider<PulsateSettingsDao> providePulsateSettingsDaoProvider;

    private Provider<PulsateUserRepo> providePulsateUserRepoProvider;

    private Provider<PulsateUserDao> providePulsateUserDaoProvider;

    /**
     * The most widely shared binding. The room manager, data manager, and the beacon, geofence,
     * location, inbox, session, feed, in-app, user and FCM managers all receive this same
     * provider, so they share one use-case instance.
     */
    private Provider<PulsateUserUseCases> providePulsateUserUseCasesProvider;

    private Provider<PulsateLogsDao> providePulsateLogsDaoProvider;

    private Provider<PulsateGeofenceLogsDao> providePulsateGeofenceLogsDaoProvider;

    private Provider<PulsateBeaconLogsDao> providePulsateBeaconLogsDaoProvider;

    private Provider<PulsateJobLogsDao> providePulsateJobLogsDaoProvider;

    private Provider<PulsateNewRelicDao> providePulsateNewRelicDaoProvider;

    private Provider<PulsateLogsRepo> providePulsateLogsRepoProvider;

    private Provider<PulsateRoomManager> pulsateRoomManagerProvider;

    private Provider<PulsateUtils> pulsateUtilsProvider;

    /**
     * One interceptor instance is used in two places. It goes into the base interceptor list, and
     * through that into the OkHttp client, and it is also handed directly to the request manager.
     */
    private Provider<PulsateRequestInterceptor> providePulsateRequestInterceptorProvider;

    private Provider<List<Interceptor>> providePulsateBaseInterceptorsProvider;

    private Provider<OkHttpClient> provideBaseClientProvider;

    private Provider<PulsateRequestManager> pulsateRequestManagerProvider;

    private Provider<PulsateDataManager> pulsateDataManagerProvider;

    /**
     * Built from the network module alone, without the base client. Its only consumer in
     * initialize is the New Relic Retrofit provider.
     */
    private Provider<Retrofit> provideBaseRetrofitProvider;

    private Provider<Gson> provideGsonProvider;

    /**
     * A second Retrofit binding of the same type. The two are kept apart only by being distinct
     * fields passed to different factories, so they must not be interchanged in initialize.
     */
    private Provider<Retrofit> providePulsateNewRelicRetrofitProvider;

    private Provider<PulsateNewRelicAPI> pulsateNewRelicAPIProvider;

    private Provider<PulsateNewRelicRepo> providePulsateNewRelicRepoProvider;

    private Provider<PulsateNewRelicUseCases> providePulsateNewRelicUseCasesProvider;

    private Provider<PulsateNewRelicManager> pulsateNewRelicManagerProvider;

    private Provider<PulsateNetworkConnectionMonitor> pulsateNetworkConnectionMonitorProvider;

    private Provider<Pulsate> pulsateProvider;

    private Provider<PulsateLifecycleManager> pulsateLifecycleManagerProvider;

    private Provider<PulsateBeaconManager> pulsateBeaconManagerProvider;

    private Provider<PulsateGeofenceManager> pulsateGeofenceManagerProvider;

    /**
     * This private variant is what the locationManager() accessor returns. It is built from the
     * beacon and geofence managers.
     */
    private Provider<PulsateLocationManagerPrivate> pulsateLocationManagerPrivateProvider;

    private Provider<PulsateInboxManager> pulsateInboxManagerProvider;

    private Provider<PulsateLocationPermissionManagerPrivate> pulsateLocationPermissionManagerPrivateProvider;

    /**
     * The public-facing location manager is not exposed by any accessor. It is reachable only
     * through PulsateManager, which receives this provider.
     */
    private Provider<PulsateLocationManager> pulsateLocationManagerProvider;

    private Provider<PulsateSessionManagerPrivate> pulsateSessionManagerPrivateProvider;

    private Provider<PulsateManagerCoroutineHelper> pulsateManagerCoroutineHelperProvider;

    private Provider<PulsateSettingsUseCases> providePulsateSettingsUseCasesProvider;

    private Provider<PulsateSessionManager> pulsateSessionManagerProvider;

    private Provider<PulsateFeedManager> pulsateFeedManagerProvider;

    private Provider<PulsateInAppManagerPrivate> pulsateInAppManagerPrivateProvider;

    private Provider<PulsateInAppManager> pulsateInAppManagerProvider;

    private Provider<PulsateUserManager> pulsateUserManagerProvider;

    private Provider<PulsateFcmManager> pulsateFcmManagerProvider;

    private Provider<PulsateManager> pulsateManagerProvider;

    private Provider<PulsateDebugDataManager> pulsateDebugDataManagerProvider;

    private Provider<PulsateDebugManager> pulsateDebugManagerProvider;

    private Provider<PulsateFeedRepo> providePulsateFeedRepoProvider;

    /**
     * Holds the feed module's PulsateFeedDao. It is distinct from providePulsateInboxDaoProvider,
     * which holds the data-manager module's PulsateInboxDao, although both draw on the same
     * database provider.
     */
    private Provider<PulsateFeedDao> providePulsateInboxDaoProvider2;

    /**
     * Only the feedUseCases() accessor reads this provider; no other factory in initialize takes
     * it.
     */
    private Provider<PulsateFeedUseCases> providePulsateFeedUseCasesProvider;

    private final PulsateDaggerComponentImpl pulsateDaggerComponentImpl = this;

    /**
     * Reachable only through Builder.build, which guarantees that every module argument is
     * non-null.
     */
    private PulsateDaggerComponentImpl(PulsateAppContextModule pulsateAppContextModule,
        PulsateDataManagerModule pulsateDataManagerModule,
        PulsateBaseNetworkModule pulsateBaseNetworkModule, PulsateNewRelicModule pulsateNewRelicModule,
        PulsateAnalyticsModule pulsateAnalyticsModule, PulsateFeedModule pulsateFeedModule,
        PulsateUseCaseModule pulsateUseCaseModule) {

      // All providers are assigned before the constructor returns, so every accessor is usable as
      // soon as build returns.
      initialize(pulsateAppContextModule, pulsateDataManagerModule, pulsateBaseNetworkModule, pulsateNewRelicModule, pulsateAnalyticsModule, pulsateFeedModule, pulsateUseCaseModule);

    }

    /**
     * Wires the providers in dependency order. Each create call captures the provider objects
     * passed to it at that moment. A provider must therefore be assigned before any line that
     * passes it on; moving a line above one of its dependencies would hand that factory a null
     * provider. DoubleCheck wraps every provider, so its value is created on the first get and the
     * same instance is returned afterwards.
     */
    private void initialize(final PulsateAppContextModule pulsateAppContextModule,
        final PulsateDataManagerModule pulsateDataManagerModule,
        final PulsateBaseNetworkModule pulsateBaseNetworkModule,
        final PulsateNewRelicModule pulsateNewRelicModule,
        final PulsateAnalyticsModule pulsateAnalyticsModule, final PulsateFeedModule pulsateFeedModule,
        final PulsateUseCaseModule pulsateUseCaseModule) {
      // The application comes from the context module and heads most chains: the database, utils,
      // the interceptor list, the request manager, the network monitor and several managers.
      this.applicationProvider = DoubleCheck.provider(PulsateAppContextModule_ApplicationFactory.create(pulsateAppContextModule));
      // The database needs only the application. Every DAO line below relies on this being
      // assigned first.
      this.provideAppDatabaseProvider = DoubleCheck.provider(PulsateDataManagerModule_ProvideAppDatabaseFactory.create(pulsateDataManagerModule, applicationProvider));
      // Analytics chain: DAO, then repo, then use cases, then manager, each stage taking the one
      // before it. The repo is also given to the room manager, and the manager is given to
      // Pulsate.
      this.providePulsateAnalyticsDaoProvider = DoubleCheck.provider(PulsateAnalyticsModule_ProvidePulsateAnalyticsDaoFactory.create(pulsateAnalyticsModule, provideAppDatabaseProvider));
      this.providePulsateAnalyticsRepoProvider = DoubleCheck.provider(PulsateAnalyticsModule_ProvidePulsateAnalyticsRepoFactory.create(pulsateAnalyticsModule, providePulsateAnalyticsDaoProvider));
      this.providePulsateAnalyticsUseCasesProvider = DoubleCheck.provider(PulsateAnalyticsModule_ProvidePulsateAnalyticsUseCasesFactory.create(pulsateAnalyticsModule, providePulsateAnalyticsRepoProvider));
      this.pulsateAnalyticsManagerProvider = DoubleCheck.provider(PulsateAnalyticsManager_Factory.create(providePulsateAnalyticsUseCasesProvider));
      // Six entities follow the same pattern of a DAO from the database, then a repo from that
      // DAO: beacon, geofence, location, inbox, settings and user. All six repos are later
      // collected by the room manager.
      this.providePulsateBeaconDaoProvider = DoubleCheck.provider(PulsateDataManagerModule_ProvidePulsateBeaconDaoFactory.create(pulsateDataManagerModule, provideAppDatabaseProvider));
      this.providePulsateBeaconRepoProvider = DoubleCheck.provider(PulsateDataManagerModule_ProvidePulsateBeaconRepoFactory.create(pulsateDataManagerModule, providePulsateBeaconDaoProvider));
      this.providePulsateGeofenceDaoProvider = DoubleCheck.provider(PulsateDataManagerModule_ProvidePulsateGeofenceDaoFactory.create(pulsateDataManagerModule, provideAppDatabaseProvider));
      this.providePulsateGeofenceRepoProvider = DoubleCheck.provider(PulsateDataManagerModule_ProvidePulsateGeofenceRepoFactory.create(pulsateDataManagerModule, providePulsateGeofenceDaoProvider));
      this.providePulsateLocationDaoProvider = DoubleCheck.provider(PulsateDataManagerModule_ProvidePulsateLocationDaoFactory.create(pulsateDataManagerModule, provideAppDatabaseProvider));
      this.providePulsateLocationRepoProvider = DoubleCheck.provider(PulsateDataManagerModule_ProvidePulsateLocationRepoFactory.create(pulsateDataManagerModule, providePulsateLocationDaoProvider));
      this.providePulsateInboxDaoProvider = DoubleCheck.provider(PulsateDataManagerModule_ProvidePulsateInboxDaoFactory.create(pulsateDataManagerModule, provideAppDatabaseProvider));
      this.providePulsateInboxRepoProvider = DoubleCheck.provider(PulsateDataManagerModule_ProvidePulsateInboxRepoFactory.create(pulsateDataManagerModule, providePulsateInboxDaoProvider));
      this.providePulsateSettingsDaoProvider = DoubleCheck.provider(PulsateDataManagerModule_ProvidePulsateSettingsDaoFactory.create(pulsateDataManagerModule, provideAppDatabaseProvider));
      this.providePulsateSettingsRepoProvider = DoubleCheck.provider(PulsateDataManagerModule_ProvidePulsateSettingsRepoFactory.create(pulsateDataManagerModule, providePulsateSettingsDaoProvider));
      this.providePulsateUserDaoProvider = DoubleCheck.provider(PulsateDataManagerModule_ProvidePulsateUserDaoFactory.create(pulsateDataManagerModule, provideAppDatabaseProvider));
      this.providePulsateUserRepoProvider = DoubleCheck.provider(PulsateDataManagerModule_ProvidePulsateUserRepoFactory.create(pulsateDataManagerModule, providePulsateUserDaoProvider));
      // User use cases take both the database and the user repo, so both must already be assigned
      // here.
      this.providePulsateUserUseCasesProvider = DoubleCheck.provider(PulsateUseCaseModule_ProvidePulsateUserUseCasesFactory.create(pulsateUseCaseModule, provideAppDatabaseProvider, providePulsateUserRepoProvider));
      // Four log DAOs come from the data-manager module. The New Relic DAO follows them, built by
      // the New Relic module but placed here because the logs repo needs it; the New Relic repo
      // later reuses this same DAO provider.
      this.providePulsateLogsDaoProvider = DoubleCheck.provider(PulsateDataManagerModule_ProvidePulsateLogsDaoFactory.create(pulsateDataManagerModule, provideAppDatabaseProvider));
      this.providePulsateGeofenceLogsDaoProvider = DoubleCheck.provider(PulsateDataManagerModule_ProvidePulsateGeofenceLogsDaoFactory.create(pulsateDataManagerModule, provideAppDatabaseProvider));
      this.providePulsateBeaconLogsDaoProvider = DoubleCheck.provider(PulsateDataManagerModule_ProvidePulsateBeaconLogsDaoFactory.create(pulsateDataManagerModule, provideAppDatabaseProvider));
      this.providePulsateJobLogsDaoProvider = DoubleCheck.provider(PulsateDataManagerModule_ProvidePulsateJobLogsDaoFactory.create(pulsateDataManagerModule, provideAppDatabaseProvider));
      this.providePulsateNewRelicDaoProvider = DoubleCheck.provider(PulsateNewRelicModule_ProvidePulsateNewRelicDaoFactory.create(pulsateNewRelicModule, provideAppDatabaseProvider));
      // The logs repo aggregates five DAOs: general, geofence, beacon and job logs, plus the New
      // Relic DAO.
      this.providePulsateLogsRepoProvider = DoubleCheck.provider(PulsateDataManagerModule_ProvidePulsateLogsRepoFactory.create(pulsateDataManagerModule, providePulsateLogsDaoProvider, providePulsateGeofenceLogsDaoProvider, providePulsateBeaconLogsDaoProvider, providePulsateJobLogsDaoProvider, providePulsateNewRelicDaoProvider));
      // The room manager gathers ten inputs: the database, nine repos and use cases from the lines
      // above, and the analytics repo. This is where analytics and core storage meet, and
      // everything network-related below depends on it.
      this.pulsateRoomManagerProvider = DoubleCheck.provider(PulsateRoomManager_Factory.create(provideAppDatabaseProvider, providePulsateBeaconRepoProvider, providePulsateGeofenceRepoProvider, providePulsateLocationRepoProvider, providePulsateInboxRepoProvider, providePulsateSettingsRepoProvider, providePulsateUserRepoProvider, providePulsateUserUseCasesProvider, providePulsateAnalyticsRepoProvider, providePulsateLogsRepoProvider));
      // Utils needs the room manager, so it cannot move above that assignment. It is later given
      // to the request interceptor, the session manager and the feed manager.
      this.pulsateUtilsProvider = DoubleCheck.provider(PulsateUtils_Factory.create(applicationProvider, pulsateRoomManagerProvider));
      // The request interceptor depends on the room manager and utils. Its chain continues into
      // the interceptor list and then the client.
      this.providePulsateRequestInterceptorProvider = DoubleCheck.provider(PulsateBaseNetworkModule_ProvidePulsateRequestInterceptorFactory.create(pulsateBaseNetworkModule, pulsateRoomManagerProvider, pulsateUtilsProvider));
      // The interceptor list also takes the application directly, alongside the request
      // interceptor.
      this.providePulsateBaseInterceptorsProvider = DoubleCheck.provider(PulsateBaseNetworkModule_ProvidePulsateBaseInterceptorsFactory.create(pulsateBaseNetworkModule, applicationProvider, providePulsateRequestInterceptorProvider));
      // The single OkHttpClient for the component. It is shared by the request manager and the New
      // Relic Retrofit.
      this.provideBaseClientProvider = DoubleCheck.provider(PulsateBaseNetworkModule_ProvideBaseClientFactory.create(pulsateBaseNetworkModule, providePulsateBaseInterceptorsProvider));
      // The request manager receives both the client and the same interceptor instance that is
      // already inside that client's list.
      this.pulsateRequestManagerProvider = DoubleCheck.provider(PulsateRequestManager_Factory.create(applicationProvider, provideBaseClientProvider, providePulsateRequestInterceptorProvider));
      // The data manager combines storage (room manager), network (request manager) and user use
      // cases. Nearly every manager below takes it, so it must stay ahead of them.
      this.pulsateDataManagerProvider = DoubleCheck.provider(PulsateDataManager_Factory.create(applicationProvider, pulsateRoomManagerProvider, pulsateRequestManagerProvider, providePulsateUserUseCasesProvider));
      // The base Retrofit and Gson need only the network module, so they could sit anywhere before
      // the New Relic Retrofit.
      this.provideBaseRetrofitProvider = DoubleCheck.provider(PulsateBaseNetworkModule_ProvideBaseRetrofitFactory.create(pulsateBaseNetworkModule));
      this.provideGsonProvider = DoubleCheck.provider(PulsateBaseNetworkModule_ProvideGsonFactory.create(pulsateBaseNetworkModule));
      // The New Relic Retrofit is derived from the shared client, the base Retrofit and Gson. All
      // three must be assigned before this line.
      this.providePulsateNewRelicRetrofitProvider = DoubleCheck.provider(PulsateNewRelicModule_ProvidePulsateNewRelicRetrofitFactory.create(pulsateNewRelicModule, provideBaseClientProvider, provideBaseRetrofitProvider, provideGsonProvider));
      // The New Relic API, repo and use cases follow in a straight chain. The repo also takes the
      // New Relic DAO created before the logs repo.
      this.pulsateNewRelicAPIProvider = DoubleCheck.provider(PulsateNewRelicAPI_Factory.create(providePulsateNewRelicRetrofitProvider));
      this.providePulsateNewRelicRepoProvider = DoubleCheck.provider(PulsateNewRelicModule_ProvidePulsateNewRelicRepoFactory.create(pulsateNewRelicModule, pulsateNewRelicAPIProvider, providePulsateNewRelicDaoProvider));
      this.providePulsateNewRelicUseCasesProvider = DoubleCheck.provider(PulsateNewRelicModule_ProvidePulsateNewRelicUseCasesFactory.create(pulsateNewRelicModule, providePulsateNewRelicRepoProvider));
      // The New Relic manager needs the data manager and the New Relic use cases. Its provider is
      // shared by Pulsate and the inbox manager.
      this.pulsateNewRelicManagerProvider = DoubleCheck.provider(PulsateNewRelicManager_Factory.create(pulsateDataManagerProvider, providePulsateNewRelicUseCasesProvider));
      // The network monitor depends on the application alone.
      this.pulsateNetworkConnectionMonitorProvider = DoubleCheck.provider(PulsateNetworkConnectionMonitor_Factory.create(applicationProvider));
      // Pulsate combines the application, analytics manager, New Relic manager and network
      // monitor. Through the New Relic manager, its first get may build much of the storage and
      // network chains.
      this.pulsateProvider = DoubleCheck.provider(Pulsate_Factory.create(applicationProvider, pulsateAnalyticsManagerProvider, pulsateNewRelicManagerProvider, pulsateNetworkConnectionMonitorProvider));
      // The lifecycle manager has no dependencies. Its only consumer here is the session manager.
      this.pulsateLifecycleManagerProvider = DoubleCheck.provider(PulsateLifecycleManager_Factory.create());
      // The beacon and geofence managers take identical inputs and are combined, together with the
      // data manager and user use cases, into the private location manager on the next lines.
      this.pulsateBeaconManagerProvider = DoubleCheck.provider(PulsateBeaconManager_Factory.create(applicationProvider, pulsateDataManagerProvider, providePulsateUserUseCasesProvider));
      this.pulsateGeofenceManagerProvider = DoubleCheck.provider(PulsateGeofenceManager_Factory.create(applicationProvider, pulsateDataManagerProvider, providePulsateUserUseCasesProvider));
      this.pulsateLocationManagerPrivateProvider = DoubleCheck.provider(PulsateLocationManagerPrivate_Factory.create(pulsateBeaconManagerProvider, pulsateGeofenceManagerProvider, pulsateDataManagerProvider, providePulsateUserUseCasesProvider));
      // The inbox manager needs the New Relic manager, so it must follow that assignment. The feed
      // manager later takes it.
      this.pulsateInboxManagerProvider = DoubleCheck.provider(PulsateInboxManager_Factory.create(applicationProvider, pulsateDataManagerProvider, pulsateNewRelicManagerProvider, providePulsateUserUseCasesProvider));
      // The private permission manager has no dependencies. Only the public location manager
      // receives it.
      this.pulsateLocationPermissionManagerPrivateProvider = DoubleCheck.provider(PulsateLocationPermissionManagerPrivate_Factory.create());
      // The public location manager wraps the private location manager and the permission manager.
      // Both must be assigned first.
      this.pulsateLocationManagerProvider = DoubleCheck.provider(PulsateLocationManager_Factory.create(pulsateLocationManagerPrivateProvider, pulsateLocationPermissionManagerPrivateProvider, pulsateDataManagerProvider, providePulsateUserUseCasesProvider));
      // The private session manager is shared by the coroutine helper and the public session
      // manager, so they use one instance.
      this.pulsateSessionManagerPrivateProvider = DoubleCheck.provider(PulsateSessionManagerPrivate_Factory.create(applicationProvider, pulsateDataManagerProvider));
      this.pulsateManagerCoroutineHelperProvider = DoubleCheck.provider(PulsateManagerCoroutineHelper_Factory.create(pulsateDataManagerProvider, pulsateSessionManagerPrivateProvider));
      // Settings use cases are assigned here, still ahead of every consumer: the session, feed,
      // in-app and debug managers.
      this.providePulsateSettingsUseCasesProvider = DoubleCheck.provider(PulsateUseCaseModule_ProvidePulsateSettingsUseCasesFactory.create(pulsateUseCaseModule, provideAppDatabaseProvider, providePulsateSettingsRepoProvider));
      // The session manager takes six inputs, including the lifecycle manager, utils and both
      // use-case providers.
      this.pulsateSessionManagerProvider = DoubleCheck.provider(PulsateSessionManager_Factory.create(pulsateSessionManagerPrivateProvider, pulsateManagerCoroutineHelperProvider, pulsateLifecycleManagerProvider, pulsateUtilsProvider, providePulsateUserUseCasesProvider, providePulsateSettingsUseCasesProvider));
      // The feed manager depends on the inbox manager, utils, the data manager and both use-case
      // providers.
      this.pulsateFeedManagerProvider = DoubleCheck.provider(PulsateFeedManager_Factory.create(applicationProvider, pulsateInboxManagerProvider, pulsateUtilsProvider, pulsateDataManagerProvider, providePulsateSettingsUseCasesProvider, providePulsateUserUseCasesProvider));
      this.pulsateInAppManagerPrivateProvider = DoubleCheck.provider(PulsateInAppManagerPrivate_Factory.create(applicationProvider, pulsateDataManagerProvider, providePulsateUserUseCasesProvider));
      // The in-app manager wraps its private counterpart. The user manager takes the in-app
      // manager, so it must precede that line.
      this.pulsateInAppManagerProvider = DoubleCheck.provider(PulsateInAppManager_Factory.create(pulsateInAppManagerPrivateProvider, providePulsateUserUseCasesProvider, providePulsateSettingsUseCasesProvider, pulsateDataManagerProvider));
      this.pulsateUserManagerProvider = DoubleCheck.provider(PulsateUserManager_Factory.create(applicationProvider, pulsateInAppManagerProvider, pulsateDataManagerProvider, providePulsateUserUseCasesProvider));
      this.pulsateFcmManagerProvider = DoubleCheck.provider(PulsateFcmManager_Factory.create(pulsateDataManagerProvider, providePulsateUserUseCasesProvider));
      // PulsateManager sits at the top of the graph. It takes the location, session, feed, in-app,
      // user and FCM managers, all of which are assigned above it.
      this.pulsateManagerProvider = DoubleCheck.provider(PulsateManager_Factory.create(applicationProvider, pulsateLocationManagerProvider, pulsateSessionManagerProvider, pulsateFeedManagerProvider, pulsateInAppManagerProvider, pulsateUserManagerProvider, pulsateFcmManagerProvider));
      // The debug data manager has no dependencies. The debug manager combines it with the request
      // manager, data manager and settings use cases.
      this.pulsateDebugDataManagerProvider = DoubleCheck.provider(PulsateDebugDataManager_Factory.create());
      this.pulsateDebugManagerProvider = DoubleCheck.provider(PulsateDebugManager_Factory.create(applicationProvider, pulsateDebugDataManagerProvider, pulsateRequestManagerProvider, pulsateDataManagerProvider, providePulsateSettingsUseCasesProvider));
      // Feed chain: DAO from the database, repo from that DAO, then use cases from the feed repo
      // and the user repo. No other factory in initialize takes these, so they only need to follow
      // the database and user repo assignments.
      this.providePulsateInboxDaoProvider2 = DoubleCheck.provider(PulsateFeedModule_ProvidePulsateInboxDaoFactory.create(pulsateFeedModule, provideAppDatabaseProvider));
      this.providePulsateFeedRepoProvider = DoubleCheck.provider(PulsateFeedModule_ProvidePulsateFeedRepoFactory.create(pulsateFeedModule, providePulsateInboxDaoProvider2));
      this.providePulsateFeedUseCasesProvider = DoubleCheck.provider(PulsateFeedModule_ProvidePulsateFeedUseCasesFactory.create(pulsateFeedModule, providePulsateFeedRepoProvider, providePulsateUserRepoProvider));
    }

    /**
     * Every accessor returns its provider's cached value. The first call builds the object and its
     * dependencies; later calls return the same object.
     */
    @Override
    public Application application() {
      return applicationProvider.get();
    }

    /**
     * On the first call this builds Pulsate, which may pull in the analytics, storage and network
     * chains through its dependencies.
     */
    @Override
    public Pulsate pulsate() {
      return pulsateProvider.get();
    }

    /**
     * Returns the same instance that the session manager received.
     */
    @Override
    public PulsateLifecycleManager pulsateLifecycleManager() {
      return pulsateLifecycleManagerProvider.get();
    }

    /**
     * Returns the same data manager instance that almost every manager in the graph holds.
     */
    @Override
    public PulsateDataManager dataManager() {
      return pulsateDataManagerProvider.get();
    }

    /**
     * Returns the private location manager, not PulsateLocationManager; the public one is
     * reachable only through pulsateManager().
     */
    @Override
    public PulsateLocationManagerPrivate locationManager() {
      return pulsateLocationManagerPrivateProvider.get();
    }

    /**
     * Returns the inbox manager instance that the feed manager also uses.
     */
    @Override
    public PulsateInboxManager inboxManager() {
      return pulsateInboxManagerProvider.get();
    }

    @Override
    public PulsateManager pulsateManager() {
      // On the first call this builds the top-level manager, which may construct the location,
      // session, feed, in-app, user and FCM managers first.
      return pulsateManagerProvider.get();
    }

    @Override
    public PulsateDebugManager pulsateDebugManager() {
      // Returns the debug manager; its first construction draws on the shared request manager and
      // data manager.
      return pulsateDebugManagerProvider.get();
    }

    @Override
    public PulsateUtils utils() {
      // Returns the same utils instance used by the request interceptor, session manager and feed
      // manager.
      return pulsateUtilsProvider.get();
    }

    @Override
    public Gson gson() {
      // Returns the same Gson instance that was given to the New Relic Retrofit.
      return provideGsonProvider.get();
    }

    @Override
    public PulsateFeedUseCases feedUseCases() {
      // The only route to the feed use cases, since nothing else in the graph takes them.
      return providePulsateFeedUseCasesProvider.get();
    }

    @Override
    public PulsateNewRelicManager pulsateNewRelicManager() {
      // Returns the same New Relic manager held by Pulsate and the inbox manager.
      return pulsateNewRelicManagerProvider.get();
    }

    @Override
    public PulsateNetworkConnectionMonitor networkConnectionMonitor() {
      // Returns the same monitor instance held by Pulsate.
      return pulsateNetworkConnectionMonitorProvider.get();
    }

    @Override
    public PulsateUserUseCases userUseCases() {
      // Returns the shared user use cases, the same instance held by the room manager, data
      // manager and many other managers.
      return providePulsateUserUseCasesProvider.get();
    }

    @Override
    public PulsateSettingsUseCases settingsUseCases() {
      // Returns the settings use cases shared with the session, feed, in-app and debug managers.
      return providePulsateSettingsUseCasesProvider.get();
    }
  }
}

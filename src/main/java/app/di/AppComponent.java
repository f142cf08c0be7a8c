package app.di;

import aa.r_2;
import aa.v_2;

import android.app.Application;
import android.content.Context;

import app.data.local.RewardRepository;
import app.data.local.RewardRepositoryImpl;
import app.data.network.AuthApiService;
import app.data.network.NetworkChecker;
import app.data.network.RequestInterceptor;
import app.data.prefs.PreferenceManager;
import app.data.repository.AuthRepositoryBase;
import app.data.repository.AuthRepositoryImpl;
import app.data.repository.BillingRepoImpl;
import app.data.repository.CampaignRepoImpl;
import app.data.repository.ConfigRepoImpl;
import app.data.repository.CrossRepoImpl;
import app.data.repository.LocalRepoImpl;
import app.data.repository.TimelineRepoImpl;

import com.velnonor.moneymaker.MyApplication;

import datasource.AuthLocalDataSource;
import datasource.BillingDataSource;
import datasource.BillingDataSourceImpl;
import datasource.CampaignDataSource;
import datasource.CampaignDataSourceImpl;
import datasource.RemoteDataSourceDelegate;

import domain.repository.AuthRepository;
import domain.repository.BillingRepository;
import domain.repository.CampaignRepository;
import domain.repository.LocalRepository;

import f7.c0_2;
import f7.w_2;
import f7.x_2;

import h7.s_2;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import la.a0_2;
import la.b0_2;
import la.u_2;

/**
 * Application-wide graph. Each dependency lives in a field set once in initialize() and is built
 * through get() in the SwitchingProvider cases below.
 */
public final class AppComponent extends ActivityRetainedBaseComponent {
  public final v8.a_2 applicationModule;

  public final AppComponent selfComponent = this;

  /**
   * Only applicationModule is kept; activityRetainedModuleParam is not stored.
   */
  public AppComponent(v8.a_2 applicationModuleParam,
      ActivityRetainedModule activityRetainedModuleParam) {
    this.applicationModule = applicationModuleParam;
    initialize();

  }

  public a9.a_2<v_2> okHttpClient;

  public a9.a_2<f7.i_2> gson;

  public a9.a_2<b0_2.a_2> retrofitBuilder;

  public a9.a_2<b6.g_2> serviceFactory;

  public a9.a_2<PreferenceManager> sharedPref;

  public a9.a_2<AuthApiService> authApiService;

  public a9.a_2<ConfigRepoImpl> configRepository;

  public a9.a_2<AuthRepositoryBase> authRepositoryBase;

  public a9.a_2<RewardRepository> rewardRepository;

  public a9.a_2<LocalRepository> localRepository;

  public a9.a_2<CampaignDataSource> campaignDataSource;

  public a9.a_2<CampaignRepository> campaignRepository;

  public a9.a_2<CrossRepoImpl> crossRepository;

  public a9.a_2<AuthLocalDataSource> authLocalDataSource;

  public a9.a_2<AuthRepository> authRepository;

  public a9.a_2<BillingDataSource> billingDataSource;

  public a9.a_2<BillingRepository> billingRepository;

  public a9.a_2<TimelineRepoImpl> timelineRepository;

  // Every provider is wrapped in y8.a_2 unless it already is one.
  @SuppressWarnings("unchecked")
  private void initialize() {
    // Only reads the static field; the value is unused.
    Object uninitialized = y8.a_2.c;
    // No get() runs here, so nothing is built yet. Providers read the component's fields only when
    // first used, and by then all are assigned.
    a9.a_2 sharedPrefProvider = new SwitchingProvider<PreferenceManager>(selfComponent, 0);
    this.sharedPref = !(sharedPrefProvider instanceof y8.a_2) ? new y8.a_2<>(sharedPrefProvider) : sharedPrefProvider;
    a9.a_2 gsonProvider = new SwitchingProvider<f7.i_2>(selfComponent, 1);
    this.gson = !(gsonProvider instanceof y8.a_2) ? new y8.a_2<>(gsonProvider) : gsonProvider;
    a9.a_2 serviceFactoryProvider = new SwitchingProvider<b6.g_2>(selfComponent, 2);
    this.serviceFactory = !(serviceFactoryProvider instanceof y8.a_2) ? new y8.a_2<>(serviceFactoryProvider) : serviceFactoryProvider;
    a9.a_2 configRepositoryProvider = new SwitchingProvider<ConfigRepoImpl>(selfComponent, 3);
    this.configRepository = !(configRepositoryProvider instanceof y8.a_2) ? new y8.a_2<>(configRepositoryProvider) : configRepositoryProvider;
    a9.a_2 okHttpClientProvider = new SwitchingProvider<v_2>(selfComponent, 5);
    this.okHttpClient = !(okHttpClientProvider instanceof y8.a_2) ? new y8.a_2<>(okHttpClientProvider) : okHttpClientProvider;
    a9.a_2 retrofitBuilderProvider = new SwitchingProvider<b0_2.a_2>(selfComponent, 6);
    this.retrofitBuilder = !(retrofitBuilderProvider instanceof y8.a_2) ? new y8.a_2<>(retrofitBuilderProvider) : retrofitBuilderProvider;
    // IDs do not follow field order. okHttpClient (5) and retrofitBuilder (6) are assigned above
    // authApiService (4), which uses both.
    a9.a_2 authApiServiceProvider = new SwitchingProvider<AuthApiService>(selfComponent, 4);
    this.authApiService = !(authApiServiceProvider instanceof y8.a_2) ? new y8.a_2<>(authApiServiceProvider) : authApiServiceProvider;
    a9.a_2 authRepositoryBaseProvider = new SwitchingProvider<AuthRepositoryBase>(selfComponent, 7);
    this.authRepositoryBase = !(authRepositoryBaseProvider instanceof y8.a_2) ? new y8.a_2<>(authRepositoryBaseProvider) : authRepositoryBaseProvider;
    a9.a_2 rewardRepositoryProvider = new SwitchingProvider<RewardRepository>(selfComponent, 9);
    this.rewardRepository = !(rewardRepositoryProvider instanceof y8.a_2) ? new y8.a_2<>(rewardRepositoryProvider) : rewardRepositoryProvider;
    a9.a_2 localRepositoryProvider = new SwitchingProvider<LocalRepository>(selfComponent, 8);
    this.localRepository = !(localRepositoryProvider instanceof y8.a_2) ? new y8.a_2<>(localRepositoryProvider) : localRepositoryProvider;
    a9.a_2 campaignDataSourceProvider = new SwitchingProvider<CampaignDataSource>(selfComponent, 11);
    this.campaignDataSource = !(campaignDataSourceProvider instanceof y8.a_2) ? new y8.a_2<>(campaignDataSourceProvider) : campaignDataSourceProvider;
    a9.a_2 campaignRepositoryProvider = new SwitchingProvider<CampaignRepository>(selfComponent, 10);
    this.campaignRepository = !(campaignRepositoryProvider instanceof y8.a_2) ? new y8.a_2<>(campaignRepositoryProvider) : campaignRepositoryProvider;
    a9.a_2 crossRepositoryProvider = new SwitchingProvider<CrossRepoImpl>(selfComponent, 12);
    this.crossRepository = !(crossRepositoryProvider instanceof y8.a_2) ? new y8.a_2<>(crossRepositoryProvider) : crossRepositoryProvider;
    a9.a_2 authLocalDataSourceProvider = new SwitchingProvider<AuthLocalDataSource>(selfComponent, 14);
    this.authLocalDataSource = !(authLocalDataSourceProvider instanceof y8.a_2) ? new y8.a_2<>(authLocalDataSourceProvider) : authLocalDataSourceProvider;
    a9.a_2 authRepositoryProvider = new SwitchingProvider<AuthRepository>(selfComponent, 13);
    this.authRepository = !(authRepositoryProvider instanceof y8.a_2) ? new y8.a_2<>(authRepositoryProvider) : authRepositoryProvider;
    a9.a_2 billingDataSourceProvider = new SwitchingProvider<BillingDataSource>(selfComponent, 16);
    this.billingDataSource = !(billingDataSourceProvider instanceof y8.a_2) ? new y8.a_2<>(billingDataSourceProvider) : billingDataSourceProvider;
    a9.a_2 billingRepositoryProvider = new SwitchingProvider<BillingRepository>(selfComponent, 15);
    this.billingRepository = !(billingRepositoryProvider instanceof y8.a_2) ? new y8.a_2<>(billingRepositoryProvider) : billingRepositoryProvider;
    a9.a_2 timelineRepositoryProvider = new SwitchingProvider<TimelineRepoImpl>(selfComponent, 17);
    this.timelineRepository = !(timelineRepositoryProvider instanceof y8.a_2) ? new y8.a_2<>(timelineRepositoryProvider) : timelineRepositoryProvider;
  }

  /**
   * Empty: this component injects no members into MyApplication.
   */
  @Override
  public void injectApplication(MyApplication arg0) {
  }

  @Override
  public Set<Boolean> b() {
    return Collections.emptySet();
  }

  /**
   * Every call returns a new builder bound to this component.
   */
  @Override
  public t8.b_2 c() {
    return new ActivityRetainedComponentBuilderImpl(selfComponent, null);
  }

  /**
   * Builds a new NetworkChecker on every call, so cases 3, 5, 7, 12 and 17 each get their own
   * instance.
   */
  public static NetworkChecker provideApiConfig(AppComponent component) {
    return new NetworkChecker(y7.a_2.a(component.applicationModule));
  }

  /**
   * Returns the Application's application context, not the Application itself. A null Application
   * fails at once with NullPointerException.
   */
  public static Context provideAppContext(AppComponent component) {
    Application application = r5.b_2.f(component.applicationModule.a);
    Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
    Context applicationContext = application.getApplicationContext();
    return applicationContext;
  }

  /**
   * get() picks what to build by switchingId. An ID with no case throws AssertionError, so a new
   * ID needs both a field in initialize() and a case here.
   */
  public static final class SwitchingProvider<T> implements a9.a_2<T> {
    public final AppComponent singletonC;

    public final int switchingId;

    public SwitchingProvider(AppComponent singletonC, int switchingId) {
      this.singletonC = singletonC;
      this.switchingId = switchingId;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Cases call get() on other fields, so one entry can pull in others first. For example, case
      // 4 needs 5 and 6, 5 needs 0, and 6 needs 1.
      switch (switchingId) {
        case 0: // app.data.prefs.PreferenceManager
        return (T) new PreferenceManager(y7.a_2.a(singletonC.applicationModule));

        case 1: // f7.i_2
        {
          s_2 excluder = s_2.t;
          w_2 longSerializationPolicy = w_2.DEFAULT;
          f7.b_2 fieldNamingPolicy = f7.b_2.IDENTITY;
          HashMap instanceCreators = new HashMap<>();
          ArrayList<c0_2> factories = new ArrayList<>();
          ArrayList<c0_2> hierarchyFactories = new ArrayList<>();
          l7.a_2<?> typeToken = f7.i_2.m;
          x_2 objectToNumberStrategy = x_2.DOUBLE;
          x_2 numberToNumberStrategy = x_2.LAZILY_PARSED_NUMBER;
          s_2 excluderCopy = excluder.c();
          int size = factories.size();
          // Both factory lists start empty, so capacity is 0 + 0 + 3 = 3, and allFactories stays
          // empty.
          int capacity = hierarchyFactories.size() + size + 3;
          ArrayList<c0_2> allFactories = new ArrayList<>(capacity);
          allFactories.addAll(factories);
          // On empty lists both reversals leave nothing to reorder.
          Collections.reverse(allFactories);
          ArrayList<c0_2> reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
          Collections.reverse(reversedHierarchyFactories);
          allFactories.addAll(reversedHierarchyFactories);
          boolean sqlTypesSupported = k7.d_2.a;
          return (T) new f7.i_2(excluderCopy, fieldNamingPolicy, instanceCreators, false, false, false, true, false, false, false, true, longSerializationPolicy,
              null, 2, 2, factories, hierarchyFactories, allFactories, objectToNumberStrategy, numberToNumberStrategy);
        }

        case 2: // b6.g_2
        return (T) b6.g_2.a();

        case 3: // app.data.repository.ConfigRepoImpl
        return (T) new ConfigRepoImpl(y7.a_2.a(singletonC.applicationModule), AppComponent.provideApiConfig(singletonC), singletonC.authApiService.get(), singletonC.sharedPref.get());

        case 4: // app.data.network.AuthApiService
        {
          v_2 client = singletonC.okHttpClient.get();
          b0_2.a_2 builder = singletonC.retrofitBuilder.get();
          // Sets the client on the builder returned by retrofitBuilder, overwriting any earlier
          // value there.
          builder.b = client;
          // The base URL is set in case 6. Without it the service cannot be built.
          if (builder.c == null) {
            throw new IllegalStateException("Base URL required.");
          }
          Executor executor = builder.a.a();
          List callAdapterFactories = builder.e;
          // Caller-added adapter factories come first. The defaults follow: la.e_2.a and then the
          // executor-backed one when platform.a is true, only the executor-backed one otherwise.
          ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
          u_2 platform = builder.a;
          la.g_2 defaultCallAdapterFactory = new la.g_2(executor);
          adapterFactories.addAll(platform.a ? Arrays.asList(new la.c_2.a_2[]{la.e_2.a, defaultCallAdapterFactory}) : Collections.singletonList(defaultCallAdapterFactory));
          // Example: case 6 adds one converter, so capacity is 1 + 1 + 0 = 2, or 3 when
          // builder.a.a is true.
          int capacity = builder.d.size() + 1 + (builder.a.a ? 1 : 0);
          ArrayList converterFactories = new ArrayList<>(capacity);
          // The built-in la.a_2 goes ahead of the ma.a_2 converter from case 6. la.q_2.a, when
          // added, goes last.
          converterFactories.add(new la.a_2());
          converterFactories.addAll(builder.d);
          converterFactories.addAll(builder.a.a ? Collections.singletonList(la.q_2.a) : Collections.emptyList());
          r_2 baseUrl = builder.c;
          // Both lists are wrapped read-only before being handed to b0_2.
          List unmodifiableConverterFactories = Collections.unmodifiableList(converterFactories);
          List unmodifiableAdapterFactories = Collections.unmodifiableList(adapterFactories);
          b0_2 retrofit = new b0_2(client, baseUrl, unmodifiableConverterFactories, unmodifiableAdapterFactories, executor, false);
          // Proxy.newProxyInstance accepts only interfaces, so this is checked before the walk
          // below.
          if (!AuthApiService.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
          }
          // Breadth-first walk over AuthApiService and every interface it extends. Any of them
          // with type parameters is rejected, and the message also names AuthApiService when the
          // culprit is a parent.
          ArrayDeque deque = new ArrayDeque<>(1);
          deque.add(AuthApiService.class);
          while (!deque.isEmpty()) {
            Class candidate = (Class) deque.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
              StringBuilder messageBuilder = new StringBuilder("Type parameters are unsupported on ");
              messageBuilder.append(candidate.getName());
              if (candidate != AuthApiService.class) {
                messageBuilder.append(" which is an interface of ");
                messageBuilder.append(AuthApiService.class.getName());
              }
              String message = messageBuilder.toString();
              throw new IllegalArgumentException(message);
            }
            Collections.addAll(deque, candidate.getInterfaces());
          }
          // Runs only when retrofit.f is set. Each declared method is passed to retrofit.b, except
          // static methods, and default methods when currentPlatform.a is true.
          if (retrofit.f) {
            u_2 currentPlatform = u_2.c;
            for (Method method : AuthApiService.class.getDeclaredMethods()) {
              if (!(currentPlatform.a && method.isDefault())
                  && !Modifier.isStatic(method.getModifiers())) {
                retrofit.b(method);
              }
            }
          }
          // Every call on the returned object is routed to the a0_2 handler built for
          // AuthApiService.
          Object service = Proxy.newProxyInstance(AuthApiService.class.getClassLoader(), new Class[]{AuthApiService.class},
              new a0_2(retrofit, AuthApiService.class));
          return (T) service;
        }

        case 5: // aa.v_2
        {
          AppComponent component = singletonC;
          Context context = y7.a_2.a(component.applicationModule);
          PreferenceManager preferences = component.sharedPref.get();
          RequestInterceptor requestInterceptor = new RequestInterceptor(context, preferences);
          NetworkChecker networkChecker = AppComponent.provideApiConfig(singletonC);
          v_2.b_2 clientBuilder = new v_2.b_2();
          TimeUnit unit = TimeUnit.SECONDS;
          // Fields s and t both get the same 60-second value.
          clientBuilder.s = ba.d_2.b("timeout", 60L, unit);
          clientBuilder.t = ba.d_2.b("timeout", 60L, unit);
          // Appended in this order: requestInterceptor, then networkChecker.
          clientBuilder.d.add(requestInterceptor);
          clientBuilder.d.add(networkChecker);
          return (T) new v_2(clientBuilder);
        }

        case 6: // la.b0_2.a_2
        {
          f7.i_2 gsonInstance = singletonC.gson.get();
          b0_2.a_2 builder = new b0_2.a_2();
          r_2.a_2 urlBuilder = new r_2.a_2();
          urlBuilder.c(null, "https://api.rewards.example/api/");
          r_2 baseUrl = urlBuilder.a();
          List<String> pathSegments = baseUrl.f;
          // Trailing-slash rule: a path of /api/ ends in an empty segment and passes, while /api
          // ends in "api" and throws IllegalArgumentException.
          if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            String message = "baseUrl must end in /: " + baseUrl;
            throw new IllegalArgumentException(message);
          }
          builder.c = baseUrl;
          ma.a_2 converterFactory = new ma.a_2(gsonInstance);
          // The converter factory wraps the instance taken from the gson field.
          builder.d.add(converterFactory);
          return (T) builder;
        }

        case 7: // app.data.repository.AuthRepositoryBase
        return (T) new AuthRepositoryBase(y7.a_2.a(singletonC.applicationModule), AppComponent.provideApiConfig(singletonC), singletonC.authApiService.get(), singletonC.sharedPref.get());

        case 8: // app.data.repository.LocalRepoImpl
        // LocalRepoImpl is built over rewardRepository, so case 9 runs first when needed.
        return (T) new LocalRepoImpl(singletonC.rewardRepository.get());

        case 9: // app.data.local.RewardRepositoryImpl
        return (T) new RewardRepositoryImpl(singletonC.sharedPref.get(), AppComponent.provideAppContext(singletonC));

        case 10: // app.data.repository.CampaignRepoImpl
        return (T) new CampaignRepoImpl(singletonC.campaignDataSource.get());

        case 11: // datasource.CampaignDataSourceImpl
        return (T) new CampaignDataSourceImpl(singletonC.authApiService.get());

        case 12: // app.data.repository.CrossRepoImpl
        return (T) new CrossRepoImpl(y7.a_2.a(singletonC.applicationModule), AppComponent.provideApiConfig(singletonC), singletonC.authApiService.get());

        case 13: // app.data.repository.AuthRepositoryImpl
        return (T) new AuthRepositoryImpl(singletonC.rewardRepository.get(), singletonC.authLocalDataSource.get());

        // authLocalDataSource is filled with a RemoteDataSourceDelegate over the auth API service.
        case 14: // datasource.RemoteDataSourceDelegate
        return (T) new RemoteDataSourceDelegate(singletonC.authApiService.get());

        case 15: // app.data.repository.BillingRepoImpl
        return (T) new BillingRepoImpl(singletonC.billingDataSource.get());

        case 16: // datasource.BillingDataSourceImpl
        return (T) new BillingDataSourceImpl(singletonC.authApiService.get());

        case 17: // app.data.repository.TimelineRepoImpl
        return (T) new TimelineRepoImpl(y7.a_2.a(singletonC.applicationModule), AppComponent.provideApiConfig(singletonC), singletonC.authApiService.get());

        // An unknown ID fails here at get() time, not when the provider is constructed.
        default: throw new AssertionError(switchingId);
      }
    }
  }
}

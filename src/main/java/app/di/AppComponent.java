/*
 * Application-wide dependency graph: the constructor fills one DoubleCheck-cached provider per
 * dependency, and each provider defers to a SwitchingProvider whose id picks a construction
 * branch. Branches reach their own dependencies through this component's provider fields, so
 * asking for one object lazily builds its whole chain. Interfaces are bound to concrete classes
 * inside the branches, for example LocalRepository to LocalRepoImpl. The static helpers supply
 * context-based values that are not cached, and retainedComponentBuilder passes this instance to
 * each new retained builder.
 */
package app.di;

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

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.velnonor.moneymaker.MyApplication;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;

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

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AppComponent extends ActivityRetainedBaseComponent {
  /**
   * Source of the Application and its Context for every branch that needs one.
   */
  public final ApplicationContextModule applicationModule;

  /**
   * Set by a field initializer, which runs before the constructor body, so it is already non-null
   * when initialize() hands it to the providers.
   */
  public final AppComponent selfComponent = this;

  public AppComponent(ApplicationContextModule applicationModuleParam,
      ActivityRetainedModule activityRetainedModuleParam) {
    this.applicationModule = applicationModuleParam;
    // initialize() must run in the constructor: every public provider field is null until it does,
    // and the branches dereference those fields.
    initialize();

  }

  public Provider<OkHttpClient> okHttpClient;

  public Provider<Gson> gson;

  public Provider<Retrofit.Builder> retrofitBuilder;

  public Provider<FirebaseCrashlytics> crashlytics;

  public Provider<PreferenceManager> sharedPref;

  public Provider<AuthApiService> authApiService;

  public Provider<ConfigRepoImpl> configRepository;

  public Provider<AuthRepositoryBase> authRepositoryBase;

  public Provider<RewardRepository> rewardRepository;

  public Provider<LocalRepository> localRepository;

  public Provider<CampaignDataSource> campaignDataSource;

  public Provider<CampaignRepository> campaignRepository;

  public Provider<CrossRepoImpl> crossRepository;

  public Provider<AuthLocalDataSource> authLocalDataSource;

  public Provider<AuthRepository> authRepository;

  public Provider<BillingDataSource> billingDataSource;

  public Provider<BillingRepository> billingRepository;

  public Provider<TimelineRepoImpl> timelineRepository;

  // Every provider is wrapped in DoubleCheck, so each dependency is built once.
  @SuppressWarnings("unchecked")
  private void initialize() {
    // Ids do not follow field order here; an id only selects a branch in SwitchingProvider.get(),
    // and assignment order does not matter because DoubleCheck.provider calls no get() while
    // wrapping.
    this.sharedPref = DoubleCheck.provider(new SwitchingProvider<PreferenceManager>(selfComponent, 0));
    this.gson = DoubleCheck.provider(new SwitchingProvider<Gson>(selfComponent, 1));
    this.crashlytics = DoubleCheck.provider(new SwitchingProvider<FirebaseCrashlytics>(selfComponent, 2));
    this.configRepository = DoubleCheck.provider(new SwitchingProvider<ConfigRepoImpl>(selfComponent, 3));
    this.okHttpClient = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(selfComponent, 5));
    this.retrofitBuilder = DoubleCheck.provider(new SwitchingProvider<Retrofit.Builder>(selfComponent, 6));
    this.authApiService = DoubleCheck.provider(new SwitchingProvider<AuthApiService>(selfComponent, 4));
    this.authRepositoryBase = DoubleCheck.provider(new SwitchingProvider<AuthRepositoryBase>(selfComponent, 7));
    this.rewardRepository = DoubleCheck.provider(new SwitchingProvider<RewardRepository>(selfComponent, 9));
    this.localRepository = DoubleCheck.provider(new SwitchingProvider<LocalRepository>(selfComponent, 8));
    this.campaignDataSource = DoubleCheck.provider(new SwitchingProvider<CampaignDataSource>(selfComponent, 11));
    this.campaignRepository = DoubleCheck.provider(new SwitchingProvider<CampaignRepository>(selfComponent, 10));
    this.crossRepository = DoubleCheck.provider(new SwitchingProvider<CrossRepoImpl>(selfComponent, 12));
    this.authLocalDataSource = DoubleCheck.provider(new SwitchingProvider<AuthLocalDataSource>(selfComponent, 14));
    this.authRepository = DoubleCheck.provider(new SwitchingProvider<AuthRepository>(selfComponent, 13));
    this.billingDataSource = DoubleCheck.provider(new SwitchingProvider<BillingDataSource>(selfComponent, 16));
    this.billingRepository = DoubleCheck.provider(new SwitchingProvider<BillingRepository>(selfComponent, 15));
    this.timelineRepository = DoubleCheck.provider(new SwitchingProvider<TimelineRepoImpl>(selfComponent, 17));
  }

  /**
   * The body is empty, so the call from HiltBaseApplication.onCreate changes nothing in the
   * application object.
   */
  @Override
  public void injectApplication(MyApplication arg0) {
  }

  /**
   * An empty set means no value is contributed for the fragment getContext flag.
   */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.emptySet();
  }

  /**
   * Each call returns a new builder given this component as its singleton parent.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedComponentBuilderImpl(selfComponent, null);
  }

  /**
   * Builds a new NetworkChecker on every call, outside any DoubleCheck, so each branch that calls
   * it gets its own instance; branches 3, 5, 7, 12 and 17 do.
   */
  public static NetworkChecker provideApiConfig(AppComponent component) {
    return new NetworkChecker(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule));
  }

  /**
   * Differs from provideContext: it asks the module for the Application, fails with the given
   * message if that is null, and returns the Application's getApplicationContext(); only branch 9
   * uses it.
   */
  public static Context provideAppContext(AppComponent component) {
    Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationModule);
    Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
    Context applicationContext = application.getApplicationContext();
    return applicationContext;
  }

  /**
   * One class serves all eighteen bindings; the id fixed at construction selects the branch, and
   * an id outside 0 to 17 throws AssertionError.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final AppComponent singletonC;

    public final int switchingId;

    public SwitchingProvider(AppComponent singletonC, int switchingId) {
      this.singletonC = singletonC;
      this.switchingId = switchingId;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Branches that call get() on another field may build that dependency first: on a fresh
      // component, the first request for configRepository enters branches 4, 5, 0, 6 and 1, in
      // that order, before branch 3 completes.
      switch (switchingId) {
        case 0: // app.data.prefs.PreferenceManager
        return (T) new PreferenceManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationModule));

        case 1: // com.google.gson.Gson
        // disableInnerClassSerialization makes this Gson skip instances of non-static inner
        // classes; branch 6 passes this same instance to Retrofit's converter.
        return (T) new GsonBuilder().disableInnerClassSerialization().create();

        case 2: // com.google.firebase.crashlytics.FirebaseCrashlytics
        return (T) FirebaseCrashlytics.getInstance();

        case 3: // app.data.repository.ConfigRepoImpl
        // Argument order follows the ConfigRepoImpl constructor: context, a new NetworkChecker,
        // the cached AuthApiService and the cached PreferenceManager.
        return (T) new ConfigRepoImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationModule), AppComponent.provideApiConfig(singletonC), singletonC.authApiService.get(), singletonC.sharedPref.get());

        case 4: // app.data.network.AuthApiService
        {
          // The builder object is shared through DoubleCheck, so setting its client here changes
          // that one cached instance for any other holder of retrofitBuilder.
          OkHttpClient client = singletonC.okHttpClient.get();
          Retrofit.Builder builder = singletonC.retrofitBuilder.get();
          builder.client(client);
          Retrofit retrofit = builder.build();
          // Retrofit can only proxy interfaces, so a class type fails here with
          // IllegalArgumentException.
          if (!AuthApiService.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
          }
          // Breadth-first walk over AuthApiService and all its superinterfaces; each visited type
          // is rejected if it declares type parameters, and getInterfaces() queues its parents.
          // With no superinterfaces, the loop checks AuthApiService alone and ends.
          ArrayDeque deque = new ArrayDeque<>(1);
          deque.add(AuthApiService.class);
          while (!deque.isEmpty()) {
            Class candidate = (Class) deque.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
              StringBuilder messageBuilder = new StringBuilder("Type parameters are unsupported on ");
              messageBuilder.append(candidate.getName());
              // The extra clause names the root service when the offending type is a parent, e.g.
              // "Type parameters are unsupported on P which is an interface of
              // app.data.network.AuthApiService".
              if (candidate != AuthApiService.class) {
                messageBuilder.append(" which is an interface of ");
                messageBuilder.append(AuthApiService.class.getName());
              }
              String message = messageBuilder.toString();
              throw new IllegalArgumentException(message);
            }
            Collections.addAll(deque, candidate.getInterfaces());
          }
          // Every call on the returned object is routed to the handler Retrofit builds for
          // AuthApiService.
          Object service = retrofit.create(AuthApiService.class);
          return (T) service;
        }

        case 5: // okhttp3.OkHttpClient
        {
          AppComponent component = singletonC;
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule);
          PreferenceManager preferences = component.sharedPref.get();
          // The interceptor gets the same cached PreferenceManager that branches 3, 7 and 9
          // receive.
          RequestInterceptor requestInterceptor = new RequestInterceptor(context, preferences);
          NetworkChecker networkChecker = AppComponent.provideApiConfig(singletonC);
          OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
          TimeUnit unit = TimeUnit.SECONDS;
          // The call and connect timeouts both get the same 60-second value.
          clientBuilder.callTimeout(60L, unit);
          clientBuilder.connectTimeout(60L, unit);
          // OkHttp runs application interceptors in the order they are added, so
          // requestInterceptor handles each request before networkChecker.
          clientBuilder.addInterceptor(requestInterceptor);
          clientBuilder.addInterceptor(networkChecker);
          return (T) clientBuilder.build();
        }

        case 6: // retrofit2.Retrofit.Builder
        {
          Gson gsonInstance = singletonC.gson.get();
          Retrofit.Builder builder = new Retrofit.Builder();
          // The JVM system property rewards.api.baseUrl, when set, replaces the default.
          HttpUrl baseUrl = HttpUrl.get(System.getProperty("rewards.api.baseUrl", "https://api.rewards.example/api/"));
          // HttpUrl.get has already thrown IllegalArgumentException for a malformed value. The
          // last segment is empty only when the path ends in a slash: "/api/" gives [api, ""] and
          // passes, "/api" gives [api] and throws, and a host-only URL gives [""] and passes.
          List<String> pathSegments = baseUrl.pathSegments();
          if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            String message = "baseUrl must end in /: " + baseUrl;
            throw new IllegalArgumentException(message);
          }
          builder.baseUrl(baseUrl);
          GsonConverterFactory converterFactory = GsonConverterFactory.create(gsonInstance);
          builder.addConverterFactory(converterFactory);
          return (T) builder;
        }

        case 7: // app.data.repository.AuthRepositoryBase
        // Takes the same four arguments, in the same order, as branch 3.
        return (T) new AuthRepositoryBase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationModule), AppComponent.provideApiConfig(singletonC), singletonC.authApiService.get(), singletonC.sharedPref.get());

        case 8: // app.data.repository.LocalRepoImpl
        // LocalRepository is bound to LocalRepoImpl here, wrapping the cached RewardRepository.
        return (T) new LocalRepoImpl(singletonC.rewardRepository.get());

        case 9: // app.data.local.RewardRepositoryImpl
        // RewardRepository resolves to RewardRepositoryImpl, built from the cached preferences and
        // the context returned by provideAppContext.
        return (T) new RewardRepositoryImpl(singletonC.sharedPref.get(), AppComponent.provideAppContext(singletonC));

        case 10: // app.data.repository.CampaignRepoImpl
        // CampaignRepository and CampaignDataSource resolve to CampaignRepoImpl and
        // CampaignDataSourceImpl; both layers share the one cached AuthApiService.
        return (T) new CampaignRepoImpl(singletonC.campaignDataSource.get());

        case 11: // datasource.CampaignDataSourceImpl
        return (T) new CampaignDataSourceImpl(singletonC.authApiService.get());

        case 12: // app.data.repository.CrossRepoImpl
        return (T) new CrossRepoImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationModule), AppComponent.provideApiConfig(singletonC), singletonC.authApiService.get());

        case 13: // app.data.repository.AuthRepositoryImpl
        // AuthRepository resolves to AuthRepositoryImpl; its AuthLocalDataSource is branch 14's
        // RemoteDataSourceDelegate, which is built from AuthApiService.
        return (T) new AuthRepositoryImpl(singletonC.rewardRepository.get(), singletonC.authLocalDataSource.get());

        case 14: // datasource.RemoteDataSourceDelegate
        return (T) new RemoteDataSourceDelegate(singletonC.authApiService.get());

        case 15: // app.data.repository.BillingRepoImpl
        // Billing follows the campaign shape: repository over data source over AuthApiService.
        return (T) new BillingRepoImpl(singletonC.billingDataSource.get());

        case 16: // datasource.BillingDataSourceImpl
        return (T) new BillingDataSourceImpl(singletonC.authApiService.get());

        case 17: // app.data.repository.TimelineRepoImpl
        // Takes the same first three arguments as branch 3, without the preferences.
        return (T) new TimelineRepoImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationModule), AppComponent.provideApiConfig(singletonC), singletonC.authApiService.get());

        default: throw new AssertionError(switchingId);
      }
    }
  }
}

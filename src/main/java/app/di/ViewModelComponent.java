/*
 * Creates view models on demand for Hilt's view-model factory. getHiltViewModelMap exposes nine
 * providers keyed by view-model class name; calling get() on one routes through a
 * SwitchingProvider branch. Each branch constructs its view model directly, wrapping
 * AppComponent's cached repositories in new use-case objects. ActivityRetainedComponent.build()
 * creates instances of this class with the shared parent components.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.velnonor.moneymaker.ui.auth.AuthViewModel;
import com.velnonor.moneymaker.ui.browser.BrowserViewModel;
import com.velnonor.moneymaker.ui.cross.CrossViewModel;
import com.velnonor.moneymaker.ui.dashboard.DashboardViewModel;
import com.velnonor.moneymaker.ui.earn.EarnViewModel;
import com.velnonor.moneymaker.ui.fraud.FraudViewModel;
import com.velnonor.moneymaker.ui.main.MainViewModel;
import com.velnonor.moneymaker.ui.timeline.TimelineViewModel;
import com.velnonor.moneymaker.ui.withdraw.WithdrawViewModel;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.internal.MapBuilder;

import domain.auth.AuthDataUseCase;
import domain.auth.AuthStatusUseCase;
import domain.auth.AuthSummaryUseCase;
import domain.billing.BillingDataUseCase;
import domain.billing.BillingHistoryUseCase;
import domain.billing.WithdrawUseCase;
import domain.campaign.CampaignActionUseCase;
import domain.campaign.CampaignDataUseCase;
import domain.campaign.FraudCampaignsUseCase;
import domain.campaign.IsUpdateDataUseCase;
import domain.local.LocalDataUseCase;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Per-view-model graph. These providers are not wrapped in DoubleCheck, so each get() builds a new view
 * model with new use cases. Repositories come from AppComponent fields.
 */
public final class ViewModelComponent extends ViewModelBaseComponent {
  /**
   * Source of every repository, preference and service instance passed to the view models.
   */
  public final AppComponent singletonC;

  public final ActivityRetainedImpl activityRetainedC;

  /**
   * Self reference handed to each SwitchingProvider so branches 1 and 4 can call
   * createBrowserRepository.
   */
  public final ViewModelComponent viewModelC = this;

  public ViewModelComponent(AppComponent singletonC, ActivityRetainedImpl activityRetainedC,
      SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle,
      ActivityRetainedModule viewModelModule) {
    this.singletonC = singletonC;
    this.activityRetainedC = activityRetainedC;
    // Providers are assigned here, before getHiltViewModelMap can read them; until then every
    // provider field is null.
    initialize();

  }

  public Provider<AuthViewModel> authViewModel;

  public Provider<BrowserViewModel> browserViewModel;

  public Provider<CrossViewModel> crossViewModel;

  public Provider<DashboardViewModel> dashboardViewModel;

  public Provider<EarnViewModel> earnViewModel;

  public Provider<FraudViewModel> fraudViewModel;

  public Provider<MainViewModel> mainViewModel;

  public Provider<TimelineViewModel> timelineViewModel;

  public Provider<WithdrawViewModel> withdrawViewModel;

  /**
   * Ids run 0 through 8 in field order, and each id must equal the matching branch number in
   * SwitchingProvider.get().
   */
  private void initialize() {
    this.authViewModel = new SwitchingProvider<AuthViewModel>(singletonC, activityRetainedC, viewModelC, 0);
    this.browserViewModel = new SwitchingProvider<BrowserViewModel>(singletonC, activityRetainedC, viewModelC, 1);
    this.crossViewModel = new SwitchingProvider<CrossViewModel>(singletonC, activityRetainedC, viewModelC, 2);
    this.dashboardViewModel = new SwitchingProvider<DashboardViewModel>(singletonC, activityRetainedC, viewModelC, 3);
    this.earnViewModel = new SwitchingProvider<EarnViewModel>(singletonC, activityRetainedC, viewModelC, 4);
    this.fraudViewModel = new SwitchingProvider<FraudViewModel>(singletonC, activityRetainedC, viewModelC, 5);
    this.mainViewModel = new SwitchingProvider<MainViewModel>(singletonC, activityRetainedC, viewModelC, 6);
    this.timelineViewModel = new SwitchingProvider<TimelineViewModel>(singletonC, activityRetainedC, viewModelC, 7);
    this.withdrawViewModel = new SwitchingProvider<WithdrawViewModel>(singletonC, activityRetainedC, viewModelC, 8);
  }

  /**
   * Returns a new CampaignDataUseCase on each call, built from the cached campaign and local
   * repositories in that argument order; BrowserViewModel and EarnViewModel each get their own.
   */
  public static CampaignDataUseCase createBrowserRepository(ViewModelComponent viewModelComponent) {
    return new CampaignDataUseCase(viewModelComponent.singletonC.campaignRepository.get(), viewModelComponent.singletonC.localRepository.get());
  }

  @SuppressWarnings("unchecked")
  @Override
  public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
    // Capacity 9 matches the nine put calls; each key is a view model's fully qualified class
    // name, and a mismatched key leaves that view model without a provider.
    MapBuilder<String, Provider<ViewModel>> mapBuilder = MapBuilder.newMapBuilder(9);
    // The raw Provider cast lets a Provider<AuthViewModel> stand in as Provider<ViewModel>; it is
    // unchecked, so each field's type must really be a ViewModel subclass.
    mapBuilder.put("com.velnonor.moneymaker.ui.auth.AuthViewModel", (Provider) authViewModel);
    mapBuilder.put("com.velnonor.moneymaker.ui.browser.BrowserViewModel", (Provider) browserViewModel);
    mapBuilder.put("com.velnonor.moneymaker.ui.cross.CrossViewModel", (Provider) crossViewModel);
    mapBuilder.put("com.velnonor.moneymaker.ui.dashboard.DashboardViewModel", (Provider) dashboardViewModel);
    mapBuilder.put("com.velnonor.moneymaker.ui.earn.EarnViewModel", (Provider) earnViewModel);
    mapBuilder.put("com.velnonor.moneymaker.ui.fraud.FraudViewModel", (Provider) fraudViewModel);
    mapBuilder.put("com.velnonor.moneymaker.ui.main.MainViewModel", (Provider) mainViewModel);
    mapBuilder.put("com.velnonor.moneymaker.ui.timeline.TimelineViewModel", (Provider) timelineViewModel);
    mapBuilder.put("com.velnonor.moneymaker.ui.withdraw.WithdrawViewModel", (Provider) withdrawViewModel);
    // Each call builds a new map, but its values are the same provider objects assigned in
    // initialize().
    return mapBuilder.build();
  }

  /**
   * Branches read AppComponent fields for shared instances and viewModelC for
   * createBrowserRepository.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final AppComponent singletonC;

    public final ViewModelComponent viewModelC;

    public final int switchingId;

    public SwitchingProvider(AppComponent singletonC, ActivityRetainedImpl activityRetainedC,
        ViewModelComponent viewModelC, int switchingId) {
      this.singletonC = singletonC;
      this.viewModelC = viewModelC;
      this.switchingId = switchingId;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (switchingId) {
        // AuthViewModel receives the cached ConfigRepoImpl, AuthRepositoryBase and
        // PreferenceManager directly, with no use-case layer.
        case 0: // com.velnonor.moneymaker.ui.auth.AuthViewModel
        return (T) new AuthViewModel(singletonC.configRepository.get(), singletonC.authRepositoryBase.get(), singletonC.sharedPref.get());

        case 1: // com.velnonor.moneymaker.ui.browser.BrowserViewModel
        // CampaignActionUseCase takes the local repository first and the campaign repository
        // second, the reverse of CampaignDataUseCase, so keep each argument order matched to its
        // constructor.
        return (T) new BrowserViewModel(new CampaignActionUseCase(singletonC.localRepository.get(), singletonC.campaignRepository.get()), ViewModelComponent.createBrowserRepository(viewModelC), singletonC.sharedPref.get());

        case 2: // com.velnonor.moneymaker.ui.cross.CrossViewModel
        return (T) new CrossViewModel(singletonC.crossRepository.get());

        case 3: // com.velnonor.moneymaker.ui.dashboard.DashboardViewModel
        // Five new use cases: the three auth ones wrap the same cached AuthRepository and the two
        // billing ones the same BillingRepository, so state held in those repositories is shared
        // among them.
        return (T) new DashboardViewModel(new AuthDataUseCase(singletonC.authRepository.get()), new AuthStatusUseCase(singletonC.authRepository.get()), new AuthSummaryUseCase(singletonC.authRepository.get()), new BillingDataUseCase(singletonC.billingRepository.get()), new BillingHistoryUseCase(singletonC.billingRepository.get()));

        case 4: // com.velnonor.moneymaker.ui.earn.EarnViewModel
        // Mixes use cases with the plain AuthRepositoryBase; IsUpdateDataUseCase and
        // LocalDataUseCase share the one LocalRepository, and the two auth use cases the one
        // AuthRepository.
        return (T) new EarnViewModel(ViewModelComponent.createBrowserRepository(viewModelC), new IsUpdateDataUseCase(singletonC.localRepository.get()), new LocalDataUseCase(singletonC.localRepository.get()), new AuthDataUseCase(singletonC.authRepository.get()), new AuthStatusUseCase(singletonC.authRepository.get()), singletonC.authRepositoryBase.get());

        case 5: // com.velnonor.moneymaker.ui.fraud.FraudViewModel
        // FraudCampaignsUseCase wraps the cached CampaignRepository; AuthRepositoryBase is passed
        // without a wrapper.
        return (T) new FraudViewModel(singletonC.authRepositoryBase.get(), new FraudCampaignsUseCase(singletonC.campaignRepository.get()));

        case 6: // com.velnonor.moneymaker.ui.main.MainViewModel
        // MainViewModel and TimelineViewModel receive the same cached TimelineRepoImpl instance.
        return (T) new MainViewModel(singletonC.authRepositoryBase.get(), singletonC.timelineRepository.get());

        case 7: // com.velnonor.moneymaker.ui.timeline.TimelineViewModel
        return (T) new TimelineViewModel(singletonC.timelineRepository.get());

        case 8: // com.velnonor.moneymaker.ui.withdraw.WithdrawViewModel
        // WithdrawUseCase and BillingDataUseCase both wrap the one cached BillingRepository;
        // WithdrawUseCase also gets the local repository.
        return (T) new WithdrawViewModel(singletonC.authRepositoryBase.get(), new WithdrawUseCase(singletonC.localRepository.get(), singletonC.billingRepository.get()), new BillingDataUseCase(singletonC.billingRepository.get()));

        // Only reachable with an id outside 0 to 8, which initialize() never assigns.
        default: throw new AssertionError(switchingId);
      }
    }
  }
}

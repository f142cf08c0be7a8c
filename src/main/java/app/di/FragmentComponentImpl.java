package app.di;

import ads.InterstitialAdLoader;

import androidx.fragment.app.Fragment;

import app.dashboard.WithdrawAdapter;
import app.dialog.ReferralFragment;

import com.velnonor.moneymaker.ui.dashboard.DashboardFragment;
import com.velnonor.moneymaker.ui.earn.EarnActionAdapter;
import com.velnonor.moneymaker.ui.earn.EarnFragment;
import com.velnonor.moneymaker.ui.timeline.TimelineFragment;

import cross.CrossFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import timeline.TimelineAdapter;

/**
 * Per-fragment graph. Each inject method sets the fields of one fragment: the preferences come from
 * AppComponent, adapters and the ad loader are built new for each fragment. The fragment itself is
 * not stored, since no binding needs it.
 */
public final class FragmentComponentImpl extends FragmentBaseComponent {
  public final AppComponent singletonC;

  public final ActivityRetainedImpl activityRetainedC;

  public final ActivityComponentImpl activityC;

  public FragmentComponentImpl(AppComponent singletonC, ActivityRetainedImpl activityRetainedC,
      ActivityComponentImpl activityC, Fragment fragment) {
    this.singletonC = singletonC;
    this.activityRetainedC = activityRetainedC;
    this.activityC = activityC;
  }

  @Override
  public void injectReferralFragment(ReferralFragment referralFragment) {
    referralFragment.preferences = singletonC.sharedPref.get();
  }

  @Override
  public void injectCrossFragment(CrossFragment crossFragment) {
    crossFragment.sharedPref = singletonC.sharedPref.get();
  }

  @Override
  public void injectFragment(DashboardFragment dashboardFragment) {
    dashboardFragment.withdrawAdapter = new WithdrawAdapter();
    dashboardFragment.sharedPref = singletonC.sharedPref.get();
  }

  /**
   * The ad loader gets the host activity as its context.
   */
  @Override
  public void injectEarnFragment(EarnFragment earnFragment) {
    earnFragment.interstitialAdLoader = new InterstitialAdLoader(activityC.activity);
    earnFragment.earnActionAdapter = new EarnActionAdapter();
  }

  @Override
  public void injectTimelineFragment(TimelineFragment timelineFragment) {
    timelineFragment.timelineAdapter = new TimelineAdapter();
    timelineFragment.sharedPref = singletonC.sharedPref.get();
  }

  /**
   * Fragments share their activity's view-model factory.
   */
  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return activityC.getHiltInternalFactoryFactory();
  }
}

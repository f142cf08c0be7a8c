package app.di;

import android.app.Activity;

import com.velnonor.moneymaker.ui.auth.AuthActivity;
import com.velnonor.moneymaker.ui.browser.BrowserActivity;
import com.velnonor.moneymaker.ui.fraud.FraudActivity;
import com.velnonor.moneymaker.ui.main.MainActivity;
import com.velnonor.moneymaker.ui.withdraw.WithdrawActivity;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.SetBuilder;

import java.util.Set;

/**
 * Per-activity graph. The activities have no injected fields, so the inject methods are empty; what
 * each activity gets from here is the Hilt view-model factory and its fragments' components.
 */
public final class ActivityComponentImpl extends ActivityBaseComponent {
  public final AppComponent singletonC;

  public final ActivityRetainedImpl activityRetainedC;

  public final ActivityComponentImpl activityC = this;

  public final Activity activity;

  public ActivityComponentImpl(AppComponent singletonC, ActivityRetainedImpl activityRetainedC,
      Activity activity) {
    this.singletonC = singletonC;
    this.activityRetainedC = activityRetainedC;
    this.activity = activity;
  }

  @Override
  public void injectAuthActivity(AuthActivity authActivity) {
  }

  @Override
  public void injectBrowserActivity(BrowserActivity browserActivity) {
  }

  @Override
  public void injectFraudActivity(FraudActivity fraudActivity) {
  }

  @Override
  public void injectMainActivity(MainActivity mainActivity) {
  }

  @Override
  public void injectWithdrawActivity(WithdrawActivity withdrawActivity) {
  }

  /**
   * The factory builds a view model through ViewModelComponent only when its class name is in
   * getViewModelKeys(); any other class goes to the default factory.
   */
  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ActivityRetainedComponent(singletonC, activityRetainedC, null));
  }

  /**
   * The same nine names as the keys of ViewModelComponent.getHiltViewModelMap().
   */
  public Set<String> getViewModelKeys() {
    return SetBuilder.<String>newSetBuilder(9)
        .add("com.velnonor.moneymaker.ui.auth.AuthViewModel")
        .add("com.velnonor.moneymaker.ui.browser.BrowserViewModel")
        .add("com.velnonor.moneymaker.ui.cross.CrossViewModel")
        .add("com.velnonor.moneymaker.ui.dashboard.DashboardViewModel")
        .add("com.velnonor.moneymaker.ui.earn.EarnViewModel")
        .add("com.velnonor.moneymaker.ui.fraud.FraudViewModel")
        .add("com.velnonor.moneymaker.ui.main.MainViewModel")
        .add("com.velnonor.moneymaker.ui.timeline.TimelineViewModel")
        .add("com.velnonor.moneymaker.ui.withdraw.WithdrawViewModel")
        .build();
  }

  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    return new FragmentComponentBuilderImpl(singletonC, activityRetainedC, activityC);
  }
}

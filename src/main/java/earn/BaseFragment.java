package earn;

import app.dashboard.BaseHiltFragment;

import com.velnonor.moneymaker.ui.earn.EarnFragment;
import com.velnonor.moneymaker.ui.earn.EarnFragmentInjector;

/**
 * EarnFragment's Hilt base: BaseHiltFragment's component, context wrapper and view-model factory,
 * with the injection through EarnFragmentInjector. The injection casts this to EarnFragment, so
 * any other subclass would fail with ClassCastException.
 */
public abstract class BaseFragment extends BaseHiltFragment {

    @Override
    public void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set before injecting, so the second onAttach path in the same attach
            // does not inject again.
            this.injected = true;
            ((EarnFragmentInjector) generatedComponent()).injectEarnFragment((EarnFragment) this);
        }
    }
}

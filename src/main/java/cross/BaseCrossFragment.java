package cross;

import app.dashboard.BaseHiltFragment;

import com.velnonor.moneymaker.ui.cross.CrossFragmentInjector;

/**
 * CrossFragment's Hilt base: BaseHiltFragment's component, context wrapper and view-model
 * factory, with the injection through CrossFragmentInjector. The injection casts this to
 * CrossFragment, so any other subclass would fail with ClassCastException.
 */
public abstract class BaseCrossFragment extends BaseHiltFragment {

    @Override
    public void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set before injecting, so the second onAttach path in the same attach
            // does not inject again.
            this.injected = true;
            ((CrossFragmentInjector) generatedComponent()).injectCrossFragment((CrossFragment) this);
        }
    }
}

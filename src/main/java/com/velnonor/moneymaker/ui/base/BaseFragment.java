package com.velnonor.moneymaker.ui.base;

import app.dashboard.BaseHiltFragment;

import com.velnonor.moneymaker.ui.timeline.TimelineFragment;
import com.velnonor.moneymaker.ui.timeline.TimelineFragmentInjector;

/**
 * TimelineFragment's Hilt base: BaseHiltFragment's component, context wrapper and view-model
 * factory, with the injection through TimelineFragmentInjector. The injection casts this to
 * TimelineFragment, so any other subclass would fail with ClassCastException.
 */
public abstract class BaseFragment extends BaseHiltFragment {

    @Override
    public void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set before injecting, so the second onAttach path in the same attach
            // does not inject again.
            this.injected = true;
            ((TimelineFragmentInjector) generatedComponent()).injectTimelineFragment((TimelineFragment) this);
        }
    }
}

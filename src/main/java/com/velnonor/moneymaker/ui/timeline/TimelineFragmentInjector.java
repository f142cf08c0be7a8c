package com.velnonor.moneymaker.ui.timeline;

/**
 * com.velnonor.moneymaker.ui.base.BaseFragment casts its component to this type to inject
 * TimelineFragment.
 */
public interface TimelineFragmentInjector {
    void injectTimelineFragment(TimelineFragment timelineFragment);
}

/*
 * Binds fragment_timeline: bind finds the empty-state include by ID and wraps it in its own
 * LayoutTimelineEmptyBinding, then finds the timeline list and stores both with the FrameLayout
 * root. inflate creates the layout and delegates to bind. A missing view ends bind with a
 * NullPointerException naming its ID.
 */
package com.social.takar_machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.social.takar_machine.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * View binding for fragment_timeline.xml, written in the style of the generated code.
 */
public final class FragmentTimelineBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final LayoutTimelineEmptyBinding layoutNoContent;

  public final RecyclerView timelineRecyclerView;

  private FragmentTimelineBinding(FrameLayout rootView, LayoutTimelineEmptyBinding layoutNoContent, RecyclerView timelineRecyclerView) {
    this.rootView = rootView;
    this.layoutNoContent = layoutNoContent;
    this.timelineRecyclerView = timelineRecyclerView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentTimelineBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches there; addView does that only
    // when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTimelineBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.layout_no_content;
      View layoutNoContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoContent == null) {
        break missingId;
      }
      // The included view is wrapped by LayoutTimelineEmptyBinding.bind before the list is looked
      // up, so the nested binding is built even on a call that then fails on
      // timeline_recycler_view.
      LayoutTimelineEmptyBinding binding_layoutNoContent = LayoutTimelineEmptyBinding.bind(layoutNoContent);

      id = R.id.timeline_recycler_view;
      RecyclerView timelineRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (timelineRecyclerView == null) {
        break missingId;
      }

      return new FragmentTimelineBinding((FrameLayout) rootView, binding_layoutNoContent, timelineRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the empty-timeline layout, whose root is itself the only view, a TextView, so there are no
 * children to look up.
 */
package com.social.takar_machine.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.social.takar_machine.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * View binding for layout_timeline_empty.xml, written in the style of the generated code.
 */
public final class LayoutTimelineEmptyBinding implements ViewBinding {
  private final TextView rootView;

  private LayoutTimelineEmptyBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static LayoutTimelineEmptyBinding bind(View rootView) {
    // A null view fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView fails with ClassCastException.
    return new LayoutTimelineEmptyBinding((TextView) rootView);
  }
}

/*
 * Holds typed references to the views of the activity_hw_onboarding layout, whose top view is a
 * single FrameLayout. Both inflate overloads end in bind, and bind can also wrap a view inflated
 * elsewhere, building the holder from that one view.
 */
package com.fenlario.common.onboarding.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlario.common.onboarding.activity.R;

public final class ActivityHwOnboardingBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentOnBoardingContainerView;

  private ActivityHwOnboardingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentOnBoardingContainerView) {
    this.rootView = rootView;
    this.fragmentOnBoardingContainerView = fragmentOnBoardingContainerView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHwOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHwOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the returned view the layout's own FrameLayout
    // rather than the parent, so bind gets the right view; attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.activity_hw_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHwOnboardingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container field and the root are the same FrameLayout. A root of another type fails here
    // with ClassCastException.
    FrameLayout fragmentOnBoardingContainerView = (FrameLayout) rootView;

    return new ActivityHwOnboardingBinding((FrameLayout) rootView, fragmentOnBoardingContainerView);
  }
}

/*
 * Binds the onboarding_activity layout, a LinearLayout root holding one FrameLayout found by id.
 * The inflate overloads inflate without attaching, add the view to the parent when asked, and pass
 * it to bind. bind either returns the holder or throws a NullPointerException naming the missing
 * id.
 */
package com.fenlario.common.onboarding.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlario.common.onboarding.activity.R;

import androidx.viewbinding.ViewBindings;

public final class OnboardingActivityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout onboardingActivityRoot;

  private OnboardingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull LinearLayout onboardingActivityRoot) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.onboardingActivityRoot = onboardingActivityRoot;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that bind receives the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.onboarding_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingActivityBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id in "id".
    int id;
    // With a single lookup, a break always leaves id at R.id.fragment_container.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Same object as rootView, taken directly rather than searched for. A root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout onboardingActivityRoot = (LinearLayout) rootView;

      return new OnboardingActivityBinding((LinearLayout) rootView, fragmentContainer,
          onboardingActivityRoot);
    }
    // Gives a message of "Missing required view with ID: " followed by the package name and
    // id/fragment_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

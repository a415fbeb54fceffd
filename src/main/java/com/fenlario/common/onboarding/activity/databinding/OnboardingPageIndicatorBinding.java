/*
 * Binds the onboarding_page_indicator layout: a CardView root and three plain View children found
 * by id. The inflate overloads inflate the layout detached, add the result to the parent when
 * asked, and call bind. bind resolves the children in a fixed order and builds the holder only if
 * all three exist. Otherwise it throws a NullPointerException carrying the resource name of the
 * first missing id.
 */
package com.fenlario.common.onboarding.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.fenlario.common.onboarding.activity.R;

import androidx.viewbinding.ViewBindings;

public final class OnboardingPageIndicatorBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The children are typed as View, so bind does no cast on them and accepts any view class that
   * has the right id.
   */
  @NonNull
  public final View endOnboardingViewUnselected;

  @NonNull
  public final CardView indicatorsContainer;

  @NonNull
  public final View onboardingViewSelected;

  @NonNull
  public final View startOnboardingViewUnselected;

  private OnboardingPageIndicatorBinding(@NonNull CardView rootView,
      @NonNull View endOnboardingViewUnselected, @NonNull CardView indicatorsContainer,
      @NonNull View onboardingViewSelected, @NonNull View startOnboardingViewUnselected) {
    this.rootView = rootView;
    this.endOnboardingViewUnselected = endOnboardingViewUnselected;
    this.indicatorsContainer = indicatorsContainer;
    this.onboardingViewSelected = onboardingViewSelected;
    this.startOnboardingViewUnselected = startOnboardingViewUnselected;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingPageIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingPageIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the result is this layout's CardView root, which bind then casts.
    View root = inflater.inflate(R.layout.onboarding_page_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingPageIndicatorBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id in "id".
    int id;
    // After a break, id names the first child not found, checked in the order end, selected,
    // start.
    missingId: {
      id = R.id.end_onboarding_view_unselected;
      View endOnboardingViewUnselected = ViewBindings.findChildViewById(rootView, id);
      if (endOnboardingViewUnselected == null) {
        break missingId;
      }

      // The root doubles as indicatorsContainer without an id lookup, so it is never the reported
      // missing view.
      CardView indicatorsContainer = (CardView) rootView;

      id = R.id.onboarding_view_selected;
      View onboardingViewSelected = ViewBindings.findChildViewById(rootView, id);
      if (onboardingViewSelected == null) {
        break missingId;
      }

      id = R.id.start_onboarding_view_unselected;
      View startOnboardingViewUnselected = ViewBindings.findChildViewById(rootView, id);
      if (startOnboardingViewUnselected == null) {
        break missingId;
      }

      return new OnboardingPageIndicatorBinding((CardView) rootView, endOnboardingViewUnselected,
          indicatorsContainer, onboardingViewSelected, startOnboardingViewUnselected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

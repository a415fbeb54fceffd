/*
 * Binds the onboarding_view_pager_image_view_item layout, a ConstraintLayout root with one
 * ImageView found by id. Each inflate overload inflates the layout detached, adds it to the parent
 * only when attachToParent is true, and returns bind's result. bind can also wrap a view inflated
 * elsewhere.
 */
package com.fenlario.common.onboarding.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenlario.common.onboarding.activity.R;

import androidx.viewbinding.ViewBindings;

public final class OnboardingViewPagerImageViewItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView onboardingImageView;

  private OnboardingViewPagerImageViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView onboardingImageView) {
    this.rootView = rootView;
    this.onboardingImageView = onboardingImageView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingViewPagerImageViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingViewPagerImageViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the item's own root; when a parent is given, it still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.onboarding_view_pager_image_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingViewPagerImageViewItemBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id in "id".
    int id;
    missingId: {
      id = R.id.onboarding_image_view;
      // A view with this id that is not an ImageView throws ClassCastException rather than the
      // missing-view NullPointerException.
      ImageView onboardingImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingImageView == null) {
        break missingId;
      }

      // The root itself is cast without a lookup, so only the image view can be reported missing.
      return new OnboardingViewPagerImageViewItemBinding((ConstraintLayout) rootView,
          onboardingImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

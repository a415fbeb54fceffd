/*
 * Binds the fragment_hw_onboarding layout into one object holding its ConstraintLayout root and
 * nine view fields: one of them is the root itself and the other eight are found by id below the
 * root. Both inflate overloads inflate the layout without attaching it, add it to the parent when
 * asked, and hand it to bind. bind builds the holder only when every lookup succeeds; otherwise it
 * throws a NullPointerException naming the first id it could not find.
 */
package com.fenlario.common.onboarding.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlario.common.onboarding.activity.R;
import com.fenlario.common.view.HwTextView;

import androidx.viewbinding.ViewBindings;

public final class FragmentHwOnboardingBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnHwOnboardingNext;

  @NonNull
  public final HwTextView hwHeadingOnboarding;

  @NonNull
  public final ConstraintLayout hwOnboardingContainer;

  /**
   * Refers to the same ConstraintLayout as rootView; bind assigns it from the root instead of
   * searching by id.
   */
  @NonNull
  public final ConstraintLayout hwOnboardingFragment;

  @NonNull
  public final ViewPager2 hwOnboardingViewPager;

  @NonNull
  public final LinearLayout hwOnboardingViewpagerIndicators;

  @NonNull
  public final HwTextView hwSubheadingOnboarding;

  @NonNull
  public final HwTextView onboardingSkip;

  @NonNull
  public final HwTextView textHwOnboardingNext;

  private FragmentHwOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnHwOnboardingNext, @NonNull HwTextView hwHeadingOnboarding,
      @NonNull ConstraintLayout hwOnboardingContainer,
      @NonNull ConstraintLayout hwOnboardingFragment, @NonNull ViewPager2 hwOnboardingViewPager,
      @NonNull LinearLayout hwOnboardingViewpagerIndicators,
      @NonNull HwTextView hwSubheadingOnboarding, @NonNull HwTextView onboardingSkip,
      @NonNull HwTextView textHwOnboardingNext) {
    this.rootView = rootView;
    this.btnHwOnboardingNext = btnHwOnboardingNext;
    this.hwHeadingOnboarding = hwHeadingOnboarding;
    this.hwOnboardingContainer = hwOnboardingContainer;
    this.hwOnboardingFragment = hwOnboardingFragment;
    this.hwOnboardingViewPager = hwOnboardingViewPager;
    this.hwOnboardingViewpagerIndicators = hwOnboardingViewpagerIndicators;
    this.hwSubheadingOnboarding = hwSubheadingOnboarding;
    this.onboardingSkip = onboardingSkip;
    this.textHwOnboardingNext = textHwOnboardingNext;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHwOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params in the XML get no parent to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHwOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root view, which bind needs; with
    // true the inflater would return the parent instead. A given parent still supplies the layout
    // params.
    View root = inflater.inflate(R.layout.fragment_hw_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHwOnboardingBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id in "id".
    int id;
    // Lookups run in a fixed order and stop at the first gap, so only one missing id is ever
    // reported. Reordering the steps changes which id appears in the error.
    missingId: {
      id = R.id.btn_hw_onboarding_next;
      // A view found with this id but of another class fails the cast with ClassCastException
      // instead of reaching the missing-view error.
      FrameLayout btnHwOnboardingNext = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnHwOnboardingNext == null) {
        break missingId;
      }

      id = R.id.hw_heading_onboarding;
      HwTextView hwHeadingOnboarding = (HwTextView) ViewBindings.findChildViewById(rootView, id);
      if (hwHeadingOnboarding == null) {
        break missingId;
      }

      id = R.id.hw_onboarding_container;
      ConstraintLayout hwOnboardingContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (hwOnboardingContainer == null) {
        break missingId;
      }

      // The root is taken as this field without a lookup and id is left unchanged, so this field
      // can never be the reported missing id. A root that is not a ConstraintLayout fails this
      // cast.
      ConstraintLayout hwOnboardingFragment = (ConstraintLayout) rootView;

      id = R.id.hw_onboarding_viewPager;
      ViewPager2 hwOnboardingViewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (hwOnboardingViewPager == null) {
        break missingId;
      }

      id = R.id.hw_onboarding_viewpager_indicators;
      LinearLayout hwOnboardingViewpagerIndicators = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (hwOnboardingViewpagerIndicators == null) {
        break missingId;
      }

      id = R.id.hw_subheading_onboarding;
      HwTextView hwSubheadingOnboarding = (HwTextView) ViewBindings.findChildViewById(rootView, id);
      if (hwSubheadingOnboarding == null) {
        break missingId;
      }

      id = R.id.onboarding_skip;
      HwTextView onboardingSkip = (HwTextView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingSkip == null) {
        break missingId;
      }

      id = R.id.text_hw_onboarding_next;
      HwTextView textHwOnboardingNext = (HwTextView) ViewBindings.findChildViewById(rootView, id);
      if (textHwOnboardingNext == null) {
        break missingId;
      }

      return new FragmentHwOnboardingBinding((ConstraintLayout) rootView, btnHwOnboardingNext,
          hwHeadingOnboarding, hwOnboardingContainer, hwOnboardingFragment, hwOnboardingViewPager,
          hwOnboardingViewpagerIndicators, hwSubheadingOnboarding, onboardingSkip,
          textHwOnboardingNext);
    }
    // Reached only through a break. getResourceName turns the int id into package:type/entry form.
    // For example, if the skip label is absent, id holds R.id.onboarding_skip and the message ends
    // in id/onboarding_skip after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

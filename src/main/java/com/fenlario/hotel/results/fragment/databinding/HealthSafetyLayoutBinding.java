/*
 * Gives typed access to the views of the health_safety_layout layout, among them a title, a
 * subtitle, an icon and a yes/no switch, through one final field per view. The static inflate and
 * bind overloads without a component use DataBindingUtil's default one and forward to the
 * deprecated overloads. Those pass R.layout.health_safety_layout to ViewDataBinding so the
 * matching concrete binding is created. Fields are assigned once, by the constructor that a
 * concrete subclass calls.
 */
package com.fenlario.hotel.results.fragment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlario.common.view.HwSwitchYesNo;
import com.fenlario.common.view.HwTextView;
import com.fenlario.hotel.results.fragment.R;

public abstract class HealthSafetyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView healthSafetyIcon;

  @NonNull
  public final ConstraintLayout healthSafetyLayoutContainer;

  @NonNull
  public final HwTextView healthSafetySubTitle;

  @NonNull
  public final HwTextView healthSafetyTitle;

  @NonNull
  public final HwSwitchYesNo healthSafetyToggle;

  /**
   * A ConstraintLayout helper that positions other views against the views it references; it is
   * not a visible widget.
   */
  @NonNull
  public final Barrier titleBarrier;

  protected HealthSafetyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView healthSafetyIcon, ConstraintLayout healthSafetyLayoutContainer,
      HwTextView healthSafetySubTitle, HwTextView healthSafetyTitle,
      HwSwitchYesNo healthSafetyToggle, Barrier titleBarrier) {
    // The local field count sizes the superclass's tracking of observable fields; the subclass
    // passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.healthSafetyIcon = healthSafetyIcon;
    this.healthSafetyLayoutContainer = healthSafetyLayoutContainer;
    this.healthSafetySubTitle = healthSafetySubTitle;
    this.healthSafetyTitle = healthSafetyTitle;
    this.healthSafetyToggle = healthSafetyToggle;
    this.titleBarrier = titleBarrier;
  }

  @NonNull
  public static HealthSafetyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null here, in which case nothing is attached whatever attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HealthSafetyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HealthSafetyLayoutBinding bind(@NonNull View view) {
    // Binds a view tree already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HealthSafetyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with this layout's id.
    return ViewDataBinding.<HealthSafetyLayoutBinding>inflateInternal(inflater, R.layout.health_safety_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HealthSafetyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HealthSafetyLayoutBinding>inflateInternal(inflater, R.layout.health_safety_layout, null, false, component);
  }

  @Deprecated
  @NonNull
  public static HealthSafetyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from health_safety_layout.
    return (HealthSafetyLayoutBinding)bind(component, view, R.layout.health_safety_layout);
  }
}

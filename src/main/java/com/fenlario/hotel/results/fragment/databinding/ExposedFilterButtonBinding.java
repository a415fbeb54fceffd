/*
 * Gives typed access to the views of the exposed_filter_button layout: the abstract class holds
 * one final reference per view, and its static inflate and bind methods build an instance for a
 * fresh or an existing view tree. Each short overload fills in DataBindingUtil's default component
 * and forwards to the deprecated overload that takes the component explicitly. That overload hands
 * the layout id to ViewDataBinding to inflate or bind. The view references are set once in the
 * constructor, which a concrete subclass calls with views it has already located, and are never
 * reassigned.
 */
package com.fenlario.hotel.results.fragment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlario.common.view.HwTextView;
import com.fenlario.hotel.results.fragment.R;

public abstract class ExposedFilterButtonBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout filterButton;

  @NonNull
  public final AppCompatImageView filterTailDown;

  @NonNull
  public final AppCompatImageView filterTailDownFiller;

  @NonNull
  public final AppCompatImageView filterTailUp;

  @NonNull
  public final AppCompatImageView filterTailUpFiller;

  @NonNull
  public final LinearLayout filterTextContainer;

  @NonNull
  public final AppCompatImageView primaryFilterIcon;

  @NonNull
  public final HwTextView primaryFilterText;

  @NonNull
  public final AppCompatImageView secondaryFilterIcon;

  @NonNull
  public final HwTextView secondaryFilterText;

  protected ExposedFilterButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout filterButton, AppCompatImageView filterTailDown,
      AppCompatImageView filterTailDownFiller, AppCompatImageView filterTailUp,
      AppCompatImageView filterTailUpFiller, LinearLayout filterTextContainer,
      AppCompatImageView primaryFilterIcon, HwTextView primaryFilterText,
      AppCompatImageView secondaryFilterIcon, HwTextView secondaryFilterText) {
    // The superclass keeps the component and root view; the local field count sizes its tracking
    // of observable fields, and the subclass passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.filterButton = filterButton;
    this.filterTailDown = filterTailDown;
    this.filterTailDownFiller = filterTailDownFiller;
    this.filterTailUp = filterTailUp;
    this.filterTailUpFiller = filterTailUpFiller;
    this.filterTextContainer = filterTextContainer;
    this.primaryFilterIcon = primaryFilterIcon;
    this.primaryFilterText = primaryFilterText;
    this.secondaryFilterIcon = secondaryFilterIcon;
    this.secondaryFilterText = secondaryFilterText;
  }

  @NonNull
  public static ExposedFilterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params for the inflated view, and attachToRoot decides whether that
    // view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExposedFilterButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExposedFilterButtonBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExposedFilterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, passing this layout's resource id so ViewDataBinding
    // creates the matching concrete binding class.
    return ViewDataBinding.<ExposedFilterButtonBinding>inflateInternal(inflater, R.layout.exposed_filter_button, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ExposedFilterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with a null parent and attachToRoot false.
    return ViewDataBinding.<ExposedFilterButtonBinding>inflateInternal(inflater, R.layout.exposed_filter_button, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ExposedFilterButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from exposed_filter_button, since the binding is
    // looked up by that layout id.
    return (ExposedFilterButtonBinding)bind(component, view, R.layout.exposed_filter_button);
  }
}

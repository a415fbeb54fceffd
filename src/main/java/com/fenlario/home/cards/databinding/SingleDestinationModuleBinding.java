/*
 * Declares the binding type for the single_destination_module layout. It holds final references to
 * seven of the layout's views and three bindable values: a module title, a city name and a date
 * range. The setters are abstract and are implemented by a subclass that records the change and
 * schedules a rebind; the getters return the stored fields. Each static inflate or bind overload
 * either supplies the default component and delegates, or calls the layout-specific
 * inflateInternal or bind itself.
 */
package com.fenlario.home.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlario.common.view.HwTextView;
import com.fenlario.home.cards.R;
import com.fenlario.repository.HwStartAndEndDate;

public abstract class SingleDestinationModuleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout parentSingleDestination;

  @NonNull
  public final ImageView singleDestinationCityImg;

  @NonNull
  public final RecyclerView snapRecyclerviewSingleDestination;

  @NonNull
  public final HwTextView textCityName;

  @NonNull
  public final HwTextView textDate;

  @NonNull
  public final HwTextView textModuleTitle;

  @NonNull
  public final CardView wrapperCityImg;

  /**
   * These fields are written by the subclass setters and read back by the getters and by the
   * binding pass; each is null until it is set.
   */
  @Bindable
  protected String mModuleTitle;

  @Bindable
  protected String mCityName;

  @Bindable
  protected HwStartAndEndDate mRangeDate;

  protected SingleDestinationModuleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout parentSingleDestination, ImageView singleDestinationCityImg,
      RecyclerView snapRecyclerviewSingleDestination, HwTextView textCityName, HwTextView textDate,
      HwTextView textModuleTitle, CardView wrapperCityImg) {
    // _localFieldCount is the number of observable fields the binding tracks; the view references
    // are stored exactly as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.parentSingleDestination = parentSingleDestination;
    this.singleDestinationCityImg = singleDestinationCityImg;
    this.snapRecyclerviewSingleDestination = snapRecyclerviewSingleDestination;
    this.textCityName = textCityName;
    this.textDate = textDate;
    this.textModuleTitle = textModuleTitle;
    this.wrapperCityImg = wrapperCityImg;
  }

  public abstract void setModuleTitle(@Nullable String moduleTitle);

  @Nullable
  public String getModuleTitle() {
    return mModuleTitle;
  }

  public abstract void setCityName(@Nullable String cityName);

  @Nullable
  public String getCityName() {
    return mCityName;
  }

  public abstract void setRangeDate(@Nullable HwStartAndEndDate rangeDate);

  @Nullable
  public HwStartAndEndDate getRangeDate() {
    return mRangeDate;
  }

  @NonNull
  public static SingleDestinationModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent registered through DataBindingUtil, which is
    // null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SingleDestinationModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, which matches the four-argument overload called
    // with a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SingleDestinationModuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SingleDestinationModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.single_destination_module and returns its binding as this
    // type; attachToRoot decides whether the new view is added to root.
    return ViewDataBinding.<SingleDestinationModuleBinding>inflateInternal(inflater, R.layout.single_destination_module, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SingleDestinationModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SingleDestinationModuleBinding>inflateInternal(inflater, R.layout.single_destination_module, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SingleDestinationModuleBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding for view against the single_destination_module layout id, and the
    // cast expects a binding of that layout.
    return (SingleDestinationModuleBinding)bind(component, view, R.layout.single_destination_module);
  }
}

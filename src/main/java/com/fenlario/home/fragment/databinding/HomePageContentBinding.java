/*
 * Binds the home_page_content layout to an HwHomeFragmentViewModel. It exposes the layout's
 * FrameLayout and RecyclerView as final fields and keeps the view model for a subclass to set.
 * Every inflate and bind method loads or attaches R.layout.home_page_content. The overloads
 * without a component argument pass DataBindingUtil's default component on to the deprecated
 * overloads that take one.
 */
package com.fenlario.home.fragment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlario.home.fragment.R;
import com.fenlario.home.viewmodels.HwHomeFragmentViewModel;

public abstract class HomePageContentBinding extends ViewDataBinding {
  public final FrameLayout recyclerContainer;

  public final RecyclerView recyclerList;

  /**
   * Assigned only through a subclass's setViewModel, so getViewModel returns null until that has
   * run.
   */
  protected HwHomeFragmentViewModel mViewModel;

  protected HomePageContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout recyclerContainer, RecyclerView recyclerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerContainer = recyclerContainer;
    this.recyclerList = recyclerList;
  }

  public abstract void setViewModel(HwHomeFragmentViewModel viewModel);

  public HwHomeFragmentViewModel getViewModel() {
    return mViewModel;
  }

  public static HomePageContentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePageContentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<HomePageContentBinding>inflateInternal(inflater, R.layout.home_page_content, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  public static HomePageContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePageContentBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<HomePageContentBinding>inflateInternal(inflater, R.layout.home_page_content, null, false, component);
  }

  public static HomePageContentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePageContentBinding bind(View view, Object component) {
    // The cast assumes the view is the root of a home_page_content layout, because
    // R.layout.home_page_content is the layout id passed here.
    return (HomePageContentBinding)bind(component, view, R.layout.home_page_content);
  }
}

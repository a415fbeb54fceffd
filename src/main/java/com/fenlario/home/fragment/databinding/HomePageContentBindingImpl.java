/*
 * Concrete binding for home_page_content that wires its two views and tracks pending work in a
 * dirty-flag bitmask. The constructor maps views from the root, clears the container's tag, marks
 * the binding dirty and requests a rebind. executeBindings only clears the flags and writes no
 * values to any view.
 */
package com.fenlario.home.fragment.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlario.home.fragment.BR;
import com.fenlario.home.fragment.R;
import com.fenlario.home.viewmodels.HwHomeFragmentViewModel;

public class HomePageContentBindingImpl extends HomePageContentBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 1 must match the bindings[1] cast to RecyclerView in the private constructor, and slot
    // 0 holds the root FrameLayout; mapBindings is asked for 2 slots to cover both.
    sViewsWithIds.put(R.id.recycler_list, 1);
  }

  /**
   * Starts as -1, with all bits set, so the binding counts as pending even before invalidateAll
   * runs.
   */
  private long mDirtyFlags = -1L;
  public HomePageContentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private HomePageContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[0]
        , (RecyclerView) bindings[1]
        );
    this.recyclerContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets bit 1; any nonzero value keeps hasPendingBindings true until executeBindings resets
        // the flags to 0.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      // A value that is not an HwHomeFragmentViewModel throws ClassCastException here rather than
      // returning false.
      setViewModel((HwHomeFragmentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(HwHomeFragmentViewModel ViewModel) {
    // Only stores the model; it sets no dirty flag and does not request a rebind.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}

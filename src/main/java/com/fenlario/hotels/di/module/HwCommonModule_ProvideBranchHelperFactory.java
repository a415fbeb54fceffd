/*
 * Supplies IHwBranchHelper through HwCommonModule.provideBranchHelper and throws a
 * NullPointerException if that returns null. With no inputs to hold, one shared INSTANCE serves
 * every create call, while each get builds a new helper.
 */
package com.fenlario.hotels.di.module;

import com.fenlario.common.branch.api.IHwBranchHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HwCommonModule_ProvideBranchHelperFactory implements Factory<IHwBranchHelper> {
  private static final HwCommonModule_ProvideBranchHelperFactory INSTANCE = new HwCommonModule_ProvideBranchHelperFactory();

  @Override
  public IHwBranchHelper get() {
    return provideBranchHelper();
  }

  public static HwCommonModule_ProvideBranchHelperFactory create() {
    return INSTANCE;
  }

  public static IHwBranchHelper provideBranchHelper() {
    return Preconditions.checkNotNull(
        HwCommonModule.provideBranchHelper(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

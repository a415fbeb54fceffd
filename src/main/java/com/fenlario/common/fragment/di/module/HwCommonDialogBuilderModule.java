/*
 * Empty abstract class that declares no methods and no bindings.
 */
package com.fenlario.common.fragment.di.module;

public abstract class HwCommonDialogBuilderModule {}

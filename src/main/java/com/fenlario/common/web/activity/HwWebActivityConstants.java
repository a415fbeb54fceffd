/*
 * Declares a final class with no fields or methods, so it holds no constants.
 */
package com.fenlario.common.web.activity;

public final class HwWebActivityConstants {}

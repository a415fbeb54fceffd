/*
 * Reuses the splash activity under a separate activity class that adds no members.
 */
package com.fenlario.common.splashscreen.activity;

public class HwDeeplinkLaunchActivity extends HwSplashActivity {}

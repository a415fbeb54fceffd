/*
 * Callback that reports a current Locale to whoever holds it.
 */
package com.fenlario.common.api;

import java.util.Locale;

public interface IHwNavDrawerListener {
    Locale getCurrentLocale();
}

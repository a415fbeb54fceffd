/*
 * Callback passing an int index and a Serializable value when a view appears.
 */
package com.fenlario.common.api;

import java.io.Serializable;

public interface ISponsoredAdViewDidAppearListener {
    void onViewDidAppear(int spIndex, Serializable sponsoredUrl);
}

package com.fenlario.common.usher.api;

import com.fenlario.mktg.MarketingParameters;

/**
 * Submits marketing parameters to the USHER service.
 */
public interface IUsherHelper {

    /**
     * Submits the marketing parameters to USHER.
     *
     * @param marketingParameters marketing params for this launch
     */
    void submit(MarketingParameters marketingParameters);
}

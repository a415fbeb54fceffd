package com.evdedex.infra.configuration;

import com.evdedex.infra.Infra;
import com.evdedex.infra.InfraStrings;

/**
 * Class that encapsulates all of the environmental configurations for the SDK.
 */
public class LptagEnvironment {
    /**
     * Selects which host getDomain returns. It is set to PRODUCTION here and is not changed
     * anywhere in this class.
     */
    private Env environment;

    /**
     * Default is {@link Env#PRODUCTION}.
     */
    public LptagEnvironment() {
        environment = Env.PRODUCTION;
    }

    /**
     * Gets the Domain to use for this LP Engagement.
     *
     * @return lpDomain - String with the domain to use.
     */
    public String getDomain() {
        String lpDomain;

        switch (environment) {
            case QA:
                lpDomain = "lptag-dev.dev.lprnd.net";
                break;
            case ALPHA:
                lpDomain = "lptag-a.evdedex.net";
                break;
            case PRODUCTION:
            default:
                // PRODUCTION, and any unlisted value, reads the domain from app resources, so
                // Infra must already hold an application context. QA and ALPHA return fixed hosts.
                lpDomain = Infra.instance.getApplicationContext().getResources().getString(InfraStrings.lptag_domain);
        }


        return lpDomain;
    }

    /**
     * Environment to connect to.
     */
    public enum Env {

        PRODUCTION,
        ALPHA,
        QA
    }

}

/*
 * Its init method forwards the chosen EnvironmentEnum to Configuration.setCurrentEnvironment.
 */
package com.fenlario.common;

public final class HwConfiguration extends Configuration {
    public static void init(EnvironmentEnum ee) {
        Configuration.setCurrentEnvironment(ee);
    }
}

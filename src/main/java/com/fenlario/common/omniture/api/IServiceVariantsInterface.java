/*
 * Callback interface whose one method receives variants as a JSON string.
 */
package com.fenlario.common.omniture.api;

public interface IServiceVariantsInterface
{
    void onLeanplumVariantsReady(final String jsonVariants);
}

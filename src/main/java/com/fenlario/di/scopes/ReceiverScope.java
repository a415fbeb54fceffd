/*
 * Runtime-retained scope; a component with it reuses one instance per binding.
 */
package com.fenlario.di.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ReceiverScope {
}

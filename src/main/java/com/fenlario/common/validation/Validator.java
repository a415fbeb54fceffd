package com.fenlario.common.validation;

/**
 * The validators of the common package under the name their callers use; the contract is
 * com.fenlario.validation.Validator's.
 */
public interface Validator<T> extends com.fenlario.validation.Validator<T> {
}

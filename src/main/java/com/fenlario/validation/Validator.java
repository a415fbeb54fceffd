/*
 * Contract for checks that map an input to a ResultError.
 */
package com.fenlario.validation;

import com.fenlario.errors.ResultError;

public interface Validator<T>
{
    ResultError validate(T input);
}

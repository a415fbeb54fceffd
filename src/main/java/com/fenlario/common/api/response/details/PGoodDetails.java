/*
 * Contract for types that expose a single char code through getPGoodCode.
 */
package com.fenlario.common.api.response.details;

public interface PGoodDetails {
    public char getPGoodCode();
}

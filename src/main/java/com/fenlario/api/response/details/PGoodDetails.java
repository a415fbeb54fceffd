/*
 * Contract for any type that can report a single-character PGood code.
 */
package com.fenlario.api.response.details;

public interface PGoodDetails {
    char getPGoodCode();
}

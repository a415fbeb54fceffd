package com.evdedex.infra;

/**
 * Initialization options of the library; the defaults are used.
 */
public class InitOptions {
}

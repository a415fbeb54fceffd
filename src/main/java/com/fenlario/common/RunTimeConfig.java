/*
 * Mutable holder for one public debug flag, false until set.
 */
package com.fenlario.common;

public class RunTimeConfig {
    public boolean bDebug;
}

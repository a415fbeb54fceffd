/*
 * Four product verticals, each carrying a lowercase name string returned by getName.
 */
package com.fenlario.common;

public enum Vertical {

    HOTEL("hotel"),
    CAR("car"),
    AIR("air"),
    PACKAGE("package");

    private String mName;

    Vertical(String name){
        mName = name;
    }

    public String getName(){
        return mName;
    }
}

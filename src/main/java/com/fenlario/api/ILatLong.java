/*
 * Contract for a settable latitude and longitude pair, readable as boxed Floats or as a float
 * array.
 */
package com.fenlario.api;

public interface ILatLong {       
    Float getLatitude();
    
    Float getLongitude();
    
    void setLatitude(Float latitude);
    
    void setLongitude(Float longitude);
    
    float[] toLatLngArray();
    
}

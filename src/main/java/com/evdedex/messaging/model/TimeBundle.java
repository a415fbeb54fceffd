package com.evdedex.messaging.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.TimeUnit;

/**
 * Holds a duration as days (a), hours (b) and minutes (c), plus the raw millisecond value d.
 */
public class TimeBundle implements Parcelable {

    private long d;

    public final int a;
    public final int b;
    public final int c;

    //Splits the time, plus one minute, into days, hours and minutes
    public TimeBundle(long timeForTtr){
        super();
        // Holds one minute in milliseconds. Example: 5,400,000 ms (90 minutes) becomes 91 minutes,
        // giving a=0, b=1, c=31.
        long seconds =  60000;
        d = timeForTtr;
        a = (int) TimeUnit.MILLISECONDS.toDays(timeForTtr + seconds);
        // Hours left after whole days, so b stays within 0 to 23.
        b = (int) (TimeUnit.MILLISECONDS.toHours(timeForTtr + seconds) - (a * 24));
        c = (int) (TimeUnit.MILLISECONDS.toMinutes(timeForTtr + seconds) - (TimeUnit.MILLISECONDS.toHours(timeForTtr + seconds)*60));
    }

    @Override
    public boolean equals(Object obj) {
        //if the time equal , the info about days hours and minutes is also equal
        if(obj instanceof Long) {
            // Equal to a Long with the same millisecond value. Any other object, including another
            // TimeBundle, falls back to identity.
            return  d == (long)obj;
        }else {
            return super.equals(obj);
        }
    }

    @Override
    public int describeContents () {
        return 0;
    }

    @Override
    public void writeToParcel (Parcel dest, int flags) {
        dest.writeInt(a);
        dest.writeInt(b);
        dest.writeInt(c);
        dest.writeLong(d);
    }

    /**
     * Must read in the same order writeToParcel writes: a, b, c, then d.
     */
    protected TimeBundle(Parcel in) {
        a = in.readInt();
        b = in.readInt();
        c = in.readInt();
        d = in.readLong();
    }

    public static final Creator<TimeBundle> CREATOR = new Creator<TimeBundle>() {
        public TimeBundle createFromParcel (Parcel source) {
            return new TimeBundle(source);
        }

        public TimeBundle[] newArray (int size) {
            return new TimeBundle[size];
        }
    };

    @Override
    public String toString(){
        return a + " : " + b + " : " + c;
    }
}

package com.evdedex.messaging.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.TimeUnit;

/**
 * Holds a duration as days, hours and minutes, plus the raw millisecond value timeMillis.
 */
public class TimeBundle implements Parcelable {

    private long timeMillis;

    public final int days;
    public final int hours;
    public final int minutes;

    //Splits the time, plus one minute, into days, hours and minutes
    public TimeBundle(long timeForTtr){
        super();
        // Holds one minute in milliseconds. Example: 5,400,000 ms (90 minutes) becomes 91 minutes,
        // giving days=0, hours=1, minutes=31.
        long oneMinute =  60000;
        timeMillis = timeForTtr;
        days = (int) TimeUnit.MILLISECONDS.toDays(timeForTtr + oneMinute);
        // Hours left after whole days, so hours stays within 0 to 23.
        hours = (int) (TimeUnit.MILLISECONDS.toHours(timeForTtr + oneMinute) - (days * 24));
        minutes = (int) (TimeUnit.MILLISECONDS.toMinutes(timeForTtr + oneMinute) - (TimeUnit.MILLISECONDS.toHours(timeForTtr + oneMinute)*60));
    }

    @Override
    public boolean equals(Object obj) {
        //if the time equal , the info about days hours and minutes is also equal
        if(obj instanceof Long) {
            // Equal to a Long with the same millisecond value. Any other object, including another
            // TimeBundle, falls back to identity.
            return  timeMillis == (long)obj;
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
        dest.writeInt(days);
        dest.writeInt(hours);
        dest.writeInt(minutes);
        dest.writeLong(timeMillis);
    }

    /**
     * Must read in the same order writeToParcel writes: days, hours, minutes, then timeMillis.
     */
    protected TimeBundle(Parcel in) {
        days = in.readInt();
        hours = in.readInt();
        minutes = in.readInt();
        timeMillis = in.readLong();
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
        return days + " : " + hours + " : " + minutes;
    }
}

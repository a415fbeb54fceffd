package com.evdedex.api.response.model;

import com.evdedex.api.response.types.CSAT;
import com.evdedex.api.response.types.CloseReason;

/**
 * A conversation as a conversation change notification carries it: its id (a) and details (c).
 */
public class k_2 {

    public String a;
    public Details c = new Details();

    /**
     * A time-to-response setting: its type name (a) and its value in seconds or its time (b).
     */
    public static class Ttr {
        public String a;
        public long b;
    }

    /**
     * The conversation's participants (a), start (d) and end (e) times, survey (f), close
     * reason (g), dialogs (h), time to response (l), the one it closed with (m) and its last
     * update (n).
     */
    public static class Details {
        public Participants a = new Participants();
        public long d;
        public long e;
        public CSAT f;
        public CloseReason g;
        public DialogRecord[] h;
        public Ttr l;
        public Ttr m;
        public long n;
    }
}

package ga;

import push.PushMessage;

/**
 * The push message under the accessor names the host uses: its brand (a), when it was sent (b),
 * who sent it (c) and its text (d).
 */
public class c_2 extends PushMessage {

    public c_2(String brandId, long sentAt, String from, String message, int unreadCount) {
        super(brandId, sentAt, from, message, unreadCount);
    }

    public String a() {
        return getBrandId();
    }

    public Long b() {
        return getSentAt();
    }

    public String c() {
        return getFrom();
    }

    public String d() {
        return getMessage();
    }
}

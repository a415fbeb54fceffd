package ga;

/**
 * A chat push message: the brand it comes from (a), when it was sent (b), who sent it (c) and its
 * text (d).
 */
public class c_2 {

    private final String brandId;
    private final Long sentAt;
    private final String from;
    private final String message;

    public c_2(String brandId, Long sentAt, String from, String message) {
        this.brandId = brandId;
        this.sentAt = sentAt;
        this.from = from;
        this.message = message;
    }

    public String a() {
        return brandId;
    }

    public Long b() {
        return sentAt;
    }

    public String c() {
        return from;
    }

    public String d() {
        return message;
    }
}

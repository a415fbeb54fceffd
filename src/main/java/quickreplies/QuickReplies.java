package quickreplies;

import java.util.List;

/**
 * The replies an agent offers the consumer to pick from, by their titles.
 */
public class QuickReplies {

    private final List<String> titles;

    public QuickReplies(List<String> titles) {
        this.titles = titles;
    }

    public List<String> getTitles() {
        return titles;
    }
}

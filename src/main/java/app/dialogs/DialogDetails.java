package app.dialogs;

/**
 * The details kept for a dialog of a brand's target.
 */
public class DialogDetails {

    private final String targetId;

    public DialogDetails(String targetId) {
        this.targetId = targetId;
    }

    public String getTargetId() {
        return targetId;
    }
}

package app.dialogs;

import com.evdedex.api.response.types.CSAT;

/**
 * Decides whether a closed conversation's satisfaction survey is still to be shown.
 */
public class CsatCalculator {

    /**
     * @return NO_VALUE while the survey is required and not answered yet, SHOWN once the
     * conversation reports it, and SKIPPED when it is not required
     */
    public static CSAT.CSAT_SHOW_STATUS calculateCsatShowStatus(ConversationData conversationData, boolean isCsatRequired) {
        if (!isCsatRequired) {
            return CSAT.CSAT_SHOW_STATUS.SKIPPED;
        }
        return conversationData != null && conversationData.csatStatus != null
                ? CSAT.CSAT_SHOW_STATUS.SHOWN : CSAT.CSAT_SHOW_STATUS.NO_VALUE;
    }
}

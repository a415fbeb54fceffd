package fenlario.com.hwdatalayer.common.error.handlers;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.TextNode;
import com.fenlario.common.api.HwObjectMapper;

import fenlario.com.hwdatalayer.common.error.IErrorHandler;

import java.io.IOException;
import java.util.Iterator;

/**
 * Trip Summary Error Handler.
 */
public class TripSummaryErrorHandler implements IErrorHandler {
    /**
     * Parse the error for the code and message.
     *
     * @param message the response body
     * @return String[] => { error code, error message }
     * @throws java.io.IOException
     */
    @Override public String[] parseErrors(String message) throws IOException {
        String[] errorMessage = new String[2];
        if (message == null) {
            return errorMessage;
        }

        // set up the mapper to read the errors in the message
        byte[] bytes = message.getBytes();
        HwObjectMapper mapper = new HwObjectMapper();
        JsonNode node = mapper.readTree(bytes);
        // If "searchErrorCollectionList" is missing or not an array, no code or message is
        // returned.
        JsonNode errorCollectionListNode = node.findPath("searchErrorCollectionList");
        if (!errorCollectionListNode.isArray()) {
            return errorMessage;
        }
        ArrayNode errorCollectionListArray = (ArrayNode) errorCollectionListNode;

        Iterator<JsonNode> errorCollectionListArrayEi = errorCollectionListArray.iterator();
        String errorCode = null;
        TextNode messageNode = null;
        while (errorCollectionListArrayEi.hasNext()) {
            JsonNode audioCollectionListArrayElement = errorCollectionListArrayEi.next();

            JsonNode fieldInvalidErrorsNode = audioCollectionListArrayElement.findPath("fieldInvalidErrors");
            if (!fieldInvalidErrorsNode.isArray()) {
                continue;
            }
            ArrayNode fieldInvalidErrorsArray = (ArrayNode) fieldInvalidErrorsNode;
            Iterator<JsonNode> fieldInvalidErrorsArrayEi = fieldInvalidErrorsArray.iterator();
            // Only the first field error of each collection is examined.
            if (fieldInvalidErrorsArrayEi.hasNext()) {
                JsonNode fieldInvalidErrorsArrayElement = fieldInvalidErrorsArrayEi.next();
                // A missing or non-text "descriptionRawText" leaves the message unset.
                JsonNode descriptionNode = fieldInvalidErrorsArrayElement.findPath("descriptionRawText");
                if (descriptionNode.isTextual()) {
                    messageNode = (TextNode) descriptionNode;
                }
            }

            // Collections without field errors are skipped. The loop ends at the first one that
            // supplied a message.
            if (messageNode == null) {
                continue;
            }
            // Only a message starting with this prefix gets a code (1005). Any other message is
            // returned with a null code.
            if (messageNode.asText().startsWith("Invalid authorization token")) {
                errorCode = "1005";
            }
            break;
        }

        if (errorCode != null ) {
            errorMessage[Type.CODE.ordinal()] = errorCode;
        }
        if (messageNode != null && messageNode.asText() != null ) {
            errorMessage[Type.MESSAGE.ordinal()] = messageNode.asText();
        }
        return errorMessage;
    }
}

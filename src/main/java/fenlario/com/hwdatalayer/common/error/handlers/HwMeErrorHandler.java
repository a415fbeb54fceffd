package fenlario.com.hwdatalayer.common.error.handlers;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.IntNode;
import com.fasterxml.jackson.databind.node.TextNode;
import com.fenlario.common.api.HwObjectMapper;

import fenlario.com.hwdatalayer.common.error.IErrorHandler;

import java.io.IOException;

/**
 * HW ME error handler
 *
 * given this data:
 * <pre> {
 *       "message": "HTTP 404 Not Found",
 *           "code": 1600
 *           } </pre>
 * this handler should return:
 *     <p/>
 *     ["1600","HTTP 404 Not Found"]
 * <p/>
 *
 */
public class HwMeErrorHandler implements IErrorHandler {
    /**
     * Parse the error for the code and message.
     *
     * @param message the response body
     * @return String[] => { error code, error message }
     * @throws java.io.IOException
     */
    @Override public String[] parseErrors(String message) throws IOException {
        // Both slots stay null for a null body or when no integer "code" is found.
        String[] errorMessage = new String[2];
        if (message == null) {
            return errorMessage;
        }

        // set up the mapper to read the errors in the message
        byte[] bytes = message.getBytes();
        HwObjectMapper mapper = new HwObjectMapper();
        JsonNode node = mapper.readTree(bytes);
        TextNode errorMessageNode = null;
        IntNode errorCodeNode;
        String errorCode = null;

        try {
            // Only an integer "code" is accepted. A string or missing code throws here, and then
            // "message" is never read. For {"code":1600,...} this gives "1600".
            errorCodeNode = (IntNode) node.findPath("code");
            errorCode = errorCodeNode.asText();
            // If the code was read but "message" is missing or not text, the code is kept and the
            // message stays null.
            errorMessageNode = (TextNode) node.findPath("message");
        }
        catch (ClassCastException e) {
            // do nothing
        }

        if (errorCode != null ) {
            errorMessage[Type.CODE.ordinal()] = errorCode;
        }
        if (errorMessageNode != null && errorMessageNode.asText() != null ) {
            errorMessage[Type.MESSAGE.ordinal()] = errorMessageNode.asText();
        }
        return errorMessage;
    }
}

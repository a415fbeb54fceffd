package fenlario.com.hwdatalayer.common.error.handlers;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.IntNode;
import com.fasterxml.jackson.databind.node.TextNode;
import com.fenlario.common.api.HwObjectMapper;

import fenlario.com.hwdatalayer.common.error.IErrorHandler;

import java.io.IOException;

/**
 * HwCore error handler
 *
 * given this data:
 *     <p/>
 *     {"errorMessage":"Insufficient path information provided for specified authentication scheme",
 *     "errorCode":1312,
 *     "localizedErrorMessage":"We're sorry, there's a temporary system error. Please refresh your browser
 *     (try pressing F5 on your computer). If the problem continues, please try again later."}
 * <p/>
 * this handler should return:
 *     <p/>
 *     ["1312","Insufficient path information provided for specified authentication scheme"]
 * <p/>
 *
 */
public class HwCoreErrorHandler implements IErrorHandler {
    /**
     * Parse the error for the code and message.
     *
     * @param message the response body
     * @return String[] => { error code, error message }
     * @throws java.io.IOException
     */
    @Override public String[] parseErrors(String message) throws IOException {
        // Slots left unset stay null, so callers must handle a null code, a null message or both.
        String[] errorMessage = new String[2];
        if (message == null) {
            return errorMessage;
        }

        // set up the mapper to read the errors in the message
        byte[] bytes = message.getBytes();
        HwObjectMapper mapper = new HwObjectMapper();
        JsonNode node = mapper.readTree(bytes);
        IntNode errorIdNode;
        String errorCode = null;
        TextNode errorMessageNode = null;
        try {
            // findPath returns the first "errorCode" at any depth. A missing field yields a
            // MissingNode, which fails this cast, so errorCode stays null.
            errorIdNode = (IntNode) node.findPath("errorCode");
            errorCode = errorIdNode.asText();
            // If the code is an integer but "errorMessage" is missing or not text, this cast
            // throws after errorCode is set. The code is kept and the message stays null.
            errorMessageNode = (TextNode) node.findPath("errorMessage");
        }
        catch (ClassCastException e) {
            // do nothing
        }
        // Second attempt for codes sent as JSON strings, e.g. "errorCode":"1312" gives "1312".
        if (errorCode == null ) {
            // sometimes it's a string errorCode
            try {
                TextNode errorCodeNode = (TextNode) node.findPath("errorCode");
                errorCode = errorCodeNode.asText();
                errorMessageNode = (TextNode) node.findPath("errorMessage");
            } catch (ClassCastException e) {
                // do nothing
            }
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

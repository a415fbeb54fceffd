package fenlario.com.hwdatalayer.common.error.handlers;

import com.fenlario.common.api.HwObjectMapper;
import com.fenlario.hotel.api.response.ems.ExtendMyStayDetailsRS;
import com.fenlario.hotel.api.response.ems.ExtendMyStayErrorCollection;
import com.fenlario.hotel.api.response.ems.FieldInvalidErrors;
import com.fenlario.hotel.api.response.ems.UnclassifiedErrors;

import fenlario.com.hwdatalayer.common.error.IErrorHandler;

import java.io.IOException;

/**
 * Handler for extracting the errors of an Extend My Stay Details Request
 */
public class ExtendMyStayDetailsErrorHandler implements IErrorHandler {

    /**
     * Extracts the description message, if available, from an
     * ExtendMyStayErrorCollection. Order of preference: fieldInvalidErrors, then
     * unclassifiedErrors. If no message is available, returns default string.
     *
     * @param emsErrorCollection A collection of errors from an ExtendMyStayDetails request.
     * @return The descriptionRawText of the field or unclassified error as a String,
     * or a default message if none was found.
     */
    private String extractMessage(ExtendMyStayErrorCollection emsErrorCollection) {

        // Try to get the descriptionRawText from a fieldInvalidErrors obj
        if (emsErrorCollection.getFieldInvalidErrorsList() != null &&
                !emsErrorCollection.getFieldInvalidErrorsList().isEmpty()) {
            // Only the first field error is read and any later ones are ignored. Its text is
            // returned as is, so this can return null if that error carries no description.
            FieldInvalidErrors fieldError = emsErrorCollection.getFieldInvalidErrorsList().get(0);
            return fieldError.getDescriptionRawText();
        }

        // Else, try to get the descriptionRawText from an unclassifiedErrors obj
        if (emsErrorCollection.getUnclassifiedErrorsList() != null &&
                !emsErrorCollection.getUnclassifiedErrorsList().isEmpty()) {
            // Reached only when there are no field errors. Again only the first unclassified error
            // counts.
            UnclassifiedErrors unclassifiedError = emsErrorCollection.getUnclassifiedErrorsList().get(0);
            return unclassifiedError.getDescriptionRawText();
        }

        // If neither exists, return a default error message
        return "Extend My Stay has encountered an error.";
    }

    /**
     * Attempt to parse messages in the body of a service response.
     * Sets return[] = {error code, error message}
     */
    @Override
    public String[] parseErrors(String message) throws IOException {
        // {error code, error message}
        String[] errorMessage = {"70000", "Extend My Stay has encountered an error."};

        //if we don't have a message then we will stop here
        if (message == null) {
            return errorMessage;
        }

        // An empty body has nothing to parse, so the default {"70000", generic message} pair is
        // returned without calling the mapper.
        if ((message.isEmpty()) || (message == null)) {
            return errorMessage;
        }

        ExtendMyStayDetailsRS emsRS = null;
        // readValue declares IOException, and this method passes it on to the caller rather than
        // returning the default pair.
        emsRS = new HwObjectMapper().readValue(message, ExtendMyStayDetailsRS.class);

        // With no error collection the default code 70000 stays, which tells callers the server
        // gave no details.
        if (emsRS == null || emsRS.getExtendMyStayErrorCollectionList() == null
                || emsRS.getExtendMyStayErrorCollectionList().isEmpty()) {
            return errorMessage;
        }

        // We got an error message, so we override the default one
        String errorMsg = extractMessage(emsRS.getExtendMyStayErrorCollectionList().get(0));

        // Replace the error code and message with the server's error
        errorMessage[Type.CODE.ordinal()] = "75000";
        // Only the first collection in the list is read. Code 75000 marks a message taken from the
        // server, and that message can be null.
        errorMessage[Type.MESSAGE.ordinal()] = errorMsg;

        return errorMessage;
    }
}

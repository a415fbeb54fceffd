package fenlario.com.hwdatalayer.common.error.handlers;

import com.fenlario.common.api.HwObjectMapper;
import com.fenlario.hotel.api.response.ems.ExtendMyStayErrorCollection;
import com.fenlario.hotel.api.response.ems.ExtendMyStayOptionsRS;

import fenlario.com.hwdatalayer.common.error.IErrorHandler;

import java.io.IOException;

/**
 * Handler for Extend My Stay options responses. It never passes server text through; finding field
 * or unclassified errors only switches the code from 70000 to 75000.
 */
public class ExtendMyStayErrorHandler implements IErrorHandler {

    /**
     *  Check whether or not there are fieldInvalidErrors within an
     *  ExtendMyStayErrorCollection
     *
     * @param errors A collection of errors from an Extend My Stay request
     * @return true if there are fieldInvalidErrors in the response
     */
    private boolean hasFieldInvalidErrors(ExtendMyStayErrorCollection errors) {
        // A null collection counts as having no errors, so entries in the server list may be null.
        if (errors == null) { return false; }
        if (errors.getFieldInvalidErrorsList() == null) { return false; }
        return !errors.getFieldInvalidErrorsList().isEmpty();
    }


    /**
     * Check whether or not there are unclassifiedErrors within an
     * ExtendMyStayErrorCollection
     *
     * @param errors A collection of errors from an Extend My Stay request
     * @return true if there are unclassifiedErrors in the response
     */
    private boolean hasUnclassifiedErrors(ExtendMyStayErrorCollection errors) {
        if (errors == null) { return false; }
        if (errors.getUnclassifiedErrorsList() == null) { return false; }
        return !errors.getUnclassifiedErrorsList().isEmpty();
    }


    /**
     * Attempt to parse messages in the body of a service response.
     * If an Extend My Stay response has fieldInvalidErrors or unclassifiedErrors,
     * return an error message as an array: {error code, error message}
     */
    @Override public String[] parseErrors(String message) throws IOException {
        // {error code, error message}
        String[] errorMessage = {"70000", "Extend My Stay has encountered an error."};

        //if we don't have a message then we will stop here
        if (message == null) { return errorMessage; }

        // An empty body returns the default pair without parsing.
        if ((message.isEmpty()) || (message == null)) { return errorMessage; }

        // Parse the response into an ExtendMyStayOptions response object
        ExtendMyStayOptionsRS emsRS = null;
        // Any IOException from parsing goes to the caller instead of producing the default pair.
        emsRS = new HwObjectMapper().readValue(message, ExtendMyStayOptionsRS.class);

        // Check to see if anything was returned
        if (emsRS == null) { return errorMessage; }
        if (emsRS.getExtendMyStayErrorCollectionList() == null) { return errorMessage; }
        if (emsRS.getExtendMyStayErrorCollectionList().isEmpty()) { return errorMessage; }

        // Loop through the ExtendMyStayErrorCollection until we find either
        // an unclassifiedErrors or fieldInvalidErrors object
        boolean isError = false;
        // Every collection is checked, not only the first. The loop stops at the first one holding
        // either kind of error.
        for (ExtendMyStayErrorCollection individualError : emsRS.getExtendMyStayErrorCollectionList()) {
            if (hasFieldInvalidErrors(individualError) || hasUnclassifiedErrors(individualError)) {
                isError = true;
                break;
            }
        }

        // If we get here and an error was never found, return the default error message
        if (!isError) { return errorMessage; }

        // Report a server error with the generic message
        errorMessage[Type.CODE.ordinal()] = "75000";
        // The message stays generic even when the server sent text. Only the code 75000 shows that
        // the server reported errors.
        errorMessage[Type.MESSAGE.ordinal()] = "Extend My Stay has encountered an error.";


        return errorMessage;
    }


}

/*
 * Parses raw error body text into a code and message pair.
 */
package fenlario.com.hwdatalayer.common.error;

import java.io.IOException;

public interface IErrorHandler {

    enum Type {
        CODE,
        MESSAGE
    }

    String[] parseErrors(String errorsText) throws IOException;
}

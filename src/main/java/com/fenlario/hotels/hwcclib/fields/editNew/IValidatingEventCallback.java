/*
 * Declares callbacks for invalid input (flagging emptiness), valid input, and clearing errors.
 */
package com.fenlario.hotels.hwcclib.fields.editNew;

public interface IValidatingEventCallback {
    public void onInvalid(boolean isEmpty);
    public void onValid();
    public void clearErrorState();
}

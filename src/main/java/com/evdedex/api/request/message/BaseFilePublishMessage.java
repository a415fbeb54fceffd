/*
 * A published file message that keeps its file name and always reports the FILE type.
 */
package com.evdedex.api.request.message;

/**
 * A published file message: the file's name.
 */
public class BaseFilePublishMessage extends BasePublishMessage {

    private final String fileName;

    public BaseFilePublishMessage(String fileName) {
        // The file name is also the base message text, so getText and getFileName return the same
        // value.
        super(fileName);
        this.fileName = fileName;
    }

    @Override
    public PublishMessageType getPublishMessageType() {
        return PublishMessageType.FILE;
    }

    public String getFileName() {
        return fileName;
    }
}

package com.evdedex.api.request.message;

/**
 * A published file message; h() is the file's name.
 */
public class a_2 extends BasePublishMessage {

    private final String fileName;

    public a_2(String fileName) {
        super(fileName);
        this.fileName = fileName;
    }

    @Override
    public PublishMessageType getPublishMessageType() {
        return PublishMessageType.FILE;
    }

    public String h() {
        return fileName;
    }
}

package com.evdedex.api.request.message;

/**
 * A published file message; h() is the file's name.
 */
public class a_2 extends BasePublishMessage {

    private final String fileName;

    public a_2(String fileName) {
        this.fileName = fileName;
    }

    public String h() {
        return fileName;
    }
}

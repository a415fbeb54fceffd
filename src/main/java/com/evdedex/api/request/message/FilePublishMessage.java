package com.evdedex.api.request.message;

/**
 * A published file: its name, type, where it is stored on the device and its uri.
 */
public class FilePublishMessage extends BaseFilePublishMessage {

    private final String fileType;
    private final String localUrl;
    private final String fileUri;

    public FilePublishMessage(String fileName, String fileType, String localUrl, String fileUri) {
        super(fileName);
        this.fileType = fileType;
        this.localUrl = localUrl;
        this.fileUri = fileUri;
    }

    public String getFileType() {
        return fileType;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getFileUri() {
        return fileUri;
    }
}

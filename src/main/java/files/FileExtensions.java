package files;

import java.util.Arrays;
import java.util.List;

/**
 * File name extensions that mark a shared file as a picture or a voice recording.
 */
public class FileExtensions {

    public static List<String> getImageExtensions() {
        return Arrays.asList("jpg", "jpeg", "png", "gif");
    }

    public static List<String> getVoiceExtensions() {
        return Arrays.asList("m4a", "mp3", "aac", "wav");
    }
}

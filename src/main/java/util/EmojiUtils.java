package util;

/**
 * Emoji in a message's text.
 */
public class EmojiUtils {

    /**
     * @return how many emoji the text is made of; 0 when it holds anything else but spaces
     */
    public static int countEmojis(String text) {
        if (text == null) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            i += Character.charCount(codePoint);
            if (isJoiner(codePoint) || Character.isWhitespace(codePoint)) {
                continue;
            }
            if (!isEmoji(codePoint)) {
                return 0;
            }
            count++;
        }
        return count;
    }

    private static boolean isEmoji(int codePoint) {
        return (codePoint >= 0x1F300 && codePoint <= 0x1FAFF) || (codePoint >= 0x2600 && codePoint <= 0x27BF);
    }

    // zero-width joiner, variation selectors and skin tones join the parts of one emoji
    private static boolean isJoiner(int codePoint) {
        return codePoint == 0x200D || (codePoint >= 0xFE00 && codePoint <= 0xFE0F) || (codePoint >= 0x1F3FB && codePoint <= 0x1F3FF);
    }
}

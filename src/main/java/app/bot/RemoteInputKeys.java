/*
 * Picks out the text field of a notification's reply action by a substring match on its result
 * key.
 */
package app.bot;

/**
 * Result keys that mark a notification's RemoteInput as the text field of a quick reply.
 */
public final class RemoteInputKeys {

    /**
     * Parts of the result keys messaging apps give their reply field (WhatsApp uses
     * "android.intent.extra.text"); compared in lower case.
     */
    public static final String[] REPLY_KEYWORDS = {"reply", "android.intent.extra.text"};

    private RemoteInputKeys() {
    }

    /**
     * True when the result key contains one of the reply keywords; false for a null or empty key.
     */
    public static boolean isReplyKey(String resultKey) {
        if (resultKey == null || resultKey.isEmpty()) {
            return false;
        }
        // Lowercased in the default locale; the keywords are lower case, so a key like Reply_Text
        // matches.
        String key = resultKey.toLowerCase();
        for (String keyword : REPLY_KEYWORDS) {
            // The first keyword found ends the search.
            if (key.contains(keyword)) {
                return true;
            }
        }
        return false;
    }
}

// Stand-in for Google Mobile Ads (stubs/, named in the README): an ad request (it carries nothing).
package com.google.android.gms.ads;

/**
 * A request for an ad, made with {@link Builder}.
 */
public class AdRequest {

    /** The ad server had no ad to give. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    /**
     * Builds an AdRequest.
     */
    public static class Builder {

        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

// Stand-in for MoPub: what a native request asks for.
package com.mopub.nativeads;

import java.util.EnumSet;

/**
 * The builder keeps keywords and user data keywords but drops the desired assets, which MoPub's
 * builder passes on with the request.
 */
public class RequestParameters {
    final String keywords;
    final String userDataKeywords;

    private RequestParameters(Builder builder) {
        keywords = builder.keywords;
        userDataKeywords = builder.userDataKeywords;
    }

    public enum NativeAdAsset {
        TITLE, TEXT, CALL_TO_ACTION_TEXT, MAIN_IMAGE, ICON_IMAGE
    }

    public static class Builder {
        private String keywords;
        private String userDataKeywords;

        public Builder keywords(String keywords) {
            this.keywords = keywords;
            return this;
        }

        public Builder userDataKeywords(String userDataKeywords) {
            this.userDataKeywords = userDataKeywords;
            return this;
        }

        public Builder desiredAssets(EnumSet<NativeAdAsset> desiredAssets) {
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters(this);
        }
    }
}

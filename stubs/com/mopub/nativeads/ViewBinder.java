// Stand-in for MoPub: the layout and view ids that a native ad is rendered into.
package com.mopub.nativeads;

/**
 * Unlike MoPub's build, which creates a new binder, this build returns the builder's own binder,
 * so setter calls made after build still change it.
 */
public class ViewBinder {
    int layoutId;
    int mainImageId;
    int iconImageId;
    int titleId;
    int textId;
    int privacyInformationIconImageId;
    int callToActionId;

    public static class Builder {
        private final ViewBinder binder = new ViewBinder();

        public Builder(int layoutId) {
            binder.layoutId = layoutId;
        }

        public Builder mainImageId(int id) {
            binder.mainImageId = id;
            return this;
        }

        public Builder iconImageId(int id) {
            binder.iconImageId = id;
            return this;
        }

        public Builder titleId(int id) {
            binder.titleId = id;
            return this;
        }

        public Builder textId(int id) {
            binder.textId = id;
            return this;
        }

        public Builder privacyInformationIconImageId(int id) {
            binder.privacyInformationIconImageId = id;
            return this;
        }

        public Builder callToActionId(int id) {
            binder.callToActionId = id;
            return this;
        }

        public ViewBinder build() {
            return binder;
        }
    }
}

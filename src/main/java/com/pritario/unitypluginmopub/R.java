package com.pritario.unitypluginmopub;

public final class R {
    private R() {}

    public static final class color {
        public static final int black_alpha_66 = 0x7f04001e;

        private color() {}
    }

    public static final class drawable {
        public static final int border = 0x7f060055;
        public static final int xad_black_ad_tag = 0x7f06008b;
        public static final int xad_btn_bg = 0x7f06008c;

        private drawable() {}
    }

    public static final class id {
        public static final int native_cta = 0x7f07006d;
        public static final int native_icon_image = 0x7f07006e;
        public static final int native_main_image = 0x7f07006f;
        public static final int native_outer_view = 0x7f070070;
        public static final int native_privacy_information_icon_image = 0x7f070071;
        public static final int native_text = 0x7f070072;
        public static final int native_title = 0x7f070073;
        public static final int buttonSkipAd = 0x7f07002e;

        private id() {}
    }

    public static final class layout {
        public static final int native_ad_list_item = 0x7f09002d;
        public static final int frame_native_splash = 0x7f090025;
        public static final int mp_native_splash = 0x7f09002c;

        private layout() {}
    }

    public static final class string {
        public static final int app_name = 0x7f0b0027;

        private string() {}
    }
}

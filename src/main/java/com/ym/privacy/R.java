package com.ym.privacy;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int colorAccent = 2130968625;
        public static final int colorBlack = 2130968626;
        public static final int colorBlue;
        public static final int colorGray = 2130968628;
        public static final int colorOrange = 2130968629;
        public static final int colorPrimary = 2130968630;
        public static final int colorPrimaryDark = 2130968631;
        public static final int colorWhite = 2130968632;

        static {
            colorBlue = 2130968627;
        }

        private color() {
        }
    }

    public static final class drawable {
        public static final int dialog_privacy_bg = 2131099759;
        public static final int privacy_back_icon_normal = 2131099903;

        private drawable() {
        }
    }

    public static final class id {
        public static final int btn_close;
        public static final int btn_enter;
        public static final int iv_back;
        public static final int layout_to_do = 2131165342;
        public static final int line = 2131165344;
        public static final int tv_note = 2131165729;
        public static final int tv_privacy_tips;
        public static final int web_view_container;

        static {
            btn_close = 2131165243;
            btn_enter = 2131165244;
            iv_back = 2131165335;
            tv_privacy_tips = 2131165731;
            web_view_container = 2131165739;
        }

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_privacy_policy;
        public static final int dialog_privacy;

        static {
            activity_privacy_policy = 2131296285;
            dialog_privacy = 2131296289;
        }

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name;
        public static final int opt_privacy = 2131427449;
        public static final int privacy_agree = 2131427512;
        public static final int privacy_disagree = 2131427513;
        public static final int privacy_exit = 2131427514;
        public static final int privacy_tips;
        public static final int privacy_tips_key;
        public static final int users_note = 2131427629;

        static {
            app_name = 2131427389;
            privacy_tips = 2131427515;
            privacy_tips_key = 2131427516;
        }

        private string() {
        }
    }

    public static final class style {
        public static final int dialog;

        static {
            dialog = 2131493229;
        }

        private style() {
        }
    }
}

package com.ym.sdk.permission;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int colorAccent = 2130968625;
        public static final int colorPrimary = 2130968630;
        public static final int colorPrimaryDark = 2130968631;

        private color() {
        }
    }

    public static final class string {
        public static final int app_name = 2131427389;

        private string() {
        }
    }
}

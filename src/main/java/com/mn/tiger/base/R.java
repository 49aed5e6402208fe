package com.mn.tiger.base;

public final class R {

    private R() {
        // utility class
    }

    public static final class string {
        public static final int just_now = 0x7f100130;
        public static final int minute_ago = 0x7f10019f;
        public static final int minutes_ago = 0x7f1001a0;
        public static final int hour_ago = 0x7f10011d;
        public static final int hours_ago = 0x7f10011e;

        private string() {
            // utility class
        }
    }
}

package com.mn.tiger.utility;

public final class R {

    private R() {
        // utility class
    }

    public static final class string {
        public static final int just_now = com.mn.tiger.base.R.string.just_now;
        public static final int minute_ago = com.mn.tiger.base.R.string.minute_ago;
        public static final int minutes_ago = com.mn.tiger.base.R.string.minutes_ago;
        public static final int hour_ago = com.mn.tiger.base.R.string.hour_ago;
        public static final int hours_ago = com.mn.tiger.base.R.string.hours_ago;

        private string() {
            // utility class
        }
    }
}

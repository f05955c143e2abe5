package com.veldavia.gcld.uc;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
        public static final int icon_152=0x7f020001;
        public static final int load=0x7f020002;
    }
    public static final class id {
        public static final int LinearLayout01=0x7f070003;
        public static final int close=0x7f070002;
        public static final int crashText=0x7f070000;
        public static final int logo=0x7f070004;
        public static final int report=0x7f070001;
    }
    public static final class layout {
        public static final int crashhandler=0x7f030000;
        public static final int load=0x7f030001;
    }
    public static final class raw {
        public static final int parent=0x7f040000;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int close=0x7f050003;
        public static final int crash_tip=0x7f050009;
        public static final int crash_title=0x7f050001;
        public static final int email=0x7f050006;
        public static final int get_log_faild=0x7f050005;
        public static final int getting_log=0x7f050004;
        public static final int over=0x7f050008;
        public static final int report=0x7f050002;
        public static final int unknown_version=0x7f050007;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
}

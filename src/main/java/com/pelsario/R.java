package com.pelsario;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int bad=0x7f020000;
        public static final int bg=0x7f020001;
        public static final int block=0x7f020002;
        public static final int car1=0x7f020003;
        public static final int car2=0x7f020004;
        public static final int car3=0x7f020005;
        public static final int car4=0x7f020006;
        public static final int circuit1=0x7f020007;
        public static final int circuit1thumb=0x7f020008;
        public static final int circuit2=0x7f020009;
        public static final int circuit2thumb=0x7f02000a;
        public static final int circuit3=0x7f02000b;
        public static final int circuit3thumb=0x7f02000c;
        public static final int circuit4=0x7f02000d;
        public static final int circuit4thumb=0x7f02000e;
        public static final int circuit5=0x7f02000f;
        public static final int circuit5thumb=0x7f020010;
        public static final int ic_launcher=0x7f020011;
        public static final int left=0x7f020012;
        public static final int main=0x7f020013;
        public static final int mask1=0x7f020014;
        public static final int mask2=0x7f020015;
        public static final int mask3=0x7f020016;
        public static final int mask4=0x7f020017;
        public static final int mask5=0x7f020018;
        public static final int right=0x7f020019;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class raw {
        public static final int carcrash=0x7f040000;
        public static final int run=0x7f040001;
        public static final int start=0x7f040002;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
}

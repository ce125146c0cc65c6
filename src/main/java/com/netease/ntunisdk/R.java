package com.netease.ntunisdk;

public final class R {
    public static final class attr {
    }

    public static final class drawable {
        public static final int dotline = 2130837512;
        public static final int icon = 2130837506;
        public static final int uc = 2130837513;
    }

    public static final class id {
        public static final int backgame = 2131230743;
        public static final int btnAbout = 2131230750;
        public static final int btnEnterPay = 2131230745;
        public static final int btnEnterUserCenter = 2131230747;
        public static final int btnLogout = 2131230748;
        public static final int btnwaEnterPay = 2131230746;
        public static final int gameLoginBtn = 2131230751;
        public static final int layoutGameContainer = 2131230744;
        public static final int textView1 = 2131230741;
        public static final int textView2 = 2131230742;
        public static final int pwa = 2131230759;
        public static final int btnExitSDK = 2131230749;
        public static final int radioGroup1 = 2131230752;
        public static final int radio6 = 2131230753;
        public static final int radio10 = 2131230754;
        public static final int radio20 = 2131230755;
        public static final int radio30 = 2131230756;
        public static final int radio50 = 2131230757;
        public static final int radio100 = 2131230758;
        public static final int back = 2131230760;

    }

    public static final class layout {
        
        public static final int aboutdemo = 2130903045;
        public static final int game = 2130903046;
        public static final int login = 2130903047;
        public static final int paywithamount = 2130903048;
        public static final int splashscreen = 2130903049;

    }

    public static final class string {
        public static final int app_name = 2131099662;
        public static final int hello = 2131099693;
        
    }

}

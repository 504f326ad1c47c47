package com.umeng;

public final class R {

    private R() {}

    public static final class drawable {

        public static final int umeng_socialize_back_icon = 2131231063;

        public static final int umeng_socialize_btn_bg = 2131231064;

        public static final int umeng_socialize_copy = 2131231065;

        public static final int umeng_socialize_copyurl = 2131231066;

        public static final int umeng_socialize_delete = 2131231067;

        public static final int umeng_socialize_edit_bg = 2131231068;

        public static final int umeng_socialize_menu_default = 2131231070;

        public static final int umeng_socialize_more = 2131231071;

        public static final int umeng_socialize_share_music = 2131231074;

        public static final int umeng_socialize_share_video = 2131231075;

        public static final int umeng_socialize_share_web = 2131231076;

        private drawable() {}
    }

    public static final class id {

        public static final int progress_bar_parent = 2131296936;

        public static final int root = 2131296983;

        public static final int socialize_image_view = 2131297051;

        public static final int socialize_text_view = 2131297052;

        public static final int umeng_back = 2131297425;

        public static final int umeng_del = 2131297426;

        public static final int umeng_image_edge = 2131297427;

        public static final int umeng_share_btn = 2131297428;

        public static final int umeng_share_icon = 2131297429;

        public static final int umeng_socialize_follow = 2131297430;

        public static final int umeng_socialize_follow_check = 2131297431;

        public static final int umeng_socialize_share_bottom_area = 2131297432;

        public static final int umeng_socialize_share_edittext = 2131297433;

        public static final int umeng_socialize_share_titlebar = 2131297434;

        public static final int umeng_socialize_share_word_num = 2131297435;

        public static final int umeng_socialize_titlebar = 2131297436;

        public static final int umeng_title = 2131297437;

        public static final int umeng_web_title = 2131297438;

        public static final int webView = 2131297471;

        private id() {}
    }

    public static final class layout {

        public static final int socialize_share_menu_item = 2131493213;

        public static final int umeng_socialize_oauth_dialog = 2131493238;

        public static final int umeng_socialize_share = 2131493239;

        private layout() {}
    }

    public static final class string {

        public static final int app_name = 2131820572;

        public static final int umeng_socialize_sharetodouban = 2131820741;

        public static final int umeng_socialize_sharetolinkin = 2131820742;

        public static final int umeng_socialize_sharetorenren = 2131820743;

        public static final int umeng_socialize_sharetosina = 2131820744;

        public static final int umeng_socialize_sharetotencent = 2131820745;

        public static final int umeng_socialize_sharetotwitter = 2131820746;

        private string() {}
    }

    public static final class style {

        private style() {}

        public static final int Theme_UMDefault = 2131886562;

        public static final int umeng_socialize_popup_dialog = 2131886816;
    }
}

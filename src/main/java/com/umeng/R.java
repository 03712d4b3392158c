package com.umeng;

public final class R {

    private R() {}
    public static final class layout {
        private layout(){}

        public static final int umeng_socialize_oauth_dialog = 0x7f0b0156;
        public static final int umeng_socialize_share = 0x7f0b0157;
        public static final int socialize_share_menu_item = 0x7f0b013c;
    }

    public static final class id {
        private id(){}

        public static final int webView = 0x7f0804e9;
        public static final int umeng_back = 0x7f0804bf;
        public static final int umeng_del = 0x7f0804c0;
        public static final int umeng_image_edge = 0x7f0804c1;
        public static final int umeng_share_btn = 0x7f0804c2;
        public static final int umeng_share_icon = 0x7f0804c3;
        public static final int umeng_socialize_follow = 0x7f0804c4;
        public static final int umeng_socialize_follow_check = 0x7f0804c5;
        public static final int umeng_socialize_share_bottom_area = 0x7f0804c6;
        public static final int umeng_socialize_share_edittext = 0x7f0804c7;
        public static final int umeng_socialize_share_titlebar = 0x7f0804c8;
        public static final int umeng_socialize_share_word_num= 0x7f0804c9;

        public static final int umeng_socialize_titlebar= 0x7f0804ca;
        public static final int umeng_title = 0x7f0804cb;
        public static final int umeng_web_title = 0x7f0804cc;
        public static final int progress_bar_parent = 0x7f0802df;
        public static final int root = 0x7f080355;
        public static final int socialize_image_view = 0x7f0803c5;
        public static final int socialize_text_view = 0x7f0803c6;

    }

    public static final class drawable{
        private drawable(){}

        public static final int umeng_socialize_back_icon = 0x7f070179;
        public static final int umeng_socialize_btn_bg = 0x7f07017a;
        public static final int umeng_socialize_copy = 0x7f07017b;
        public static final int umeng_socialize_copyurl = 0x7f07017c;
        public static final int umeng_socialize_delete= 0x7f07017d;
        public static final int umeng_socialize_edit_bg= 0x7f07017e;
        public static final int umeng_socialize_menu_default= 0x7f070180;
        public static final int umeng_socialize_more= 0x7f070181;
        public static final int umeng_socialize_share_music= 0x7f070182;
        public static final int umeng_socialize_share_video= 0x7f070183;
        public static final int umeng_socialize_share_web = 0x7f070184;
    }

    public static final class style{
        private style(){}

        public static final int Theme_UMDefault = 0x7f11023e;
        public static final int umeng_socialize_popup_dialog = 0x7f110337;
    }
    public static final class string{
        private string(){}

        public static final int app_name = 0x7f10001f;
        public static final int umeng_socialize_sharetodouban = 0x7f10013d;
        public static final int umeng_socialize_sharetolinkin = 0x7f10013e;
        public static final int umeng_socialize_sharetorenren = 0x7f10013f;
        public static final int umeng_socialize_sharetosina = 0x7f100140;
        public static final int umeng_socialize_sharetotencent = 0x7f100141;
        public static final int umeng_socialize_sharetotwitter = 0x7f100142;
    }
}

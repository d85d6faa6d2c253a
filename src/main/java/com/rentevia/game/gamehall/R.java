package com.rentevia.game.gamehall;

public final class R {
    public static final class drawable {
        public static final int ali_feedback_common_back_btn_bg = 0x7f030000;
        public static final int ali_feedback_common_back_btn_normal = 0x7f030001;
        public static final int ali_feedback_common_back_btn_pressed = 0x7f030002;
        public static final int ali_feedback_commont_title_btn_text = 0x7f030003;
        public static final int ali_feedback_ic_element_noresult = 0x7f030004;
        public static final int ali_feedback_icon_back_white = 0x7f030005;
        public static final int ali_feedback_icon_more = 0x7f030006;
        public static final int ali_feedback_icon_redpoint = 0x7f030007;
        public static final int ali_feedback_popup_bg = 0x7f030008;
        public static final int ali_feedback_progress_bar_states = 0x7f030009;
        public static final int ali_feedback_pub_btn_white_nor = 0x7f03000a;
        public static final int jpush_ic_richpush_actionbar_back = 0x7f03000b;
        public static final int jpush_ic_richpush_actionbar_divider = 0x7f03000c;
        public static final int jpush_richpush_btn_selector = 0x7f03000d;
        public static final int jpush_richpush_progressbar = 0x7f03000e;
        public static final int si_ic_back = 0x7f03000f;
        public static final int si_ic_default_pic_bg = 0x7f030010;
        public static final int si_ic_exit_lock_screen = 0x7f030011;
        public static final int si_ic_net_error = 0x7f030012;
        public static final int si_ic_video_play = 0x7f030013;
        public static final int si_news_logo = 0x7f030014;
        public static final int si_shape_rectangle_999999_2 = 0x7f030015;
        public static final int si_webview_progress_bar = 0x7f030016;
        public static final int upsdk_cancel_bg = 0x7f030017;
        public static final int upsdk_cancel_normal = 0x7f030018;
        public static final int upsdk_cancel_pressed_bg = 0x7f030019;
        public static final int upsdk_third_download_bg = 0x7f03001a;
    }

    public static final class string {
        public static final int agc_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 0x7f070000;
        public static final int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 0x7f070001;
        public static final int agc_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 0x7f070002;
        public static final int agc_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 0x7f070003;
        public static final int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 0x7f070004;
        public static final int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 0x7f070005;
        public static final int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 0x7f070006;
        public static final int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 0x7f070007;
        public static final int agc_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 0x7f070008;
        public static final int agc_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 0x7f070009;
        public static final int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 0x7f07000a;
        public static final int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 0x7f07000b;
        public static final int agc_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 0x7f07000c;
        public static final int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 0x7f07000d;
        public static final int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 0x7f07000e;
        public static final int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 0x7f07000f;
        public static final int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 0x7f070010;
        public static final int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 0x7f070011;
        public static final int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 0x7f070012;
        public static final int agc_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 0x7f070013;
        public static final int agc_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 0x7f070014;
        public static final int agc_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 0x7f070015;
        public static final int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 0x7f070016;
        public static final int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 0x7f070017;
        public static final int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 0x7f070018;
        public static final int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 0x7f070019;
        public static final int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 0x7f07001a;
        public static final int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 0x7f07001b;
        public static final int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 0x7f07001c;
        public static final int agc_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 0x7f07001d;
        public static final int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 0x7f07001e;
        public static final int agc_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 0x7f07001f;
        public static final int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 0x7f070020;
        public static final int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 0x7f070021;
        public static final int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 0x7f070022;
        public static final int agc_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 0x7f070023;
        public static final int agc_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 0x7f070024;
        public static final int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 0x7f070025;
        public static final int agc_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 0x7f070026;
        public static final int agc_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 0x7f070027;
        public static final int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 0x7f070028;
        public static final int agc_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 0x7f070029;
        public static final int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 0x7f07002a;
        public static final int agc_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 0x7f07002b;
        public static final int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 0x7f07002c;
        public static final int agc_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 0x7f07002d;
        public static final int agc_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 0x7f07002e;
        public static final int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 0x7f07002f;
        public static final int agc_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 0x7f070030;
        public static final int agc_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 0x7f070031;
        public static final int agc_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 0x7f070032;
        public static final int agc_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 0x7f070033;
        public static final int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 0x7f070034;
        public static final int agc_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 0x7f070035;
        public static final int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 0x7f070036;
        public static final int agc_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 0x7f070037;
        public static final int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 0x7f070038;
        public static final int agc_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 0x7f070039;
        public static final int agc_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 0x7f07003a;

        public static final int app_name = 0x7f07003b;

        public static final int hms_abort = 0x7f07003c;
        public static final int hms_abort_message = 0x7f07003d;
        public static final int hms_bindfaildlg_message = 0x7f07003e;
        public static final int hms_bindfaildlg_title = 0x7f07003f;
        public static final int hms_cancel = 0x7f070040;
        public static final int hms_check_failure = 0x7f070041;
        public static final int hms_checking = 0x7f070042;
        public static final int hms_confirm = 0x7f070043;
        public static final int hms_download_failure = 0x7f070044;
        public static final int hms_download_no_space = 0x7f070045;
        public static final int hms_download_retry = 0x7f070046;
        public static final int hms_downloading_loading = 0x7f070047;
        public static final int hms_install = 0x7f070048;
        public static final int hms_install_message = 0x7f070049;

        public static final int hms_is_spoof = 0x7f07004a;
        public static final int hms_push_channel = 0x7f07004b;
        public static final int hms_push_google = 0x7f07004c;
        public static final int hms_push_vmall = 0x7f07004d;
        public static final int hms_retry = 0x7f07004e;
        public static final int hms_spoof_hints = 0x7f07004f;
        public static final int hms_update = 0x7f070050;
        public static final int hms_update_continue = 0x7f070051;
        public static final int hms_update_message = 0x7f070052;
        public static final int hms_update_message_new = 0x7f070053;
        public static final int hms_update_nettype = 0x7f070054;
        public static final int hms_update_title = 0x7f070055;

        public static final int push_cat_body = 0x7f070056;
        public static final int push_cat_head = 0x7f070057;

        public static final int si_lock_screen_exit = 0x7f070058;
        public static final int si_lock_screen_hot_news = 0x7f070059;
        public static final int si_news_ads_detail = 0x7f07005a;
        public static final int si_news_ner_error_promt = 0x7f07005b;
        public static final int si_news_net_error = 0x7f07005c;
        public static final int si_news_refresh_prom = 0x7f07005d;
        public static final int si_news_reload = 0x7f07005e;
        public static final int si_news_source_comment = 0x7f07005f;

        public static final int test = 0x7f070060;

        public static final int upsdk_app_download_info_new = 0x7f070061;
        public static final int upsdk_app_download_installing = 0x7f070062;
        public static final int upsdk_app_size = 0x7f070063;
        public static final int upsdk_app_version = 0x7f070064;
        public static final int upsdk_appstore_install = 0x7f070065;
        public static final int upsdk_cancel = 0x7f070066;
        public static final int upsdk_checking_update_prompt = 0x7f070067;
        public static final int upsdk_choice_update = 0x7f070068;
        public static final int upsdk_detail = 0x7f070069;
        public static final int upsdk_getting_message_fail_prompt_toast = 0x7f07006a;
        public static final int upsdk_mobile_dld_warn = 0x7f07006b;
        public static final int upsdk_no_available_network_prompt_toast = 0x7f07006c;
        public static final int upsdk_ota_app_name = 0x7f07006d;
        public static final int upsdk_ota_cancel = 0x7f07006e;
        public static final int upsdk_ota_force_cancel_new = 0x7f07006f;
        public static final int upsdk_ota_notify_updatebtn = 0x7f070070;
        public static final int upsdk_ota_title = 0x7f070071;
        public static final int upsdk_storage_utils = 0x7f070072;
        public static final int upsdk_store_url = 0x7f070073;
        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 0x7f070074;
        public static final int upsdk_third_app_dl_install_failed = 0x7f070075;
        public static final int upsdk_third_app_dl_sure_cancel_download = 0x7f070076;
        public static final int upsdk_update_check_no_new_version = 0x7f070077;
    }

    public static final class style {
        public static final int Base_Translucent = 0x7f080000;
        public static final int MyDialogStyle = 0x7f080001;
        public static final int ali_feedback_common_title_left_btn_shadow = 0x7f080002;
        public static final int ali_feedback_common_title_style = 0x7f080003;
        public static final int ali_feedback_common_title_text_shadow = 0x7f080004;
        public static final int ali_feedback_commont_title_right_btn_shadow = 0x7f080005;
        public static final int ali_feedback_contentoverlay = 0x7f080006;
        public static final int si_NoTitle = 0x7f080007;
        public static final int si_v_line = 0x7f080008;
        public static final int si_view_lv = 0x7f080009;
    }

    public static final class id {
        public static final int action = 0x7f040000;
        public static final int actionbarLayoutId = 0x7f040001;
        public static final int activityRoot = 0x7f040002;
        public static final int allsize_textview = 0x7f040003;
        public static final int appsize_textview = 0x7f040004;
        public static final int cancel_bg = 0x7f040005;
        public static final int cancel_imageview = 0x7f040006;
        public static final int content_layout = 0x7f040007;
        public static final int content_textview = 0x7f040008;
        public static final int divider = 0x7f040009;
        public static final int download_info_progress = 0x7f04000a;
        public static final int enable_service_text = 0x7f04000b;
        public static final int errorMsg = 0x7f04000c;
        public static final int error_view_refresh_btn = 0x7f04000d;
        public static final int fl_error = 0x7f04000e;
        public static final int fullWebView = 0x7f04000f;
        public static final int hms_message_text = 0x7f040010;
        public static final int hms_progress_bar = 0x7f040011;
        public static final int hms_progress_text = 0x7f040012;
        public static final int hybird_container = 0x7f040013;
        public static final int image = 0x7f040014;
        public static final int imgRichpushBtnBack = 0x7f040015;
        public static final int imgView = 0x7f040016;
        public static final int iv_float = 0x7f040017;
        public static final int iv_pic = 0x7f040018;
        public static final int iv_pic1 = 0x7f040019;
        public static final int iv_pic2 = 0x7f04001a;
        public static final int iv_pic3 = 0x7f04001b;
        public static final int iv_video = 0x7f04001c;
        public static final int ll_date = 0x7f04001d;
        public static final int ll_exit = 0x7f04001e;
        public static final int ll_root = 0x7f04001f;
        public static final int loadmore_default_footer_progressbar = 0x7f040020;
        public static final int loadmore_default_footer_tv = 0x7f040021;
        public static final int lock_screen_news_view = 0x7f040022;
        public static final int lv = 0x7f040023;
        public static final int name_layout = 0x7f040024;
        public static final int name_textview = 0x7f040025;
        public static final int notification_date = 0x7f040026;
        public static final int notification_style = 0x7f040027;
        public static final int pbwv = 0x7f040028;
        public static final int popLayoutId = 0x7f040029;
        public static final int pushPrograssBar = 0x7f04002a;
        public static final int red_point = 0x7f04002b;
        public static final int rlRichpushTitleBar = 0x7f04002c;
        public static final int rl_root = 0x7f04002d;
        public static final int rl_top = 0x7f04002e;
        public static final int root_view = 0x7f04002f;
        public static final int scroll_layout = 0x7f040030;
        public static final int size_layout = 0x7f040031;
        public static final int srl = 0x7f040032;
        public static final int text_subtitle = 0x7f040033;
        public static final int text_title = 0x7f040034;
        public static final int third_app_dl_progress_text = 0x7f040035;
        public static final int third_app_dl_progressbar = 0x7f040036;
        public static final int third_app_warn_text = 0x7f040037;
        public static final int title = 0x7f040038;
        public static final int title_back = 0x7f040039;
        public static final int title_bar_shadow_view = 0x7f04003a;
        public static final int title_button = 0x7f04003b;
        public static final int title_text = 0x7f04003c;
        public static final int tvRichpushTitle = 0x7f04003d;
        public static final int tv_back = 0x7f04003e;
        public static final int tv_day = 0x7f04003f;
        public static final int tv_hint = 0x7f040040;
        public static final int tv_reload = 0x7f040041;
        public static final int tv_source = 0x7f040042;
        public static final int tv_time = 0x7f040043;
        public static final int tv_title = 0x7f040044;
        public static final int tv_week = 0x7f040045;
        public static final int version_layout = 0x7f040046;
        public static final int version_textview = 0x7f040047;
        public static final int web_view = 0x7f040048;
        public static final int webview_icon_back = 0x7f040049;
        public static final int wvPopwin = 0x7f04004a;
    }

    public static final class dimen {
        public static final int ali_feedback_column_up_unit_margin = 0x7f020000;
        public static final int ali_feedback_common_text_size = 0x7f020001;
        public static final int ali_feedback_small_text_size = 0x7f020002;
        public static final int ali_feedback_title_bar_height = 0x7f020003;
        public static final int ali_feedback_title_middle_margin = 0x7f020004;
        public static final int upsdk_margin_l = 0x7f020005;
        public static final int upsdk_margin_m = 0x7f020006;
        public static final int upsdk_margin_xs = 0x7f020007;
        public static final int upsdk_master_body_2 = 0x7f020008;
        public static final int upsdk_master_subtitle = 0x7f020009;
    }

    public static final class color {
        public static final int _1699e5 = 0x7f010000;
        public static final int _3385ff = 0x7f010001;
        public static final int _ff222222 = 0x7f010002;
        public static final int _ff333333 = 0x7f010003;
        public static final int _ff444444 = 0x7f010004;
        public static final int _ff666666 = 0x7f010005;
        public static final int _ff999999 = 0x7f010006;
        public static final int _ffe8e8e8 = 0x7f010007;
        public static final int _fff6f6f6 = 0x7f010008;
        public static final int ali_feedback_black = 0x7f010009;
        public static final int ali_feedback_color_white = 0x7f01000a;
        public static final int ali_feedback_default_title_color = 0x7f01000b;
        public static final int ali_feedback_grey_btn_default = 0x7f01000c;
        public static final int ali_feedback_halftransparentwhite = 0x7f01000d;
        public static final int ali_feedback_normal_title_bg = 0x7f01000e;
        public static final int ali_feedback_red = 0x7f01000f;
        public static final int ali_feedback_white = 0x7f010010;
        public static final int ali_feedback_wxtribe_title_color = 0x7f010011;
        public static final int emui_color_gray_1 = 0x7f010012;
        public static final int emui_color_gray_10 = 0x7f010013;
        public static final int emui_color_gray_7 = 0x7f010014;
        public static final int upsdk_color_gray_1 = 0x7f010015;
        public static final int upsdk_color_gray_10 = 0x7f010016;
        public static final int upsdk_color_gray_7 = 0x7f010017;
    }

    public static final class layout {
        public static final int activity_endisable_service = 0x7f050000;
        public static final int ali_feedback_container_layout = 0x7f050001;
        public static final int ali_feedback_error = 0x7f050002;
        public static final int hms_download_progress = 0x7f050003;
        public static final int jpush_popwin_layout = 0x7f050004;
        public static final int jpush_webview_layout = 0x7f050005;
        public static final int si_activity_lock_screen_news = 0x7f050006;
        public static final int si_activity_lock_screen_news_detail = 0x7f050007;
        public static final int si_activity_translucent = 0x7f050008;
        public static final int si_item_news_big_img = 0x7f050009;
        public static final int si_item_news_single_img = 0x7f05000a;
        public static final int si_item_news_three_img = 0x7f05000b;
        public static final int si_layout_lock_screen_news_error = 0x7f05000c;
        public static final int si_loadmore_default_footer = 0x7f05000d;
        public static final int si_remote_notification = 0x7f05000e;
        public static final int si_view_lock_screen_news = 0x7f05000f;
        public static final int upsdk_app_dl_progress_dialog = 0x7f050010;
        public static final int upsdk_ota_update_view = 0x7f050011;
    }

    public static final class xml {
        public static final int alifb_provider_paths = 0x7f090000;
        public static final int network_security_config = 0x7f090001;
        public static final int si_file_paths = 0x7f090002;
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f060000;
        public static final int si_huawei = 0x7f060001;
        public static final int si_oppo = 0x7f060002;
        public static final int si_vivo = 0x7f060003;
        public static final int si_xiaomi = 0x7f060004;
    }
}

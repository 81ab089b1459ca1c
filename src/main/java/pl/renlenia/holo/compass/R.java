package pl.renlenia.holo.compass;

public final class R {
    public static final class anim {
        public static final int accelerate_interpolator=0x7f040000;
        public static final int decelerate_interpolator=0x7f040001;
        public static final int fade_in=0x7f040002;
        public static final int fade_out=0x7f040003;
    }
    public static final class array {
        public static final int device_option=0x7f050000;
        public static final int device_values_options=0x7f050001;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int background_dark=0x7f060004;
        public static final int background_holo_dark=0x7f06002d;
        public static final int background_holo_light=0x7f06002e;
        public static final int background_light=0x7f060005;
        public static final int black=0x7f060002;
        public static final int bright_foreground_dark=0x7f060006;
        public static final int bright_foreground_dark_disabled=0x7f060008;
        public static final int bright_foreground_disabled_holo_dark=0x7f06002f;
        public static final int bright_foreground_disabled_holo_light=0x7f060030;
        public static final int bright_foreground_light=0x7f060007;
        public static final int bright_foreground_light_disabled=0x7f060009;
        public static final int darker_gray=0x7f06001a;
        public static final int dim_foreground_dark=0x7f06000a;
        public static final int dim_foreground_dark_disabled=0x7f06000b;
        public static final int dim_foreground_dark_inverse=0x7f06000c;
        public static final int dim_foreground_dark_inverse_disabled=0x7f06000d;
        public static final int dim_foreground_disabled_holo_dark=0x7f060032;
        public static final int dim_foreground_disabled_holo_light=0x7f060037;
        public static final int dim_foreground_holo_dark=0x7f060031;
        public static final int dim_foreground_holo_light=0x7f060036;
        public static final int dim_foreground_inverse_disabled_holo_dark=0x7f060034;
        public static final int dim_foreground_inverse_disabled_holo_light=0x7f060039;
        public static final int dim_foreground_inverse_holo_dark=0x7f060033;
        public static final int dim_foreground_inverse_holo_light=0x7f060038;
        public static final int dim_foreground_light=0x7f06000f;
        public static final int dim_foreground_light_disabled=0x7f060010;
        public static final int dim_foreground_light_inverse=0x7f060011;
        public static final int dim_foreground_light_inverse_disabled=0x7f060012;
        public static final int facelock_color_background=0x7f06002c;
        public static final int group_button_dialog_focused_holo_dark=0x7f060040;
        public static final int group_button_dialog_focused_holo_light=0x7f060042;
        public static final int group_button_dialog_pressed_holo_dark=0x7f06003f;
        public static final int group_button_dialog_pressed_holo_light=0x7f060041;
        public static final int hint_foreground_dark=0x7f06000e;
        public static final int hint_foreground_holo_dark=0x7f060035;
        public static final int hint_foreground_holo_light=0x7f06003a;
        public static final int hint_foreground_light=0x7f060013;
        public static final int highlighted_text_dark=0x7f060014;
        public static final int highlighted_text_holo_dark=0x7f06003b;
        public static final int highlighted_text_holo_light=0x7f06003c;
        public static final int highlighted_text_light=0x7f060015;
        public static final int holo_blue_bright=0x7f06004f;
        public static final int holo_blue_dark=0x7f060049;
        public static final int holo_blue_light=0x7f060046;
        public static final int holo_green_dark=0x7f06004a;
        public static final int holo_green_light=0x7f060047;
        public static final int holo_orange_dark=0x7f06004e;
        public static final int holo_orange_light=0x7f06004d;
        public static final int holo_purple=0x7f06004c;
        public static final int holo_red_dark=0x7f06004b;
        public static final int holo_red_light=0x7f060048;
        public static final int keyguard_text_color_decline=0x7f060027;
        public static final int keyguard_text_color_normal=0x7f060023;
        public static final int keyguard_text_color_soundoff=0x7f060025;
        public static final int keyguard_text_color_soundon=0x7f060026;
        public static final int keyguard_text_color_unlock=0x7f060024;
        public static final int legacy_long_pressed_highlight=0x7f060045;
        public static final int legacy_pressed_highlight=0x7f060043;
        public static final int legacy_selected_highlight=0x7f060044;
        public static final int lighter_gray=0x7f060019;
        public static final int link_text_dark=0x7f060016;
        public static final int link_text_holo_dark=0x7f06003d;
        public static final int link_text_holo_light=0x7f06003e;
        public static final int link_text_light=0x7f060017;
        public static final int lockscreen_clock_am_pm=0x7f06002a;
        public static final int lockscreen_clock_background=0x7f060028;
        public static final int lockscreen_clock_foreground=0x7f060029;
        public static final int lockscreen_owner_info=0x7f06002b;
        public static final int mygreydark=0x7f060051;
        public static final int mygreylight=0x7f060050;
        public static final int mywhitelight=0x7f060052;
        public static final int perms_dangerous_grp_color=0x7f06001b;
        public static final int perms_dangerous_perm_color=0x7f06001c;
        public static final int safe_mode_text=0x7f060000;
        public static final int search_url_text_normal=0x7f06001e;
        public static final int search_url_text_pressed=0x7f060020;
        public static final int search_url_text_selected=0x7f06001f;
        public static final int shadow=0x7f06001d;
        public static final int sliding_tab_text_color_active=0x7f060021;
        public static final int sliding_tab_text_color_shadow=0x7f060022;
        public static final int suggestion_highlight_text=0x7f060018;
        public static final int transparent=0x7f060003;
        public static final int white=0x7f060001;
    }
    public static final class dimen {
        public static final int padding_large=0x7f080002;
        public static final int padding_medium=0x7f080001;
        public static final int padding_small=0x7f080000;
    }
    public static final class drawable {
        public static final int abs__ab_stacked_solid_light_holo=0x7f020000;
        public static final int abs__ab_transparent_dark_holo=0x7f020001;
        public static final int back=0x7f020002;
        public static final int background_holo_dark=0x7f020003;
        public static final int btn=0x7f020004;
        public static final int btn_default_disabled_holo_dark=0x7f020005;
        public static final int btn_default_disabled_holo_light=0x7f020006;
        public static final int btn_default_normal_holo_dark=0x7f020007;
        public static final int btn_default_normal_holo_light=0x7f020008;
        public static final int btn_default_pressed_holo_dark=0x7f020009;
        public static final int btn_default_pressed_holo_light=0x7f02000a;
        public static final int btnblue=0x7f02000b;
        public static final int buttons=0x7f02000c;
        public static final int buttons_dark=0x7f02000d;
        public static final int buttons_light=0x7f02000e;
        public static final int cocos2d=0x7f02000f;
        public static final int edge_dark=0x7f020010;
        public static final int edge_light=0x7f020011;
        public static final int holo_dark=0x7f020012;
        public static final int holo_light=0x7f020013;
        public static final int ic_launcher=0x7f020014;
        public static final int ic_menu_moreoverflow_normal_holo_dark=0x7f020015;
        public static final int ic_menu_moreoverflow_normal_holo_dark_pressed=0x7f020016;
        public static final int ic_menu_moreoverflow_normal_holo_light=0x7f020017;
        public static final int ic_menu_moreoverflow_normal_holo_light_pressed=0x7f020018;
        public static final int iconbar=0x7f020019;
        public static final int input_method_fullscreen_background=0x7f020023;
        public static final int input_method_fullscreen_background_holo=0x7f020024;
        public static final int logo=0x7f02001a;
        public static final int safe_mode_background=0x7f020020;
        public static final int screen_background_dark=0x7f02001c;
        public static final int screen_background_dark_transparent=0x7f020021;
        public static final int screen_background_holo_dark=0x7f020027;
        public static final int screen_background_holo_light=0x7f020026;
        public static final int screen_background_light=0x7f02001b;
        public static final int screen_background_light_transparent=0x7f020022;
        public static final int search_bar_default_color=0x7f02001f;
        public static final int selected_day_background=0x7f020025;
        public static final int status_bar_closed_default_background=0x7f02001d;
        public static final int status_bar_opened_default_background=0x7f02001e;
    }
    public static final class id {
        public static final int aboutBtn=0x7f0b0009;
        public static final int aboutLayout=0x7f0b0000;
        public static final int angleText=0x7f0b0010;
        public static final int appName=0x7f0b000e;
        public static final int backBtn=0x7f0b0007;
        public static final int changeThemeBtn=0x7f0b0008;
        public static final int dialogBtn=0x7f0b000f;
        public static final int dialogLayout=0x7f0b0005;
        public static final int dialogText=0x7f0b0006;
        public static final int east=0x7f0b0015;
        public static final int edge=0x7f0b0011;
        public static final int exitBtn=0x7f0b000a;
        public static final int madeText=0x7f0b0004;
        public static final int mainLayout=0x7f0b000b;
        public static final int north=0x7f0b0012;
        public static final int rateBtn=0x7f0b0002;
        public static final int row=0x7f0b000d;
        public static final int separator=0x7f0b0003;
        public static final int south=0x7f0b0013;
        public static final int topbar=0x7f0b000c;
        public static final int versionText=0x7f0b0001;
        public static final int west=0x7f0b0014;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int dialog_dark=0x7f030001;
        public static final int dialog_light=0x7f030002;
        public static final int main=0x7f030003;
    }
    public static final class menu {
        public static final int menu=0x7f0a0000;
    }
    public static final class string {
        public static final int aboutappstring=0x7f090007;
        public static final int app_name=0x7f090000;
        public static final int backstring=0x7f090006;
        public static final int exitstring=0x7f090005;
        public static final int madestring=0x7f090008;
        public static final int menu_settings=0x7f090001;
        public static final int ratestring=0x7f090003;
        public static final int restartstring=0x7f09000a;
        public static final int themestring=0x7f090004;
        public static final int title_activity_holo_compass=0x7f090002;
        public static final int versionstring=0x7f090009;
    }
    public static final class style {
        public static final int DialogAnimation=0x7f070002;
        public static final int DialogDark=0x7f070000;
        public static final int DialogLight=0x7f070001;
    }
}

package com.android.databinding.library;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int font = 2130968807;
        public static final int fontProviderAuthority = 2130968809;
        public static final int fontProviderCerts = 2130968810;
        public static final int fontProviderFetchStrategy = 2130968811;
        public static final int fontProviderFetchTimeout = 2130968812;
        public static final int fontProviderPackage = 2130968813;
        public static final int fontProviderQuery = 2130968814;
        public static final int fontStyle = 2130968815;
        public static final int fontWeight = 2130968817;
    }

    public static final class bool {
        private bool() {
        }

        public static final int abc_action_bar_embed_tabs = 2131034112;
    }

    public static final class color {
        private color() {
        }

        public static final int notification_action_color_filter = 2131099786;
        public static final int notification_icon_bg_color = 2131099787;
        public static final int ripple_material_light = 2131099800;
        public static final int secondary_text_default_material_light = 2131099802;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int compat_button_inset_horizontal_material = 2131165270;
        public static final int compat_button_inset_vertical_material = 2131165271;
        public static final int compat_button_padding_horizontal_material = 2131165272;
        public static final int compat_button_padding_vertical_material = 2131165273;
        public static final int compat_control_corner_material = 2131165274;
        public static final int notification_action_icon_size = 2131165389;
        public static final int notification_action_text_size = 2131165390;
        public static final int notification_big_circle_margin = 2131165391;
        public static final int notification_content_margin_start = 2131165392;
        public static final int notification_large_icon_height = 2131165393;
        public static final int notification_large_icon_width = 2131165394;
        public static final int notification_main_column_padding_top = 2131165395;
        public static final int notification_media_narrow_margin = 2131165396;
        public static final int notification_right_icon_size = 2131165397;
        public static final int notification_right_side_padding_top = 2131165398;
        public static final int notification_small_icon_background_padding = 2131165399;
        public static final int notification_small_icon_size_as_large = 2131165400;
        public static final int notification_subtext_size = 2131165401;
        public static final int notification_top_pad = 2131165402;
        public static final int notification_top_pad_large_text = 2131165403;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int notification_action_background = 2131231065;
        public static final int notification_bg = 2131231066;
        public static final int notification_bg_low = 2131231067;
        public static final int notification_bg_low_normal = 2131231068;
        public static final int notification_bg_low_pressed = 2131231069;
        public static final int notification_bg_normal = 2131231070;
        public static final int notification_bg_normal_pressed = 2131231071;
        public static final int notification_icon_background = 2131231072;
        public static final int notification_template_icon_bg = 2131231073;
        public static final int notification_template_icon_low_bg = 2131231074;
        public static final int notification_tile_bg = 2131231075;
        public static final int notify_panel_notification_icon_bg = 2131231076;
    }

    public static final class id {
        private id() {
        }

        public static final int action_container = 2131296270;
        public static final int action_divider = 2131296272;
        public static final int action_image = 2131296273;
        public static final int action_text = 2131296280;
        public static final int actions = 2131296281;
        public static final int async = 2131296289;
        public static final int blocking = 2131296303;
        public static final int chronometer = 2131296332;
        public static final int dataBinding = 2131296354;
        public static final int forever = 2131296392;
        public static final int icon = 2131296403;
        public static final int icon_group = 2131296404;
        public static final int info = 2131296409;
        public static final int italic = 2131296410;
        public static final int line1 = 2131296488;
        public static final int line3 = 2131296489;
        public static final int normal = 2131296531;
        public static final int notification_background = 2131296532;
        public static final int notification_main_column = 2131296533;
        public static final int notification_main_column_container = 2131296534;
        public static final int right_icon = 2131296580;
        public static final int right_side = 2131296581;
        public static final int text = 2131296642;
        public static final int text2 = 2131296643;
        public static final int time = 2131296653;
        public static final int title = 2131296654;
    }

    public static final class integer {
        private integer() {
        }

        public static final int status_bar_notification_info_maxnum = 2131361808;
    }

    public static final class layout {
        private layout() {
        }

        public static final int notification_action = 2131492947;
        public static final int notification_action_tombstone = 2131492948;
        public static final int notification_template_custom_big = 2131492955;
        public static final int notification_template_icon_group = 2131492956;
        public static final int notification_template_part_chronometer = 2131492960;
        public static final int notification_template_part_time = 2131492961;
    }

    public static final class string {
        private string() {
        }

        public static final int status_bar_notification_info_overflow = 2131689645;
    }

    public static final class style {
        private style() {
        }

        public static final int TextAppearance_Compat_Notification = 2131755290;
        public static final int TextAppearance_Compat_Notification_Info = 2131755291;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131755293;
        public static final int TextAppearance_Compat_Notification_Time = 2131755296;
        public static final int TextAppearance_Compat_Notification_Title = 2131755298;
        public static final int Widget_Compat_NotificationActionContainer = 2131755465;
        public static final int Widget_Compat_NotificationActionText = 2131755466;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] FontFamily = new int[]{2130968809, 2130968810, 2130968811, 2130968812, 2130968813, 2130968814};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968807, 2130968815, 2130968816, 2130968817, 2130969103};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
    }
}

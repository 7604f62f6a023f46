package com.cyratia.ui;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int full_months;

        static {
            full_months = 2130903049;
        }

        private array() {
        }
    }

    public static final class drawable {
        public static final int ic_star_rate_fill1_wght400_grad0_opsz24 = 2131231257;
        public static final int exo_controls_fastforward = 2131230954;
        public static final int exo_controls_fullscreen_enter = 2131230955;
        public static final int exo_controls_fullscreen_exit = 2131230956;
        public static final int exo_controls_next = 2131230957;
        public static final int exo_controls_pause = 2131230958;
        public static final int exo_controls_play = 2131230959;
        public static final int exo_controls_previous = 2131230960;
        public static final int exo_controls_repeat_all = 2131230961;
        public static final int exo_controls_repeat_off = 2131230962;
        public static final int exo_controls_repeat_one = 2131230963;
        public static final int exo_controls_rewind = 2131230964;
        public static final int exo_controls_shuffle_off = 2131230965;
        public static final int exo_controls_shuffle_on = 2131230966;
        public static final int exo_controls_vr = 2131230967;
        public static final int exo_notification_fastforward = 2131231016;
        public static final int exo_notification_next = 2131231017;
        public static final int exo_notification_pause = 2131231018;
        public static final int exo_notification_play = 2131231019;
        public static final int exo_notification_previous = 2131231020;
        public static final int exo_notification_rewind = 2131231021;
        public static final int exo_notification_small_icon = 2131231022;
        public static final int exo_notification_stop = 2131231023;
        public static final int exo_styled_controls_audiotrack = 2131231025;
        public static final int exo_styled_controls_check = 2131231026;
        public static final int exo_styled_controls_fastforward = 2131231027;
        public static final int exo_styled_controls_fullscreen_enter = 2131231028;
        public static final int exo_styled_controls_fullscreen_exit = 2131231029;
        public static final int exo_styled_controls_next = 2131231030;
        public static final int exo_styled_controls_overflow_hide = 2131231031;
        public static final int exo_styled_controls_overflow_show = 2131231032;
        public static final int exo_styled_controls_pause = 2131231033;
        public static final int exo_styled_controls_play = 2131231034;
        public static final int exo_styled_controls_previous = 2131231035;
        public static final int exo_styled_controls_repeat_all = 2131231036;
        public static final int exo_styled_controls_repeat_off = 2131231037;
        public static final int exo_styled_controls_repeat_one = 2131231038;
        public static final int exo_styled_controls_rewind = 2131231039;
        public static final int exo_styled_controls_settings = 2131231040;
        public static final int exo_styled_controls_shuffle_off = 2131231041;
        public static final int exo_styled_controls_shuffle_on = 2131231042;
        public static final int exo_styled_controls_speed = 2131231045;
        public static final int exo_styled_controls_subtitle_off = 2131231046;
        public static final int exo_styled_controls_subtitle_on = 2131231047;
        public static final int exo_styled_controls_vr = 2131231048;
        public static final int ic_arrow_back_rounded_fill0_wght400_grad0_opsz24;
        public static final int ic_cancel_rounded_fill0_wght400_grad0_opsz24;
        public static final int ic_check_circle_rounded_fill0_wght400_grad0_opsz40;
        public static final int ic_check_rounded_fill0_wght400_grad0_opsz24;
        public static final int ic_close_rounded_fill0_wght400_grad0_opsz24;
        public static final int ic_error_rounded_fill0_wght400_grad0_opsz40;
        public static final int ic_fullscreen_exit_rounded_fill0_wght400_grad0_opsz24 = 2131231141;
        public static final int ic_fullscreen_rounded_fill0_wght400_grad0_opsz24 = 2131231142;
        public static final int ic_info_rounded_fill0_wght400_grad0_opsz40;
        public static final int ic_keyboard_arrow_down_rounded_fill0_wght400_grad0_opsz24;
        public static final int ic_lock_rounded_fill0_wght400_grad0_opsz24;
        public static final int ic_more_vert_rounded_fill0_wght400_grad0_opsz24;
        public static final int ic_pause_rounded_fill1_wght400_grad0_opsz48 = 2131231211;
        public static final int ic_person_rounded_fill1_wght400_grad0_opsz24;
        public static final int ic_person_rounded_fill1_wght400_grad0_opsz40;
        public static final int ic_play_arrow_rounded_fill1_wght400_grad0_opsz48;
        public static final int ic_select_rounded_fill0_wght400_grad0_opsz20 = 2131231237;
        public static final int ic_settings_rounded_fill1_wght400_grad0_opsz24 = 2131231241;
        public static final int ic_smart_display_rounded_fill0_wght400_grad0_opsz24;
        public static final int ic_warning_rounded_fill0_wght400_grad0_opsz40;

        static {
            ic_arrow_back_rounded_fill0_wght400_grad0_opsz24 = 2131231078;
            ic_cancel_rounded_fill0_wght400_grad0_opsz24 = 2131231101;
            ic_check_circle_rounded_fill0_wght400_grad0_opsz40 = 2131231107;
            ic_check_rounded_fill0_wght400_grad0_opsz24 = 2131231108;
            ic_close_rounded_fill0_wght400_grad0_opsz24 = 2131231114;
            ic_error_rounded_fill0_wght400_grad0_opsz40 = 2131231130;
            ic_info_rounded_fill0_wght400_grad0_opsz40 = 2131231158;
            ic_keyboard_arrow_down_rounded_fill0_wght400_grad0_opsz24 = 2131231159;
            ic_lock_rounded_fill0_wght400_grad0_opsz24 = 2131231168;
            ic_more_vert_rounded_fill0_wght400_grad0_opsz24 = 2131231185;
            ic_person_rounded_fill1_wght400_grad0_opsz24 = 2131231216;
            ic_person_rounded_fill1_wght400_grad0_opsz40 = 2131231217;
            ic_play_arrow_rounded_fill1_wght400_grad0_opsz48 = 2131231219;
            ic_smart_display_rounded_fill0_wght400_grad0_opsz24 = 2131231247;
            ic_warning_rounded_fill0_wght400_grad0_opsz40 = 2131231266;
        }

        private drawable() {
        }
    }

    public static final class id {
        public static final int player_view = 2131363916;
        public static final int video_player_player_view = 2131363917;

        private id() {
        }
    }

    public static final class layout {
        public static final int player_layout = 2131558852;
        public static final int video_player;
        public static final int video_player_exo_player_control_view;

        static {
            video_player = 2131558853;
            video_player_exo_player_control_view = 2131558854;
        }

        private layout() {
        }
    }

    public static final class string {
        public static final int day = 2131951882;
        public static final int month = 2131953652;
        public static final int year = 2131955632;
        public static final int cancel;
        public static final int card_content_description_premium_content;
        public static final int carousel_btn_all = 2131951782;
        public static final int carousel_btn_see_all;
        public static final int contextual_top_app_bar_back;
        public static final int contextual_top_app_bar_close;
        public static final int contextual_top_app_bar_done;
        public static final int contextual_top_app_bar_more;
        public static final int date_of_birth;
        public static final int day_required;
        public static final int discard;
        public static final int discard_changes;
        public static final int discard_changes_confirmation;
        public static final int keep_editing;
        public static final int month_required;
        public static final int ok;
        public static final int save;
        public static final int select_source = 2131954089;
        public static final int video_player_image_accessibility_label;
        public static final int year_required;

        static {
            cancel = 2131951774;
            card_content_description_premium_content = 2131951778;
            carousel_btn_see_all = 2131951783;
            contextual_top_app_bar_back = 2131951838;
            contextual_top_app_bar_close = 2131951839;
            contextual_top_app_bar_done = 2131951840;
            contextual_top_app_bar_more = 2131951841;
            date_of_birth = 2131951880;
            day_required = 2131951883;
            discard = 2131951926;
            discard_changes = 2131951927;
            discard_changes_confirmation = 2131951928;
            keep_editing = 2131952452;
            month_required = 2131953653;
            ok = 2131953815;
            save = 2131954039;
            video_player_image_accessibility_label = 2131955615;
            year_required = 2131955633;
        }

        private string() {
        }
    }
}

package com.stripe.android.identity;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int stripe_check_mark_background = 2131100835;
        public static final int stripe_doc_warmup_icon_tint = 2131100842;
        public static final int stripe_error_exclamation_color = 2131100843;
        public static final int stripe_flash_mask_color = 2131100847;
        public static final int stripe_html_line = 2131100848;
        public static final int stripe_id_border_initial_color = 2131100849;
        public static final int stripe_plus_icon_tint = 2131100887;
        public static final int stripe_privacy_policy_icon_tint = 2131100888;
        public static final int stripe_selfie_warmup_icon_tint = 2131100889;
        public static final int stripe_time_estimate_icon_tint = 2131100893;
        public static final int stripe_viewfinder_border_center = 2131100897;

        private color() {
        }
    }

    public static final class dimen {
        public static final int stripe_camera_permission_title_text_size = 2131166398;
        public static final int stripe_consent_title_text_size = 2131166425;
        public static final int stripe_doc_selection_title_text_size = 2131166426;
        public static final int stripe_error_title_text_size = 2131166427;
        public static final int stripe_item_horizontal_margin = 2131166428;
        public static final int stripe_item_vertical_margin = 2131166429;
        public static final int stripe_page_horizontal_margin = 2131166436;
        public static final int stripe_page_vertical_margin = 2131166437;
        public static final int stripe_scan_title_text_size = 2131166471;
        public static final int stripe_upload_title_text_size = 2131166477;
        public static final int stripe_view_finder_corner_radius = 2131166478;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int stripe_arrow_back = 2131231710;
        public static final int stripe_camera_icon = 2131231713;
        public static final int stripe_check_mark = 2131231716;
        public static final int stripe_clock_icon = 2131231717;
        public static final int stripe_close = 2131231718;
        public static final int stripe_cloud_icon = 2131231719;
        public static final int stripe_create_identity_verification_icon = 2131231720;
        public static final int stripe_dispute_protection_icon = 2131231721;
        public static final int stripe_doc_warmup_back = 2131231722;
        public static final int stripe_doc_warmup_front = 2131231723;
        public static final int stripe_document_icon = 2131231724;
        public static final int stripe_ellipsis_icon = 2131231725;
        public static final int stripe_exclamation = 2131231726;
        public static final int stripe_lock_icon = 2131231920;
        public static final int stripe_moved_icon = 2131231921;
        public static final int stripe_phone_icon = 2131231923;
        public static final int stripe_plus_icon = 2131231924;
        public static final int stripe_privacy_policy_icon = 2131231925;
        public static final int stripe_selfie_warmup = 2131231926;
        public static final int stripe_selfie_warmup_icon = 2131231927;
        public static final int stripe_square = 2131231930;
        public static final int stripe_time_estimate_icon = 2131231931;
        public static final int stripe_viewfinder_background = 2131231932;
        public static final int stripe_viewfinder_border_found = 2131231933;
        public static final int stripe_viewfinder_border_initial = 2131231934;
        public static final int stripe_wallet_icon = 2131231935;
        public static final int stripe_warning_icon = 2131231936;

        private drawable() {
        }
    }

    public static final class integer {
        public static final int stripe_view_finder_border_width = 2131427411;

        private integer() {
        }
    }

    public static final class string {
        public static final int stripe_accepted_forms_of_id = 2131954715;
        public static final int stripe_accepted_forms_of_id_include = 2131954716;
        public static final int stripe_align_document = 2131954793;
        public static final int stripe_app_settings = 2131954795;
        public static final int stripe_back_of_dl = 2131954800;
        public static final int stripe_back_of_dl_selected = 2131954801;
        public static final int stripe_back_of_driver_license_or_id = 2131954802;
        public static final int stripe_back_of_id = 2131954803;
        public static final int stripe_back_of_id_document = 2131954804;
        public static final int stripe_back_of_id_selected = 2131954805;
        public static final int stripe_camera_permission = 2131954839;
        public static final int stripe_camera_permission_rationale = 2131954843;
        public static final int stripe_cancelled = 2131954845;
        public static final int stripe_capturing = 2131954846;
        public static final int stripe_check_mark = 2131954859;
        public static final int stripe_choose_file = 2131954860;
        public static final int stripe_close_button_text = 2131954863;
        public static final int stripe_complete_with_test_data = 2131954864;
        public static final int stripe_complete_with_test_data_details = 2131954865;
        public static final int stripe_could_not_capture_body1 = 2131954871;
        public static final int stripe_could_not_capture_body2 = 2131954872;
        public static final int stripe_could_not_capture_title = 2131954873;
        public static final int stripe_decrease_lighting = 2131954878;
        public static final int stripe_decrease_lighting_2 = 2131954879;
        public static final int stripe_description_camera = 2131954882;
        public static final int stripe_description_clock = 2131954883;
        public static final int stripe_description_close = 2131954884;
        public static final int stripe_description_cloud = 2131954885;
        public static final int stripe_description_create_identity_verification = 2131954886;
        public static final int stripe_description_dispute_protection = 2131954887;
        public static final int stripe_description_document = 2131954888;
        public static final int stripe_description_ellipsis = 2131954889;
        public static final int stripe_description_exclamation = 2131954890;
        public static final int stripe_description_go_back = 2131954891;
        public static final int stripe_description_lock = 2131954892;
        public static final int stripe_description_merchant_logo = 2131954893;
        public static final int stripe_description_moved = 2131954894;
        public static final int stripe_description_phone = 2131954895;
        public static final int stripe_description_plus = 2131954896;
        public static final int stripe_description_privacy_policy = 2131954897;
        public static final int stripe_description_stripe_logo = 2131954898;
        public static final int stripe_description_time_estimate = 2131954899;
        public static final int stripe_description_wallet = 2131954900;
        public static final int stripe_dob = 2131954907;
        public static final int stripe_dob_placeholder = 2131954908;
        public static final int stripe_doc_front_warmup_body = 2131954909;
        public static final int stripe_doc_front_warmup_title = 2131954910;
        public static final int stripe_driver_license = 2131954912;
        public static final int stripe_error = 2131954917;
        public static final int stripe_failed = 2131954932;
        public static final int stripe_failure_from_test_mode = 2131954934;
        public static final int stripe_file_upload = 2131954942;
        public static final int stripe_file_upload_content_dl = 2131954943;
        public static final int stripe_file_upload_content_id = 2131954944;
        public static final int stripe_file_upload_content_passport = 2131954945;
        public static final int stripe_finish_mobile_flow = 2131954946;
        public static final int stripe_finish_mobile_flow_details = 2131954947;
        public static final int stripe_first_name = 2131954948;
        public static final int stripe_flash_mask = 2131954949;
        public static final int stripe_flip_driver_license_or_id = 2131954950;
        public static final int stripe_flip_id_document = 2131954951;
        public static final int stripe_front_of_all_id_types = 2131954955;
        public static final int stripe_front_of_dl = 2131954956;
        public static final int stripe_front_of_dl_selected = 2131954957;
        public static final int stripe_front_of_driver_license_or_id = 2131954958;
        public static final int stripe_front_of_driver_license_or_passport = 2131954959;
        public static final int stripe_front_of_id = 2131954960;
        public static final int stripe_front_of_id_document = 2131954961;
        public static final int stripe_front_of_id_selected = 2131954962;
        public static final int stripe_front_of_passport = 2131954963;
        public static final int stripe_front_of_passport_or_id = 2131954964;
        public static final int stripe_go_back = 2131954966;
        public static final int stripe_government_id = 2131954968;
        public static final int stripe_grant_camera_permission_text = 2131954969;
        public static final int stripe_hold_still = 2131954972;
        public static final int stripe_id_card = 2131954977;
        public static final int stripe_id_number = 2131954978;
        public static final int stripe_im_ready = 2131954980;
        public static final int stripe_incomplete_id_number = 2131954983;
        public static final int stripe_increase_lighting = 2131954985;
        public static final int stripe_individual_cpf = 2131954986;
        public static final int stripe_invalid_dob_error = 2131954995;
        public static final int stripe_keep_fully_visible = 2131955003;
        public static final int stripe_kontinue = 2131955008;
        public static final int stripe_last_4_of_ssn = 2131955009;
        public static final int stripe_last_name = 2131955010;
        public static final int stripe_loading = 2131955039;
        public static final int stripe_move_closer = 2131955041;
        public static final int stripe_move_farther = 2131955042;
        public static final int stripe_nric_or_fin = 2131955045;
        public static final int stripe_ok = 2131955046;
        public static final int stripe_passport = 2131955049;
        public static final int stripe_passport_selected = 2131955050;
        public static final int stripe_phone_number = 2131955188;
        public static final int stripe_point_camera_to_document = 2131955190;
        public static final int stripe_position_all_id_types = 2131955191;
        public static final int stripe_position_dl_back = 2131955192;
        public static final int stripe_position_dl_front = 2131955193;
        public static final int stripe_position_driver_license_or_id = 2131955194;
        public static final int stripe_position_driver_license_or_passport = 2131955195;
        public static final int stripe_position_id_back = 2131955196;
        public static final int stripe_position_id_front = 2131955197;
        public static final int stripe_position_passport = 2131955198;
        public static final int stripe_position_passport_or_id = 2131955199;
        public static final int stripe_position_selfie = 2131955200;
        public static final int stripe_preview_user_experience = 2131955202;
        public static final int stripe_preview_user_experience_details = 2131955203;
        public static final int stripe_proceed = 2131955205;
        public static final int stripe_reduce_blur = 2131955208;
        public static final int stripe_reduce_glare = 2131955209;
        public static final int stripe_reduce_glare_2 = 2131955210;
        public static final int stripe_retake_photos = 2131955214;
        public static final int stripe_rotate_document = 2131955216;
        public static final int stripe_scanned = 2131955221;
        public static final int stripe_select = 2131955223;
        public static final int stripe_selfie_capture_complete = 2131955224;
        public static final int stripe_selfie_captures = 2131955225;
        public static final int stripe_selfie_item_description = 2131955226;
        public static final int stripe_selfie_not_saved_warning = 2131955227;
        public static final int stripe_selfie_warmup_body = 2131955228;
        public static final int stripe_selfie_warmup_title = 2131955229;
        public static final int stripe_submit = 2131955250;
        public static final int stripe_take_photo = 2131955252;
        public static final int stripe_test_model_content = 2131955253;
        public static final int stripe_test_model_title = 2131955254;
        public static final int stripe_try_again = 2131955261;
        public static final int stripe_upload_a_photo = 2131955270;
        public static final int stripe_upload_dialog_title_dl_back = 2131955271;
        public static final int stripe_upload_dialog_title_dl_front = 2131955272;
        public static final int stripe_upload_dialog_title_id_back = 2131955273;
        public static final int stripe_upload_dialog_title_id_front = 2131955274;
        public static final int stripe_upload_dialog_title_passport = 2131955275;
        public static final int stripe_upload_file_generic_text = 2131955276;
        public static final int stripe_upload_file_text = 2131955277;
        public static final int stripe_upload_your_photo_id = 2131955278;
        public static final int stripe_verification_failure = 2131955283;
        public static final int stripe_verification_failure_async = 2131955284;
        public static final int stripe_verification_success = 2131955291;
        public static final int stripe_verification_success_async = 2131955292;

        private string() {
        }
    }

    public static final class xml {
        public static final int stripe_identity_file_paths = 2132213772;

        private xml() {
        }
    }
}

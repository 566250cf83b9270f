package com.calnedor.sdk;

public final class R {
    private R() {}

    public static final class anim {
        public static final int slide_in_left = 0x7f010033;
        public static final int slide_in_right = 0x7f010034;
        public static final int slide_out_left = 0x7f010035;
        public static final int slide_out_right = 0x7f010036;

        private anim() {}
    }

    public static final class attr {
        public static final int poCodeEditTextStyle = 0x7f0403c2;

        private attr() {}
    }

    public static final class color {
        public static final int po_action_border_disabled = 0x7f06034b;
        public static final int po_action_border_selected = 0x7f06034c;
        public static final int po_action_primary_default = 0x7f06034d;
        public static final int po_action_primary_disabled = 0x7f06034e;
        public static final int po_action_primary_pressed = 0x7f06034f;
        public static final int po_action_secondary_default = 0x7f060350;
        public static final int po_action_secondary_pressed = 0x7f060351;
        public static final int po_border_default = 0x7f060352;
        public static final int po_border_divider = 0x7f060353;
        public static final int po_border_subtle = 0x7f060354;
        public static final int po_button_primary_background_states = 0x7f060355;
        public static final int po_button_primary_text_states = 0x7f060356;
        public static final int po_button_secondary_background_states = 0x7f060357;
        public static final int po_button_secondary_border_states = 0x7f060358;
        public static final int po_button_secondary_text_states = 0x7f060359;
        public static final int po_radio_button_states = 0x7f06035a;
        public static final int po_surface_background = 0x7f06035b;
        public static final int po_surface_error = 0x7f06035c;
        public static final int po_surface_level1 = 0x7f06035d;
        public static final int po_surface_neutral = 0x7f06035e;
        public static final int po_surface_success = 0x7f06035f;
        public static final int po_surface_warning = 0x7f060360;
        public static final int po_text_disabled = 0x7f060361;
        public static final int po_text_error = 0x7f060362;
        public static final int po_text_muted = 0x7f060363;
        public static final int po_text_onColor = 0x7f060364;
        public static final int po_text_primary = 0x7f060365;
        public static final int po_text_secondary = 0x7f060366;
        public static final int po_text_success = 0x7f060367;
        public static final int po_text_tertiary = 0x7f060368;
        public static final int po_text_warning = 0x7f060369;

        private color() {}
    }

    public static final class dimen {
        public static final int po_borderWidth = 0x7f070358;
        public static final int po_bottomSheet_buttons_marginHorizontal = 0x7f070359;
        public static final int po_bottomSheet_buttons_marginVertical = 0x7f07035a;
        public static final int po_bottomSheet_content_padding = 0x7f07035b;
        public static final int po_bottomSheet_cornerRadius = 0x7f07035c;
        public static final int po_bottomSheet_margin = 0x7f07035d;
        public static final int po_bottomSheet_minHeight = 0x7f07035e;
        public static final int po_button_circularProgressIndicator_size = 0x7f07035f;
        public static final int po_button_insetHorizontal = 0x7f070360;
        public static final int po_button_insetVertical = 0x7f070361;
        public static final int po_button_marginTop = 0x7f070362;
        public static final int po_button_padding = 0x7f070363;
        public static final int po_capture_content_margin = 0x7f070364;
        public static final int po_capture_content_paddingVertical = 0x7f070365;
        public static final int po_capture_image_height = 0x7f070366;
        public static final int po_capture_image_width = 0x7f070367;
        public static final int po_capture_logo_height = 0x7f070368;
        public static final int po_codeEditText_height = 0x7f070369;
        public static final int po_codeEditText_space = 0x7f07036a;
        public static final int po_codeEditText_width = 0x7f07036b;
        public static final int po_cornerRadius = 0x7f07036c;
        public static final int po_dragHandle_height = 0x7f07036d;
        public static final int po_dragHandle_marginTop = 0x7f07036e;
        public static final int po_dragHandle_width = 0x7f07036f;
        public static final int po_dropdown_item_paddingVertical = 0x7f070370;
        public static final int po_dropdown_menu_offsetVertical = 0x7f070371;
        public static final int po_input_marginVertical = 0x7f070372;
        public static final int po_input_padding = 0x7f070373;
        public static final int po_radioButton_marginBottom = 0x7f070374;
        public static final int po_radioButton_minHeight = 0x7f070375;
        public static final int po_radioButton_paddingLeft = 0x7f070376;

        private dimen() {}
    }

    public static final class drawable {
        public static final int po_btn_radio_material_anim = 0x7f080203;
        public static final int po_btn_radio_off_mtrl = 0x7f080204;
        public static final int po_btn_radio_off_to_on_mtrl_animation = 0x7f080205;
        public static final int po_btn_radio_on_mtrl = 0x7f080206;
        public static final int po_btn_radio_on_to_off_mtrl_animation = 0x7f080207;
        public static final int po_drag_handle = 0x7f080208;
        public static final int po_dropdown_icon_down = 0x7f080209;
        public static final int po_dropdown_icon_states = 0x7f08020a;
        public static final int po_dropdown_icon_up = 0x7f08020b;
        public static final int po_success_image = 0x7f08020c;
        public static final int po_text_cursor = 0x7f08020d;
        public static final int po_text_select_handle = 0x7f08020e;
        public static final int po_text_select_handle_left = 0x7f08020f;
        public static final int po_text_select_handle_material = 0x7f080210;
        public static final int po_text_select_handle_material_left = 0x7f080211;
        public static final int po_text_select_handle_material_right = 0x7f080212;
        public static final int po_text_select_handle_right = 0x7f080213;

        private drawable() {}
    }

    public static final class font {
        public static final int work_sans_medium = 0x7f09000f;
        public static final int work_sans_regular = 0x7f090010;

        private font() {}
    }

    public static final class id {
        public static final int off = 0x7f0b02e6;
        public static final int on = 0x7f0b02e7;
        public static final int po_action_image = 0x7f0b0301;
        public static final int po_background = 0x7f0b0302;
        public static final int po_buttons_container = 0x7f0b0303;
        public static final int po_circular_progress_indicator = 0x7f0b0304;
        public static final int po_container = 0x7f0b0305;
        public static final int po_content = 0x7f0b0306;
        public static final int po_divider_buttons_container = 0x7f0b0307;
        public static final int po_divider_footer = 0x7f0b0308;
        public static final int po_divider_title = 0x7f0b0309;
        public static final int po_drag_handle = 0x7f0b030a;
        public static final int po_dropdown_auto_complete = 0x7f0b030b;
        public static final int po_dropdown_item = 0x7f0b030c;
        public static final int po_dropdown_layout = 0x7f0b030d;
        public static final int po_edit_text = 0x7f0b030e;
        public static final int po_error_message = 0x7f0b030f;
        public static final int po_footer = 0x7f0b0310;
        public static final int po_inputs_container = 0x7f0b0311;
        public static final int po_logo = 0x7f0b0312;
        public static final int po_message = 0x7f0b0313;
        public static final int po_primary_button = 0x7f0b0314;
        public static final int po_radio_group = 0x7f0b0315;
        public static final int po_scrollable_content = 0x7f0b0316;
        public static final int po_secondary_button = 0x7f0b0317;
        public static final int po_success_image = 0x7f0b0318;
        public static final int po_title = 0x7f0b0319;

        private id() {}
    }

    public static final class integer {
        public static final int config_animationTime = 0x7f0c0009;

        private integer() {}
    }

    public static final class layout {
        public static final int po_bottom_sheet_capture = 0x7f0e0101;
        public static final int po_bottom_sheet_native_apm = 0x7f0e0102;
        public static final int po_code_input = 0x7f0e0103;
        public static final int po_exposed_dropdown_input = 0x7f0e0104;
        public static final int po_exposed_dropdown_item = 0x7f0e0105;
        public static final int po_radio_input = 0x7f0e0106;
        public static final int po_text_input = 0x7f0e0107;

        private layout() {}
    }

    public static final class plurals {
        public static final int po_native_apm_error_invalid_length = 0x7f130001;

        private plurals() {}
    }

    public static final class string {
        public static final int po_locale_language_code = 0x7f1501ff;
        public static final int po_native_apm_cancel_button_default_text = 0x7f150200;
        public static final int po_native_apm_error_invalid_email = 0x7f150201;
        public static final int po_native_apm_error_invalid_number = 0x7f150202;
        public static final int po_native_apm_error_invalid_phone = 0x7f150203;
        public static final int po_native_apm_error_invalid_text = 0x7f150204;
        public static final int po_native_apm_error_required_parameter = 0x7f150205;
        public static final int po_native_apm_input_hint_email = 0x7f150206;
        public static final int po_native_apm_input_hint_phone = 0x7f150207;
        public static final int po_native_apm_submit_button_default_text = 0x7f150208;
        public static final int po_native_apm_submit_button_text_format = 0x7f150209;
        public static final int po_native_apm_success_message = 0x7f15020a;
        public static final int po_native_apm_title_format = 0x7f15020b;

        private string() {}
    }

    public static final class style {
        public static final int TextAppearance_ProcessOut = 0x7f160238;
        public static final int TextAppearance_ProcessOut_Fixed = 0x7f160239;
        public static final int TextAppearance_ProcessOut_Fixed_Body = 0x7f16023a;
        public static final int TextAppearance_ProcessOut_Fixed_Button = 0x7f16023b;
        public static final int TextAppearance_ProcessOut_Fixed_Caption = 0x7f16023c;
        public static final int TextAppearance_ProcessOut_Fixed_Label = 0x7f16023d;
        public static final int TextAppearance_ProcessOut_Fixed_Label_Heading = 0x7f16023e;
        public static final int TextAppearance_ProcessOut_Fixed_Tabular = 0x7f16023f;
        public static final int TextAppearance_ProcessOut_Fixed_Tag = 0x7f160240;
        public static final int TextAppearance_ProcessOut_Medium = 0x7f160241;
        public static final int TextAppearance_ProcessOut_Medium_Display = 0x7f160242;
        public static final int TextAppearance_ProcessOut_Medium_Headline = 0x7f160243;
        public static final int TextAppearance_ProcessOut_Medium_Subtitle = 0x7f160244;
        public static final int TextAppearance_ProcessOut_Medium_Title = 0x7f160245;
        public static final int ThemeOverlay_ProcessOut_BottomSheetDialog = 0x7f160325;
        public static final int Theme_ProcessOut_Base_Transparent = 0x7f1602b1;
        public static final int Theme_ProcessOut_Default = 0x7f1602b2;
        public static final int Theme_ProcessOut_Default_Input = 0x7f1602b3;
        public static final int Widget_ProcessOut_BottomSheet_Modal = 0x7f16049b;
        public static final int Widget_ProcessOut_Button = 0x7f16049c;
        public static final int Widget_ProcessOut_Button_Primary = 0x7f16049d;
        public static final int Widget_ProcessOut_Button_Secondary = 0x7f16049e;
        public static final int Widget_ProcessOut_CodeEditText = 0x7f16049f;
        public static final int Widget_ProcessOut_EditText = 0x7f1604a0;
        public static final int Widget_ProcessOut_ExposedDropdown_Item = 0x7f1604a1;
        public static final int Widget_ProcessOut_ExposedDropdown_TextInputLayout = 0x7f1604a2;
        public static final int Widget_ProcessOut_Input_ErrorMessage = 0x7f1604a3;
        public static final int Widget_ProcessOut_Input_Title = 0x7f1604a4;
        public static final int Widget_ProcessOut_RadioButton = 0x7f1604a5;
        public static final int Widget_ProcessOut_Subtitle = 0x7f1604a6;
        public static final int Widget_ProcessOut_Title = 0x7f1604a7;

        private style() {}
    }

    public static final class styleable {
        public static final int ThemeProcessOutCodeEditText_poCodeEditTextStyle = 0;
        public static final int[] ThemeProcessOutCodeEditText = new int[]{ 0x7f0403c2 };

        private styleable() {}
    }
}

package com.lantezo.vipschool;

public final class R {
    public static final class anim {
        public static final int arcade_time=0x7f040000;
        public static final int fade_in=0x7f040001;
        public static final int fade_out=0x7f040002;
    }
    public static final class array {
        public static final int result_comments=0x7f050000;
    }
    public static final class attr {
        public static final int buttonBarButtonStyle=0x7f010001;
        public static final int buttonBarStyle=0x7f010000;
    }
    public static final class bool {
        /** Boolean property that controls whether automatic activity tracking is enabled.
    <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
         */
        public static final int ga_autoActivityTracking=0x7f060000;
        /** Boolean property that controls collection and sending of uncaught exceptions. 
    <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
         */
        public static final int ga_reportUncaughtExceptions=0x7f060001;
    }
    public static final class color {
        public static final int black=0x7f070000;
        public static final int black_overlay=0x7f070001;
        public static final int blue=0x7f070002;
        public static final int card=0x7f070003;
        public static final int card_green=0x7f070004;
        public static final int card_pressed=0x7f070005;
        public static final int card_solid=0x7f070006;
        public static final int courses_list_item=0x7f070016;
        public static final int header_lesson_bg=0x7f070007;
        public static final int header_lesson_title=0x7f070008;
        public static final int red=0x7f070009;
        public static final int state_color=0x7f07000a;
        public static final int state_text_color=0x7f07000b;
        public static final int subheader_lesson_overlay=0x7f07000c;
        public static final int text_green=0x7f07000d;
        public static final int text_red=0x7f07000e;
        public static final int transparent_color=0x7f07000f;
        public static final int white=0x7f070010;
        public static final int wooden_frame=0x7f070011;
        public static final int wooden_frame_border=0x7f070012;
        public static final int wooden_frame_border_inner=0x7f070013;
        public static final int yellow=0x7f070014;
        public static final int yellow_overlay=0x7f070015;
    }
    public static final class dimen {
        /** Courses list button text size
         */
        public static final int activity_courses_list_button_text_size=0x7f080000;
        /** Courses list item height
         */
        public static final int activity_courses_list_item_height=0x7f080001;
        /** Courses list title height
         */
        public static final int activity_courses_list_title_height=0x7f080002;
        /** Footer button height
         */
        public static final int activity_lesson_footer_button_height=0x7f080003;
        /** Footer button text size
         */
        public static final int activity_lesson_footer_button_text_size=0x7f080004;
        /** Footer text size
         */
        public static final int activity_lesson_footer_text_size=0x7f080005;
        /** Lesson Hint Popup height
         */
        public static final int activity_lesson_hint_popup_height=0x7f080006;
        /** Lesson Hint Popup Width
         */
        public static final int activity_lesson_hint_popup_width=0x7f080007;
        /** Footer button height
         */
        public static final int activity_main_footer_button_height=0x7f080008;
        /** Footer button width
         */
        public static final int activity_main_footer_button_width=0x7f080009;
        /** Main header logo height
         */
        public static final int activity_main_header_logo_height=0x7f08000a;
        /** Main header logo width
         */
        public static final int activity_main_header_logo_width=0x7f08000b;
        /** Main menu list item height
         */
        public static final int activity_main_list_item_height=0x7f08000c;
        /** Main menu list item icon  height 
         */
        public static final int activity_main_list_item_icon_height=0x7f08000d;
        /** Main menu list item  width 
         */
        public static final int activity_main_list_item_width=0x7f08000e;
        /** Play now dimension 
         */
        public static final int activity_main_play_now=0x7f08000f;
        /** Play now height 
         */
        public static final int activity_main_play_now_height=0x7f080010;
        /** Play now width 
         */
        public static final int activity_main_play_now_width=0x7f080011;
        /** Button bottom padding
         */
        public static final int button_padding_bottom=0x7f080012;
        /** Large button bottom padding
         */
        public static final int button_padding_bottom_large=0x7f080013;
        /** Button left padding
         */
        public static final int button_padding_left=0x7f080014;
        /** Icon button left padding
         */
        public static final int button_padding_left_icon=0x7f080015;
        /** Large button left padding
         */
        public static final int button_padding_left_large=0x7f080016;
        /** Button right padding
         */
        public static final int button_padding_right=0x7f080017;
        /** Exit button right padding
         */
        public static final int button_padding_right_exit=0x7f080018;
        /** Large right button padding
         */
        public static final int button_padding_right_large=0x7f080019;
        /** Button top padding
         */
        public static final int button_padding_top=0x7f08001a;
        /** Large button top padding
         */
        public static final int button_padding_top_large=0x7f08001b;
        /** Two-card holder margin 
         */
        public static final int card_holder_two_margin=0x7f08001c;
        /** Smallest card height
         */
        public static final int card_smallest_height=0x7f08001d;
        /** Smallest card width
         */
        public static final int card_smallest_width=0x7f08001e;
        /** ProgressBar padding
         */
        public static final int progress_bar_padding=0x7f08001f;
    }
    public static final class drawable {
        public static final int avatar=0x7f020000;
        public static final int avatar_active=0x7f020001;
        public static final int avatar_bg=0x7f020002;
        public static final int avatar_large=0x7f020003;
        public static final int avatar_large_active=0x7f020004;
        public static final int avatar_large_bg=0x7f020005;
        public static final int background_green=0x7f020006;
        public static final int background_player_state=0x7f020007;
        public static final int background_pot_size=0x7f020008;
        public static final int background_text_community=0x7f020009;
        public static final int background_text_your_cards=0x7f02000a;
        public static final int banner_ready=0x7f02000b;
        public static final int bb=0x7f02000c;
        public static final int bg_cards_blue=0x7f02000d;
        public static final int bg_cards_green=0x7f02000e;
        public static final int blank=0x7f02000f;
        public static final int blank_active=0x7f020010;
        public static final int blank_bg=0x7f020011;
        public static final int button_close_bg=0x7f020012;
        public static final int button_close_normal=0x7f020013;
        public static final int button_close_pressed=0x7f020014;
        public static final int button_exit=0x7f020015;
        public static final int button_green=0x7f020016;
        public static final int button_green_bg=0x7f020017;
        public static final int button_green_pressed=0x7f020018;
        public static final int button_hint=0x7f020019;
        public static final int button_hint_pressed=0x7f02001a;
        public static final int button_hints_bg=0x7f02001b;
        public static final int button_red=0x7f02001c;
        public static final int button_red_pressed=0x7f02001d;
        public static final int button_settings=0x7f02001e;
        public static final int button_white=0x7f02001f;
        public static final int button_white_bg=0x7f020020;
        public static final int button_white_pressed=0x7f020021;
        public static final int card_background_small=0x7f020022;
        public static final int card_background_small_normal=0x7f020023;
        public static final int card_background_small_pressed=0x7f020024;
        public static final int card_background_solid=0x7f020025;
        public static final int card_reverse=0x7f020026;
        public static final int checkbox_chalk=0x7f020027;
        public static final int checkbox_checked=0x7f020028;
        public static final int checkbox_focused=0x7f020029;
        public static final int checkbox_unchecked=0x7f02002a;
        public static final int circle=0x7f02002b;
        public static final int club_large=0x7f020089;
        public static final int club_medium=0x7f02008a;
        public static final int club_small=0x7f02008b;
        public static final int club_xlarge=0x7f02008c;
        public static final int clubs=0x7f02002c;
        public static final int clubs_active=0x7f02002d;
        public static final int clubs_l=0x7f02002e;
        public static final int clubs_large=0x7f02002f;
        public static final int clubs_m=0x7f020030;
        public static final int clubs_s=0x7f020031;
        public static final int clubs_small=0x7f020032;
        public static final int clubs_xl=0x7f020033;
        public static final int clubs_xxl=0x7f020034;
        public static final int clubs_xxxl=0x7f020035;
        public static final int community_cards_left=0x7f020036;
        public static final int count_down_1=0x7f020037;
        public static final int count_down_2=0x7f020038;
        public static final int count_down_3=0x7f020039;
        public static final int count_down_go=0x7f02003a;
        public static final int d=0x7f02003b;
        public static final int dash_line=0x7f02003c;
        public static final int diamonds=0x7f02003d;
        public static final int diamonds_active=0x7f02003e;
        public static final int diamonds_l=0x7f02003f;
        public static final int diamonds_large=0x7f020040;
        public static final int diamonds_m=0x7f020041;
        public static final int diamonds_s=0x7f020042;
        public static final int diamonds_small=0x7f020043;
        public static final int diamonds_xl=0x7f020044;
        public static final int diamonds_xxl=0x7f020045;
        public static final int diamonds_xxxl=0x7f020046;
        public static final int exit=0x7f020047;
        public static final int fail_small=0x7f020048;
        public static final int heart_l=0x7f020049;
        public static final int heart_m=0x7f02004a;
        public static final int heart_s=0x7f02004b;
        public static final int heart_xl=0x7f02004c;
        public static final int heart_xxl=0x7f02004d;
        public static final int heart_xxxl=0x7f02004e;
        public static final int hearts=0x7f02004f;
        public static final int hearts_active=0x7f020050;
        public static final int hearts_large=0x7f020051;
        public static final int hearts_small=0x7f020052;
        public static final int ic_launcher=0x7f020053;
        public static final int icon_android=0x7f020054;
        public static final int icon_arcade=0x7f020055;
        public static final int icon_arcade_white=0x7f020056;
        public static final int icon_arcade_white_large=0x7f020057;
        public static final int icon_article=0x7f020058;
        public static final int icon_bankroll=0x7f020059;
        public static final int icon_bankroll_white=0x7f02005a;
        public static final int icon_bankroll_white_large=0x7f02005b;
        public static final int icon_exit=0x7f02005c;
        public static final int icon_fail=0x7f02005d;
        public static final int icon_fail_little=0x7f02005e;
        public static final int icon_internet=0x7f02005f;
        public static final int icon_lesson=0x7f020060;
        public static final int icon_lesson_white=0x7f020061;
        public static final int icon_lesson_white_large=0x7f020062;
        public static final int icon_pass=0x7f020063;
        public static final int icon_pass_little=0x7f020064;
        public static final int icon_pb_white=0x7f020065;
        public static final int icon_settings=0x7f020066;
        public static final int icon_time_little=0x7f020067;
        public static final int icon_xp_little=0x7f020068;
        public static final int joker=0x7f020069;
        public static final int joker_active=0x7f02006a;
        public static final int joker_bg=0x7f02006b;
        public static final int layer_button_green_bg_exit_normal=0x7f02006c;
        public static final int layer_button_green_bg_exit_pressed=0x7f02006d;
        public static final int layer_button_green_bg_settings_normal=0x7f02006e;
        public static final int layer_button_green_bg_settings_pressed=0x7f02006f;
        public static final int logo=0x7f020070;
        public static final int menu_item_wooden_frame=0x7f020071;
        public static final int menu_item_wooden_frame_black=0x7f020072;
        public static final int pass_small=0x7f020073;
        public static final int poker_school_logo=0x7f020074;
        public static final int progress_bar_states=0x7f020075;
        public static final int red_bg=0x7f020076;
        public static final int sb=0x7f020077;
        public static final int separator_lesson_item=0x7f020078;
        public static final int settings=0x7f020079;
        public static final int spades=0x7f02007a;
        public static final int spades_active=0x7f02007b;
        public static final int spades_l=0x7f02007c;
        public static final int spades_large=0x7f02007d;
        public static final int spades_m=0x7f02007e;
        public static final int spades_s=0x7f02007f;
        public static final int spades_small=0x7f020080;
        public static final int spades_xl=0x7f020081;
        public static final int spades_xxl=0x7f020082;
        public static final int spades_xxxl=0x7f020083;
        public static final int table_green=0x7f020084;
        public static final int table_large=0x7f020085;
        public static final int their_cards_left=0x7f020086;
        public static final int your_cards_right=0x7f020087;
        public static final int your_prize_bg=0x7f020088;
    }
    public static final class id {
        public static final int action_settings=0x7f0c0074;
        public static final int aligner=0x7f0c0017;
        public static final int answer_holder=0x7f0c005e;
        public static final int arcade=0x7f0c001c;
        public static final int arcade_button=0x7f0c0022;
        public static final int arcade_holder=0x7f0c001d;
        public static final int arcade_imageView=0x7f0c001e;
        public static final int arcade_pb_imageView=0x7f0c0021;
        public static final int arcade_pb_textView=0x7f0c0020;
        public static final int arcade_textView=0x7f0c001f;
        public static final int board=0x7f0c0068;
        public static final int bonus_text=0x7f0c0057;
        public static final int bottomRight=0x7f0c0032;
        public static final int bottom_text=0x7f0c0052;
        public static final int button=0x7f0c000b;
        public static final int buttonPlay=0x7f0c0070;
        public static final int buttonRead=0x7f0c0073;
        public static final int button_close=0x7f0c0038;
        public static final int button_hint=0x7f0c0007;
        public static final int button_holder=0x7f0c0048;
        public static final int button_main_menu=0x7f0c0054;
        public static final int button_next_lesson=0x7f0c0055;
        public static final int button_result=0x7f0c0053;
        public static final int card1=0x7f0c0033;
        public static final int card2=0x7f0c0034;
        public static final int cardHolder=0x7f0c0030;
        public static final int cards=0x7f0c0056;
        public static final int cards_blue=0x7f0c006a;
        public static final int cards_green=0x7f0c006d;
        public static final int community_cards=0x7f0c005f;
        public static final int counter_image=0x7f0c0071;
        public static final int courses_fragment_container=0x7f0c000e;
        public static final int dummy_button=0x7f0c0015;
        public static final int errorHolder=0x7f0c000f;
        public static final int errorText=0x7f0c0011;
        public static final int exit=0x7f0c001b;
        public static final int frame=0x7f0c0016;
        public static final int fullscreen_content=0x7f0c0013;
        public static final int fullscreen_content_controls=0x7f0c0014;
        public static final int group=0x7f0c002b;
        public static final int header=0x7f0c003b;
        public static final int header_course_progress_bar=0x7f0c003d;
        public static final int header_course_progress_text=0x7f0c003e;
        public static final int header_holder=0x7f0c0019;
        public static final int header_icon=0x7f0c003c;
        public static final int header_title=0x7f0c001a;
        public static final int imageView=0x7f0c0004;
        public static final int imageView2=0x7f0c0037;
        public static final int imageView3=0x7f0c0072;
        public static final int imageView4=0x7f0c006f;
        public static final int lesson_container=0x7f0c0000;
        public static final int lesson_correct_answers=0x7f0c005b;
        public static final int lesson_read=0x7f0c005c;
        public static final int lesson_row_holder=0x7f0c0058;
        public static final int lesson_status=0x7f0c005a;
        public static final int lesson_take=0x7f0c005d;
        public static final int lesson_title=0x7f0c0059;
        public static final int lessons=0x7f0c0023;
        public static final int lessons_button=0x7f0c0028;
        public static final int lessons_holder=0x7f0c0024;
        public static final int lessons_imageView=0x7f0c0025;
        public static final int lessons_progressBar=0x7f0c0027;
        public static final int lessons_textView=0x7f0c0026;
        public static final int list_subjects=0x7f0c0040;
        public static final int menu=0x7f0c002f;
        public static final int menu_holder=0x7f0c003a;
        public static final int middle_holder=0x7f0c0049;
        public static final int mobile_deals=0x7f0c0029;
        public static final int nextQuestion=0x7f0c0006;
        public static final int percentage_icon=0x7f0c004b;
        public static final int percentage_text=0x7f0c004c;
        public static final int player1=0x7f0c0062;
        public static final int player2=0x7f0c0063;
        public static final int player3=0x7f0c0064;
        public static final int player4=0x7f0c0065;
        public static final int player5=0x7f0c0066;
        public static final int player6=0x7f0c0067;
        public static final int player_action=0x7f0c0045;
        public static final int player_avatar=0x7f0c0042;
        public static final int player_button=0x7f0c0046;
        public static final int player_checked=0x7f0c0047;
        public static final int player_hand=0x7f0c0044;
        public static final int player_name=0x7f0c0043;
        public static final int pocket=0x7f0c0061;
        public static final int pot=0x7f0c0069;
        public static final int prevQuestion=0x7f0c0018;
        public static final int progressBar=0x7f0c000d;
        public static final int progress_text=0x7f0c0003;
        public static final int question_answer=0x7f0c0002;
        public static final int question_holder=0x7f0c0060;
        public static final int result_icon=0x7f0c004a;
        public static final int retry_button=0x7f0c0010;
        public static final int saved=0x7f0c0051;
        public static final int scrollView=0x7f0c003f;
        public static final int settings=0x7f0c002a;
        public static final int sign=0x7f0c0035;
        public static final int splash_countdown=0x7f0c0009;
        public static final int splash_ready=0x7f0c000a;
        public static final int stats=0x7f0c002d;
        public static final int subheader=0x7f0c0041;
        public static final int table=0x7f0c0039;
        public static final int testtextview=0x7f0c0036;
        public static final int textView=0x7f0c0012;
        public static final int their_cards=0x7f0c006c;
        public static final int time_flash=0x7f0c0008;
        public static final int time_icon=0x7f0c004d;
        public static final int time_text=0x7f0c004e;
        public static final int timer=0x7f0c0005;
        public static final int title=0x7f0c0001;
        public static final int topLeft=0x7f0c0031;
        public static final int try_again=0x7f0c002e;
        public static final int verdict=0x7f0c002c;
        public static final int vs_image=0x7f0c006b;
        public static final int webView=0x7f0c000c;
        public static final int xp_icon=0x7f0c0050;
        public static final int xp_text=0x7f0c004f;
        public static final int your_cards=0x7f0c006e;
    }
    public static final class layout {
        public static final int activity_arcade=0x7f030000;
        public static final int activity_article=0x7f030001;
        public static final int activity_courses=0x7f030002;
        public static final int activity_deals=0x7f030003;
        public static final int activity_leaderboard=0x7f030004;
        public static final int activity_lesson=0x7f030005;
        public static final int activity_main=0x7f030006;
        public static final int answer_checkbox_text=0x7f030007;
        public static final int arcade_final_screen=0x7f030008;
        public static final int card=0x7f030009;
        public static final int card_holder_community_cards=0x7f03000a;
        public static final int card_holder_single=0x7f03000b;
        public static final int card_holder_two=0x7f03000c;
        public static final int card_large=0x7f03000d;
        public static final int card_medium=0x7f03000e;
        public static final int card_medium_small=0x7f03000f;
        public static final int card_small=0x7f030010;
        public static final int card_small_large=0x7f030011;
        public static final int card_smallest=0x7f030012;
        public static final int course_subject=0x7f030013;
        public static final int courses_list_item=0x7f030014;
        public static final int dialog_hint=0x7f030015;
        public static final int dialog_results=0x7f030016;
        public static final int fragment_courses=0x7f030017;
        public static final int fragment_lessons2=0x7f030018;
        public static final int header_lesson=0x7f030019;
        public static final int include_player=0x7f03001a;
        public static final int lesson_final_screen=0x7f03001b;
        public static final int lesson_pick_a_card=0x7f03001c;
        public static final int list_item_lesson=0x7f03001d;
        public static final int list_item_main_menu=0x7f03001e;
        public static final int list_item_subject=0x7f03001f;
        public static final int question_layout_1=0x7f030020;
        public static final int question_layout_2=0x7f030021;
        public static final int question_layout_3=0x7f030022;
        public static final int question_layout_4=0x7f030023;
        public static final int question_layout_5=0x7f030024;
        public static final int question_layout_6=0x7f030025;
        public static final int question_layout_6_narrow=0x7f030026;
        public static final int question_layout_8=0x7f030027;
        public static final int result_cell=0x7f030028;
        public static final int splash_screen_arcade_ready=0x7f030029;
        public static final int splash_screen_lesson_countdown=0x7f03002a;
        public static final int splash_screen_lesson_ready=0x7f03002b;
    }
    public static final class menu {
        public static final int display_courses=0x7f0b0000;
    }
    public static final class string {
        public static final int action_settings=0x7f090000;
        public static final int activity_arcade_final_negative=0x7f090001;
        public static final int activity_arcade_final_positive=0x7f090002;
        public static final int activity_lesson_final_header_negative=0x7f090003;
        public static final int activity_lesson_final_header_positive=0x7f090004;
        public static final int activity_lesson_final_negative=0x7f090005;
        public static final int activity_lesson_final_positive=0x7f090006;
        public static final int activity_main_menu_item_arcade=0x7f090007;
        public static final int activity_main_menu_item_bankroll=0x7f090008;
        public static final int activity_main_menu_item_lessons=0x7f090009;
        public static final int app_name=0x7f09000a;
        public static final int button_exit=0x7f09000b;
        public static final int button_poker_deals=0x7f09000c;
        public static final int button_settings=0x7f09000d;
        public static final int dummy_button=0x7f09000e;
        public static final int dummy_content=0x7f09000f;
        public static final int ga_trackingId=0x7f090010;
        public static final int main_title=0x7f090011;
        public static final int title_activity_arcade=0x7f090012;
        public static final int title_activity_article=0x7f090013;
        public static final int title_activity_com_lantezo_school__article=0x7f090014;
        public static final int title_activity_courses_fragment=0x7f090015;
        public static final int title_activity_deals=0x7f090016;
        public static final int title_activity_display_courses=0x7f090017;
        public static final int title_activity_leaderboard=0x7f090018;
        public static final int title_activity_lesson=0x7f090019;
        public static final int title_activity_lessons_final_view=0x7f09001a;
        public static final int title_activity_lessons_fragment=0x7f09001b;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0a0000;
        public static final int AppTheme=0x7f0a0001;
        public static final int ButtonBar=0x7f0a0002;
        public static final int ButtonBarButton=0x7f0a0003;
        public static final int Dialog_No_Border=0x7f0a0004;
        public static final int FullscreenActionBarStyle=0x7f0a0007;
        public static final int FullscreenTheme=0x7f0a0005;
        public static final int autoscroll=0x7f0a0006;
    }
    public static final class styleable {
        /** 
    Parent theme for description of how the buttons for a button bar should be styled.
    This theme behaves like ?android:attr/buttonBarStyle and provides positive/negative/neutral
    button styles to use with android:attr/buttonBarButtonStyle.
        
         <p>Includes the following attributes:</p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <tr><th>Attribute</th><th>Description</th></tr>
         <tr><td><code>{@link #ButtonBarContainerTheme_buttonBarButtonStyle com.lantezo.vipschool:buttonBarButtonStyle}</code></td><td> 
    Parent theme for description of how the buttons for a button bar should be
    styled.
    This theme behaves like ?android:attr/buttonBarStyle and provides
    positive/negative/neutral button styles to use with
    android:attr/buttonBarButtonStyle.</td></tr>
         <tr><td><code>{@link #ButtonBarContainerTheme_buttonBarStyle com.lantezo.vipschool:buttonBarStyle}</code></td><td> Parent theme for style of the container
    This theme behaves like ?android:attr/buttonBarStyle and provides
    positive/negative/neutral button styles to use with
    android:attr/buttonBarButtonStyle.</td></tr>
         </table>
         @see #ButtonBarContainerTheme_buttonBarButtonStyle
         @see #ButtonBarContainerTheme_buttonBarStyle
        */
        public static final int[] ButtonBarContainerTheme={
            0x7f010000, 0x7f010001
        };
        /**
          <p>This symbol is the offset where the {@link com.lantezo.vipschool.R.attr#buttonBarButtonStyle}
          attribute's value can be found in the {@link #ButtonBarContainerTheme} array.


          <p>Must be a reference to another
    resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
    or to a theme attribute in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
          <p>May be a reference to another resource, in the form
    "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>" or a theme attribute in
    the form
    "<code>?[<i>package</i>:[<i>type</i>:]]<i>name</i></code>".
          @attr name com.lantezo.vipschool:buttonBarButtonStyle
        */
        public static final int ButtonBarContainerTheme_buttonBarButtonStyle = 1;
        /**
          <p>This symbol is the offset where the {@link com.lantezo.vipschool.R.attr#buttonBarStyle}
          attribute's value can be found in the {@link #ButtonBarContainerTheme} array.


          <p>Must be a reference to another
    resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
    or to a theme attribute in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
          <p>May be a reference to another resource, in the form
    "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>" or a theme attribute in
    the form
    "<code>?[<i>package</i>:[<i>type</i>:]]<i>name</i></code>".
          @attr name com.lantezo.vipschool:buttonBarStyle
        */
        public static final int ButtonBarContainerTheme_buttonBarStyle = 0;
    };
}

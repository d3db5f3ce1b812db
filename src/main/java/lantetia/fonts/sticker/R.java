package lantetia.fonts.sticker;

public final class R {
    public static final class anim {
        public static final int alpha = 0x7f040000;
        public static final int firstword = 0x7f040001;
    }
    public static final class array {
        public static final int languages = 0x7f0b0001;
        public static final int planets_array = 0x7f0b0002;
        public static final int sections = 0x7f0b0000;
    }
    public static final class attr {
        public static final int confirm_logout = 0x7f01000c;
        public static final int fetch_user_info = 0x7f01000d;
        /**  the default text to use if not logged in
         */
        public static final int login_text = 0x7f01000e;
        /**  the default text to use if logged in
         */
        public static final int logout_text = 0x7f01000f;
        /**  the text on the picker Done button 
         */
        public static final int done_button_text = 0x7f010004;
        /**  the background resource to use for the Done (confirmation) button
         */
        public static final int done_button_background = 0x7f010006;
        /**  whether picker should allow multiple selection behavior
         */
        public static final int multi_select = 0x7f010007;
        public static final int radius_in_meters = 0x7f010008;
        public static final int results_limit = 0x7f010009;
        /**  the text to use as a search query
         */
        public static final int search_text = 0x7f01000a;
        /**  whether to show the search box or not
         */
        public static final int show_search_box = 0x7f01000b;
        /**  the title of the bar
         */
        public static final int title_text = 0x7f010003;
        /**  the background resource to use for the picker title bar
         */
        public static final int title_bar_background = 0x7f010005;

        public static final int show_pictures = 0x7f010000;
        /**  allow extra fields beyond the standard ones
         */
        public static final int extra_fields = 0x7f010001;
        /**  whether the picker should attempt to provide rich UI for the title bar
         */
        public static final int show_title_bar = 0x7f010002;
        /**  preset picture sizes
         */
        public static final int preset_size = 0x7f010010;
        /**  whether the view is cropped on the image or not
         */
        public static final int is_cropped = 0x7f010011;
    }
    public static final class color {
        public static final int AliceBlue =  0x7f08003c;

        public static final int AntiqueWhite =  0x7f080032;

        public static final int Aqua =  0x7f08008c;

        public static final int Aquamarine =  0x7f080071;

        public static final int Azure =  0x7f08003a;

        public static final int Beige =  0x7f080037;

        public static final int Bisque =  0x7f08001d;

        public static final int Black =  0x7f08009b;

        public static final int BlanchedAlmond =  0x7f08001b;

        public static final int Blue =  0x7f080097;

        public static final int BlueViolet =  0x7f08006a;

        public static final int Brown =  0x7f08005e;

        public static final int BurlyWood =  0x7f080044;

        public static final int CadetBlue =  0x7f08007c;

        public static final int Chartreuse =  0x7f080072;

        public static final int Chocolate =  0x7f08004e;

        public static final int Coral =  0x7f080027;

        public static final int CornflowerBlue =  0x7f08007b;

        public static final int Cornsilk =  0x7f080017;

        public static final int Crimson =  0x7f080047;

        public static final int Cyan =  0x7f08008d;

        public static final int DarkBlue =  0x7f080099;

        public static final int DarkCyan =  0x7f080093;

        public static final int DarkGoldenrod =  0x7f080056;

        public static final int DarkGray =  0x7f08005d;

        public static final int DarkGreen =  0x7f080096;

        public static final int DarkKhaki =  0x7f080053;

        public static final int DarkMagenta =  0x7f080068;

        public static final int DarkOliveGreen =  0x7f08007d;

        public static final int DarkOrange =  0x7f080026;

        public static final int DarkOrchid =  0x7f080061;

        public static final int DarkRed =  0x7f080069;

        public static final int DarkSalmon =  0x7f080041;

        public static final int DarkSeaGreen =  0x7f080066;

        public static final int DarkSlateBlue =  0x7f080080;

        public static final int DarkSlateGray =  0x7f080086;

        public static final int DarkTurquoise =  0x7f080091;

        public static final int DarkViolet =  0x7f080063;

        public static final int DeepPink =  0x7f08002b;

        public static final int DeepSkyBlue =  0x7f080092;

        public static final int DimGray =  0x7f080079;

        public static final int DodgerBlue =  0x7f08008a;

        public static final int FireBrick =  0x7f080057;

        public static final int FloralWhite =  0x7f080015;

        public static final int ForestGreen =  0x7f080088;

        public static final int Fuchsia =  0x7f08002c;

        public static final int Gainsboro =  0x7f080046;

        public static final int GhostWhite =  0x7f080034;

        public static final int Gold =  0x7f080021;

        public static final int Goldenrod =  0x7f080049;

        public static final int Gray =  0x7f08006d;

        public static final int Green =  0x7f080095;

        public static final int GreenYellow =  0x7f08005b;

        public static final int Honeydew =  0x7f08003b;

        public static final int HotPink =  0x7f080028;

        public static final int IndianRed =  0x7f080050;

        public static final int Indigo =  0x7f08007e;

        public static final int Ivory =  0x7f080011;

        public static final int Khaki =  0x7f08003d;

        public static final int Lavender =  0x7f080042;

        public static final int LavenderBlush =  0x7f080019;

        public static final int LawnGreen =  0x7f080073;

        public static final int LemonChiffon =  0x7f080016;

        public static final int LightBlue =  0x7f08005c;

        public static final int LightCoral =  0x7f08003e;

        public static final int LightCyan =  0x7f080043;

        public static final int LightGoldenrodYellow =  0x7f080030;

        public static final int LightGreen =  0x7f080065;

        public static final int LightGrey =  0x7f08004c;

        public static final int LightPink =  0x7f080023;

        public static final int LightSalmon =  0x7f080025;

        public static final int LightSeaGreen =  0x7f080089;

        public static final int LightSkyBlue =  0x7f08006b;

        public static final int LightSlateGray =  0x7f080075;

        public static final int LightSteelBlue =  0x7f080059;

        public static final int LightYellow =  0x7f080012;

        public static final int Lime =  0x7f08008f;

        public static final int LimeGreen =  0x7f080085;

        public static final int Linen =  0x7f080031;

        public static final int Magenta =  0x7f08002d;

        public static final int Maroon =  0x7f080070;

        public static final int MediumAquamarine =  0x7f08007a;

        public static final int MediumBlue =  0x7f080098;

        public static final int MediumOrchid =  0x7f080055;

        public static final int MediumPurple =  0x7f080064;

        public static final int MediumSeaGreen =  0x7f080084;

        public static final int MediumSlateBlue =  0x7f080074;

        public static final int MediumSpringGreen =  0x7f080090;

        public static final int MediumTurquoise =  0x7f08007f;

        public static final int MediumVioletRed =  0x7f080051;

        public static final int MidnightBlue =  0x7f08008b;

        public static final int MintCream =  0x7f080035;

        public static final int MistyRose =  0x7f08001c;

        public static final int Moccasin =  0x7f08001e;

        public static final int NavajoWhite =  0x7f08001f;

        public static final int Navy =  0x7f08009a;

        public static final int OldLace =  0x7f08002f;

        public static final int Olive =  0x7f08006e;

        public static final int OliveDrab =  0x7f080077;

        public static final int Orange =  0x7f080024;

        public static final int OrangeRed =  0x7f08002a;

        public static final int Orchid =  0x7f08004a;

        public static final int PaleGoldenrod =  0x7f08003f;

        public static final int PaleGreen =  0x7f080062;

        public static final int PaleTurquoise =  0x7f08005a;

        public static final int PaleVioletRed =  0x7f080048;

        public static final int PapayaWhip =  0x7f08001a;

        public static final int PeachPuff =  0x7f080020;

        public static final int Peru =  0x7f08004f;

        public static final int Pink =  0x7f080022;

        public static final int Plum =  0x7f080045;

        public static final int PowderBlue =  0x7f080058;

        public static final int Purple =  0x7f08006f;

        public static final int Red =  0x7f08002e;

        public static final int RosyBrown =  0x7f080054;

        public static final int RoyalBlue =  0x7f080082;

        public static final int SaddleBrown =  0x7f080067;

        public static final int Salmon =  0x7f080033;

        public static final int SandyBrown =  0x7f080039;

        public static final int SeaGreen =  0x7f080087;

        public static final int Seashell =  0x7f080018;

        public static final int Sienna =  0x7f08005f;

        public static final int Silver =  0x7f080052;

        public static final int SkyBlue =  0x7f08006c;

        public static final int SlateBlue =  0x7f080078;

        public static final int SlateGray =  0x7f080076;

        public static final int Snow =  0x7f080014;

        public static final int SpringGreen =  0x7f08008e;

        public static final int SteelBlue =  0x7f080081;

        public static final int Tan =  0x7f08004d;

        public static final int Teal =  0x7f080094;

        public static final int Thistle =  0x7f08004b;

        public static final int Tomato =  0x7f080029;

        public static final int Turquoise =  0x7f080083;

        public static final int Violet =  0x7f080040;

        public static final int Wheat =  0x7f080038;

        public static final int White =  0x7f080010;

        public static final int WhiteSmoke =  0x7f080036;

        public static final int Yellow =  0x7f080013;

        public static final int YellowGreen =  0x7f080060;

        public static final int android_green = 0x7f080005;
        public static final int background = 0x7f080008;
        public static final int black = 0x7f08000a;
        public static final int com_facebook_blue = 0x7f080000;
        public static final int com_facebook_usersettingsfragment_connected_shadow_color = 0x7f080002;
        public static final int com_facebook_usersettingsfragment_connected_text_color = 0x7f080001;
        public static final int com_facebook_loginview_text_color = 0x7f080004;
        public static final int com_facebook_usersettingsfragment_not_connected_text_color = 0x7f080003;
        public static final int grey = 0x7f08000b;
        public static final int honeycombish_blue = 0x7f080006;
        public static final int main_color_grey_dark = 0x7f08000e;

        public static final int main_color_grey_light = 0x7f08000f;

        public static final int orange = 0x7f08000d;

        public static final int red = 0x7f08000c;

        public static final int soft_grey= 0x7f080007;

        public static final int white = 0x7f080009;
    }
    public static final class dimen {
        public static final int ambilwarna_hsvHeight = 0x7f09000e;
        public static final int ambilwarna_hsvWidth = 0x7f09000f;
        public static final int ambilwarna_hueWidth = 0x7f090010;
        public static final int ambilwarna_spacer = 0x7f090011;
        /**  the bounding height for the view 
         */
        public static final int com_facebook_loginview_height = 0x7f090007;
        public static final int com_facebook_loginview_padding_bottom = 0x7f090005;

        public static final int com_facebook_loginview_padding_left = 0x7f090002;

        public static final int com_facebook_loginview_padding_right = 0x7f090003;

        public static final int com_facebook_loginview_padding_top = 0x7f090004;

        public static final int com_facebook_loginview_width = 0x7f090006;

        public static final int com_facebook_loginview_text_size = 0x7f090008;

        public static final int com_facebook_profilepictureview_preset_size_small = 0x7f090009;

        public static final int com_facebook_profilepictureview_preset_size_normal = 0x7f09000a;

        public static final int com_facebook_profilepictureview_preset_size_large = 0x7f09000b;

        public static final int com_facebook_usersettingsfragment_profile_picture_width = 0x7f090000;

        public static final int com_facebook_usersettingsfragment_profile_picture_height = 0x7f090001;

        public static final int frag_rounding_radius = 0x7f09000c;

        public static final int progress_action_padding = 0x7f09000d;
    }
    public static final class drawable {

        public static final int back = 0x7f020000;
        public static final int background147 = 0x7f020001;

        public static final int backrepeat = 0x7f020002;

        public static final int button_buy = 0x7f020003;

        public static final int button_buy_1 = 0x7f020004;

        public static final int button_buy_2 = 0x7f020005;

        public static final int button_buy_black = 0x7f020006;

        public static final int button_buy_green = 0x7f020007;

        public static final int button_buy_momo_red = 0x7f020008;

        public static final int button_buy_orange = 0x7f020009;

        public static final int button_buy_red = 0x7f02000a;

        public static final int button_download = 0x7f02000b;

        public static final int button_facebook = 0x7f02000c;

        public static final int button_guide = 0x7f02000d;

        public static final int button_imageview_buy = 0x7f02000e;

        public static final int button_imageview_facebook = 0x7f02000f;

        public static final int button_imageview_guide = 0x7f020010;

        public static final int button_imageview_mail = 0x7f020011;

        public static final int button_mail = 0x7f020012;

        public static final int buy_icon_transparent = 0x7f020013;

        public static final int buy_icon_transparent2 = 0x7f020014;

        public static final int color = 0x7f020015;

        public static final int com_facebook_button_check = 0x7f020016;

        public static final int com_facebook_button_check_off = 0x7f020017;

        public static final int com_facebook_button_check_on = 0x7f020018;

        public static final int com_facebook_button_grey_focused = 0x7f020019;

        public static final int com_facebook_button_grey_normal = 0x7f02001a;

        public static final int com_facebook_button_grey_pressed = 0x7f02001b;

        public static final int com_facebook_close = 0x7f02001c;

        public static final int com_facebook_icon = 0x7f02001d;

        public static final int com_facebook_list_divider = 0x7f02001e;

        public static final int com_facebook_list_section_header_background = 0x7f02001f;

        public static final int com_facebook_loginbutton_blue = 0x7f020020;

        public static final int com_facebook_loginbutton_blue_focused = 0x7f020021;

        public static final int com_facebook_loginbutton_blue_normal = 0x7f020022;

        public static final int com_facebook_loginbutton_blue_pressed = 0x7f020023;

        public static final int com_facebook_loginbutton_silver = 0x7f020024;

        public static final int com_facebook_logo = 0x7f020025;

        public static final int com_facebook_picker_item_background = 0x7f020026;

        public static final int com_facebook_picker_list_focused = 0x7f020027;

        public static final int com_facebook_picker_list_longpressed = 0x7f020028;

        public static final int com_facebook_picker_list_pressed = 0x7f020029;

        public static final int com_facebook_picker_list_selector = 0x7f02002a;

        public static final int com_facebook_picker_list_selector_background_transition = 0x7f02002b;

        public static final int com_facebook_picker_list_selector_disabled = 0x7f02002c;

        public static final int com_facebook_picker_top_button = 0x7f02002d;

        public static final int com_facebook_place_default_icon = 0x7f02002e;

        public static final int com_facebook_profile_default_icon = 0x7f02002f;

        public static final int com_facebook_profile_picture_blank_portrait = 0x7f020030;

        public static final int com_facebook_profile_picture_blank_square = 0x7f020031;

        public static final int com_facebook_top_background = 0x7f020032;

        public static final int com_facebook_top_button = 0x7f020033;

        public static final int com_facebook_usersettingsfragment_background_gradient = 0x7f020034;

        public static final int fb = 0x7f020035;

        public static final int fontsitem = 0x7f020036;

        public static final int goright = 0x7f020037;

        public static final int ic_action_search = 0x7f020038;

        public static final int ic_launcher = 0x7f020039;

        public static final int ic_launcher02 = 0x7f02003a;

        public static final int ic_launcher512 = 0x7f02003b;

        public static final int item_background_normal = 0x7f02003c;

        public static final int item_background_normal_cyan = 0x7f02003d;

        public static final int item_background_normal_fb = 0x7f02003e;

        public static final int item_background_normal_green = 0x7f02003f;

        public static final int item_background_normal_momo_red = 0x7f020040;

        public static final int item_background_normal_red = 0x7f020041;

        public static final int item_background_normal_white = 0x7f020042;

        public static final int item_background_normal_zh = 0x7f020043;

        public static final int loading_1 = 0x7f020044;

        public static final int loading_2 = 0x7f020045;

        public static final int loading_3 = 0x7f020046;

        public static final int loading_group = 0x7f020047;

        public static final int loading_valentine = 0x7f020048;

        public static final int loading_xmas = 0x7f020049;

        public static final int mail = 0x7f02004a;

        public static final int mvp0 = 0x7f02004b;

        public static final int mvp1 = 0x7f02004c;

        public static final int mvp2 = 0x7f02004d;

        public static final int papadiningcar = 0x7f02004e;

        public static final int pic_champion = 0x7f02004f;

        public static final int pic_new = 0x7f020050;

        public static final int pic_xmasonly = 0x7f020051;

        public static final int product = 0x7f020052;

        public static final int seperator_line = 0x7f020053;

        public static final int share = 0x7f020054;

        public static final int title_background = 0x7f020055;

        public static final int topbar_background = 0x7f020056;

        public static final int wolkeedit_onfocus = 0x7f020057;

        public static final int wolkeedit_unfocus = 0x7f020058;
        public static final int semi_black = 0x7f020059;
    }
    public static final class id {

        public static final int Ads = 0x7f060024;

        public static final int ImageViewPromotionIcon = 0x7f060054;
        public static final int ItemImage=0x7f060042;

        public static final int ItemText=0x7f060043;

        public static final int LinearLayoutFeedList = 0x7f060036;

        public static final int ProductWords= 0x7f06006f;

        public static final int SettingfontsObjectName = 0x7f060039;

        public static final int ad = 0x7f060083;

        public static final int ads = 0x7f06004c;

        public static final int back_layout = 0x7f06004e;

        public static final int btn_align = 0x7f06007f;

        public static final int btn_words_align = 0x7f060077;

        public static final int btn_background_color = 0x7f060079;

        public static final int btn_background_media = 0x7f06007a;

        public static final int btn_background_photo = 0x7f06007b;

        public static final int btn_god = 0x7f06006d;

        public static final int btn_replace_ills = 0x7f06007d;

        public static final int btn_size = 0x7f06007e;

        public static final int btn_words_color = 0x7f060074;

        public static final int btn_words_effect = 0x7f060076;

        public static final int btn_words_fonts = 0x7f060073;

        public static final int btn_words_size = 0x7f060075;

        public static final int buttonCancel = 0x7f060032;

        public static final int buttonComment = 0x7f06005a;

        public static final int buttonCommentLove = 0x7f060059;

        public static final int buttonImageShare = 0x7f06003c;

        public static final int buttonNext = 0x7f060040;
        public static final int buttonProductSell = 0x7f06006e;

        public static final int buttonPromotion = 0x7f060057;

        public static final int buttonQuestion = 0x7f060070;

        public static final int buttonSelectFonts = 0x7f06003a;

        public static final int button_font_upload = 0x7f060080;

        public static final int com_facebook_login_activity_progress_bar = 0x7f060008;

        public static final int com_facebook_picker_activity_circle = 0x7f060007;
        public static final int com_facebook_picker_checkbox = 0x7f06000a;
        public static final int com_facebook_picker_checkbox_stub = 0x7f06000e;
        public static final int com_facebook_picker_divider = 0x7f060012;
        public static final int com_facebook_picker_done_button = 0x7f060011;
        public static final int com_facebook_picker_image = 0x7f06000b;
        public static final int com_facebook_picker_list_section_header = 0x7f06000f;
        public static final int com_facebook_picker_list_view = 0x7f060006;
        public static final int com_facebook_picker_profile_pic_stub = 0x7f06000c;
        public static final int com_facebook_picker_row_activity_circle = 0x7f060009;
        public static final int com_facebook_picker_title = 0x7f06000d;
        public static final int com_facebook_picker_title_bar = 0x7f060014;
        public static final int com_facebook_picker_title_bar_stub = 0x7f060013;
        public static final int com_facebook_picker_top_bar = 0x7f060010;
        public static final int com_facebook_placepickerfragment_search_box_stub = 0x7f060015;
        public static final int com_facebook_usersettingsfragment_login_button = 0x7f06001a;
        public static final int com_facebook_usersettingsfragment_logo_image = 0x7f060018;
        public static final int com_facebook_usersettingsfragment_profile_name = 0x7f060019;

        public static final int editTextNickname = 0x7f060038;

        public static final int editTextWords = 0x7f060030;

        public static final int english_name = 0x7f060081;

        public static final int funz_scroll_view = 0x7f060035;

        public static final int font_image = 0x7f060028;

        public static final int font_price = 0x7f06002c;

        public static final int gridView = 0x7f06003f;

        public static final int imageButtonComment = 0x7f060033;

        public static final int imageButtonGet = 0x7f06002a;

        public static final int imageButtonGet2 = 0x7f060031;

        public static final int imageButtonGet3 = 0x7f060041;

        public static final int imageButtonFB = 0x7f060021;
        public static final int imageButtonFans = 0x7f060046;
        public static final int imageButtonGuide = 0x7f060022;
        public static final int imageButtonMail = 0x7f06001f;
        public static final int imageButtonPostTextFeed = 0x7f060063;

        public static final int imageButtonSelectIcon = 0x7f060037;

        public static final int imageButtonSetting = 0x7f060034;

        public static final int imageView1 = 0x7f06001c;

        public static final int imageViewContent = 0x7f060050;

        public static final int imageViewGoRight = 0x7f06004a;

        public static final int imageViewIcon = 0x7f06004f;

        public static final int imageViewPreview = 0x7f06003b;

        public static final int image_end = 0x7f060044;

        public static final int image_mvp= 0x7f060048;

        public static final int imagelayout = 0x7f060047;

        public static final int large = 0x7f060002;

        public static final int layer_background = 0x7f060064;

        public static final int layer_background_btns = 0x7f060078;

        public static final int layer_btns = 0x7f060067;

        public static final int layer_btns2 = 0x7f06006b;

        public static final int layer_btns3 = 0x7f06006c;

        public static final int layer_illustraion = 0x7f060065;

        public static final int layer_illustration_btns = 0x7f06007c;

        public static final int layer_words = 0x7f06006a;

        public static final int layer_words_btns = 0x7f060071;

        public static final int layout_video = 0x7f06004d;

        public static final int linearLayout1 = 0x7f060045;

        public static final int linearLayout_buy = 0x7f06005c;

        public static final int listViewPromo = 0x7f060053;

        public static final int list_fontslist = 0x7f06005f;

        public static final int listView_user = 0x7f06001d;

        public static final int loadingImageView = 0x7f060026;

        public static final int loadingProgressBar = 0x7f060025;

        public static final int main = 0x7f060061;

        public static final int mainScrollView = 0x7f060068;

        public static final int menu_fb = 0x7f060086;

        public static final int menu_guide=0x7f060084;

        public static final int menu_mail=0x7f060085;

        public static final int menu_share=0x7f060087;

        public static final int myfivepanelpager = 0x7f06004b;
        public static final int nomoredata = 0x7f060060;
        public static final int normal = 0x7f060001;
        public static final int noti_linearLayout_buy=0x7f060051;

        public static final int picker_subtitle = 0x7f060017;

        public static final int progressBarLoadingTTF = 0x7f06002b;

        public static final int relativelayout_background = 0x7f06005b;

        public static final int relativelayout_buy = 0x7f060027;

        public static final int saysomething = 0x7f060066;

        public static final int scrollview_fontlist = 0x7f06005e;

        public static final int search_box = 0x7f060016;

        public static final int small = 0x7f060000;

        public static final int spinnner_locale=0x7f060023;

        public static final int switch_button_layout = 0x7f06001b;

        public static final int tag_button_position = 0x7f060004;

        public static final int tag_button_type = 0x7f060003;

        public static final int textAbc = 0x7f06002d;

        public static final int textAbc2=0x7f06003e;

        public static final int textFontsName = 0x7f06003d;

        public static final int textPromotionDesc = 0x7f060056;

        public static final int textPromotionName = 0x7f060055;

        public static final int textView1 = 0x7f060005;

        public static final int textViewAdvice = 0x7f060058;

        public static final int textViewName = 0x7f06002e;

        public static final int textViewPromotion = 0x7f060052;

        public static final int textViewWord = 0x7f06002f;

        public static final int text_mvp=0x7f060049;

        public static final int textlocaleName=0x7f060029;

        public static final int textView_Log = 0x7f060082;

        public static final int textWords = 0x7f06005d;

        public static final int top = 0x7f060062;

        public static final int view1 = 0x7f060072;

        public static final int view4 = 0x7f06001e;

        public static final int view5 = 0x7f060020;

        public static final int view_1 = 0x7f060069;
    }
    public static final class layout {
        public static final int activity_main = 0x7f030000;

        public static final int back = 0x7f030001;

        public static final int com_facebook_friendpickerfragment = 0x7f030002;

        public static final int com_facebook_login_activity_layout = 0x7f030003;

        public static final int com_facebook_picker_activity_circle_row = 0x7f030004;

        public static final int com_facebook_picker_checkbox = 0x7f030005;

        public static final int com_facebook_picker_image = 0x7f030006;

        public static final int com_facebook_picker_list_row = 0x7f030007;

        public static final int com_facebook_picker_list_section_header = 0x7f030008;

        public static final int com_facebook_picker_search_box = 0x7f030009;

        public static final int com_facebook_picker_title_bar = 0x7f03000a;

        public static final int com_facebook_picker_title_bar_stub = 0x7f03000b;

        public static final int com_facebook_placepickerfragment = 0x7f03000c;

        public static final int com_facebook_placepickerfragment_list_row = 0x7f03000d;

        public static final int com_facebook_usersettingsfragment = 0x7f03000e;

        public static final int demo_list = 0x7f03000f;

        public static final int demo_list_fontitem = 0x7f030010;

        public static final int edit_dialog = 0x7f030011;

        public static final int funz_main = 0x7f030012;

        public static final int funz_setting = 0x7f030013;

        public static final int funz_text_image_dialog = 0x7f030014;
        public static final int galaxyview = 0x7f030015;
        public static final int galaxyview_item = 0x7f030016;
        public static final int mvp_feedback = 0x7f030017;
        public static final int mvp_image = 0x7f030018;
        public static final int mvp_main = 0x7f030019;
        public static final int noti_content_view_apk = 0x7f03001a;
        public static final int promotion_dialog = 0x7f03001b;
        public static final int promotion_item = 0x7f03001c;
        public static final int promotion_show_dialog = 0x7f03001d;
        public static final int rating_dialog = 0x7f03001e;

        public static final int select_fontlist_fontitem = 0x7f03001f;

        public static final int select_fontslist = 0x7f030020;

        public static final int text_editor = 0x7f030021;

        public static final int text_editor_share = 0x7f030022;

        public static final int text_editor_ui_words = 0x7f030023;

        public static final int upload = 0x7f030024;

        public static final int viewpager_layout = 0x7f030025;
    }
    public static final class menu {
        public static final int options_menu = 0x7f0c0000;
    }
    public static final class raw {
        public static final int alte_schwabacher_ttf = 0x7f050000;

        public static final int ksasthedeer_ttf= 0x7f050001;
    }
    public static final class string {
        public static final int RESULT_FIRST_OK = 0x7f070023;
        public static final int RESULT_TRANSACTION_FAIL= 0x7f070022;

        public static final int RESULT_TRANSACTION_OK= 0x7f070024;
        public static final int admod = 0x7f07001b;
        public static final int advice = 0x7f07003e;
        public static final int alert = 0x7f07003c;
        public static final int analytic_id = 0x7f07001a;
        public static final int app_name = 0x7f070019;
        public static final int back = 0x7f070054;
        /**  billing string
         */
        public static final int billing_not_supported_message = 0x7f070045;
        public static final int billing_not_supported_title = 0x7f070044;
        public static final int btn_children = 0x7f070078;
        public static final int btn_lw = 0x7f070079;
        public static final int btn_parent = 0x7f070077;
        public static final int buy = 0x7f070047;
        public static final int buyer_data = 0x7f07007d;
        public static final int by = 0x7f070051;
        public static final int cancel = 0x7f07003f;
        public static final int click_fb = 0x7f070028;
        public static final int click_share = 0x7f070029;

        public static final int com_facebook_choose_friends = 0x7f07000f;

        public static final int com_facebook_dialogloginactivity_ok_button = 0x7f070000;

        public static final int com_facebook_internet_permission_error_message = 0x7f070013;

        public static final int com_facebook_internet_permission_error_title = 0x7f070012;

        public static final int com_facebook_loading = 0x7f070011;

        public static final int com_facebook_loginview_cancel_action = 0x7f070006;

        public static final int com_facebook_loginview_log_in_button = 0x7f070002;

        public static final int com_facebook_loginview_log_out_action = 0x7f070005;

        public static final int com_facebook_loginview_log_out_button = 0x7f070001;

        public static final int com_facebook_loginview_logged_in_as = 0x7f070003;

        public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f070004;

        public static final int com_facebook_logo_content_description = 0x7f070007;

        public static final int com_facebook_nearby = 0x7f070010;

        public static final int com_facebook_picker_done_button_text = 0x7f07000e;

        public static final int com_facebook_placepicker_subtitle_catetory_only_format = 0x7f07000c;

        public static final int com_facebook_placepicker_subtitle_format = 0x7f07000b;

        public static final int com_facebook_placepicker_subtitle_were_here_only_format = 0x7f07000d;

        public static final int com_facebook_requesterror_password_changed = 0x7f070016;

        public static final int com_facebook_requesterror_permissions = 0x7f070018;

        public static final int com_facebook_requesterror_reconnect = 0x7f070017;

        public static final int com_facebook_requesterror_relogin = 0x7f070015;

        public static final int com_facebook_requesterror_web_login = 0x7f070014;

        public static final int com_facebook_usersettingsfragment_log_in_button = 0x7f070008;

        public static final int com_facebook_usersettingsfragment_logged_in = 0x7f070009;

        public static final int com_facebook_usersettingsfragment_not_logged_in = 0x7f07000a;

        public static final int comment_advice = 0x7f070041;

        public static final int comment_love = 0x7f070040;

        public static final int cyrillic= 0x7f070034;

        public static final int de = 0x7f070030;

        public static final int defalut_fonts = 0x7f07005d;

        public static final int desc = 0x7f070053;

        public static final int download = 0x7f070066;

        public static final int download_fail= 0x7f070020;

        public static final int en= 0x7f070032;

        public static final int es= 0x7f07002f;

        public static final int explain = 0x7f070052;

        public static final int facebook_postwall= 0x7f070055;

        public static final int facebook_postwall_desc= 0x7f070056;

        public static final int fans = 0x7f070021;
        public static final int fonts_postwall_message = 0x7f070057;

        public static final int free = 0x7f07001f;

        public static final int getfreeobject = 0x7f070050;

        public static final int greek = 0x7f070035;

        public static final int head = 0x7f07002c;

        public static final int headchoice = 0x7f07002b;
        public static final int hello_world = 0x7f07001c;

        public static final int icon = 0x7f07005c;

        public static final int items_for_sale = 0x7f070049;

        public static final int items_you_own = 0x7f07004a;
        public static final int ja = 0x7f070039;

        public static final int khmer = 0x7f070037;

        public static final int ko = 0x7f07003a;

        public static final int latin = 0x7f070033;
        public static final int loading= 0x7f070064;
        public static final int mail_to_us = 0x7f070027;

        public static final int menu_settings = 0x7f07001d;

        public static final int message= 0x7f070074;

        public static final int myanmar = 0x7f07003b;

        public static final int newFontsonline= 0x7f070072;

        public static final int nexttime = 0x7f070042;

        public static final int nickname = 0x7f07005e;

        public static final int no_wifi = 0x7f07001e;

        public static final int nomoredata = 0x7f070063;

        public static final int one_font = 0x7f07004b;

        public static final int online = 0x7f070073;

        public static final int papadiningcar = 0x7f070058;

        public static final int papadiningcar_desc = 0x7f070059;

        public static final int post_fail = 0x7f070062;

        public static final int post_success = 0x7f070061;

        public static final int potions = 0x7f07004d;

        public static final int product_name = 0x7f07007c;
        public static final int product_price = 0x7f07007b;

        public static final int product_sku =0x7f07007a;
        public static final int pt = 0x7f07002d;
        public static final int restoreTransactions= 0x7f070025;
        public static final int restoring_transactions = 0x7f070046;
        public static final int ru = 0x7f070031;
        public static final int saysomething = 0x7f070075;

        public static final int select_fonts = 0x7f07005f;

        public static final int select_item = 0x7f070048;

        public static final int setting = 0x7f07005b;

        public static final int setting_guide = 0x7f070026;
        public static final int share = 0x7f07003d;
        public static final int start_download= 0x7f07002a;

        public static final int subscription_monthly = 0x7f07004e;

        public static final int subscription_yearly = 0x7f07004f;

        public static final int teach_guide = 0x7f070065;

        public static final int th = 0x7f07002e;

        public static final int two_handed_sword = 0x7f07004c;

        public static final int updated_user = 0x7f070060;

        public static final int vietnamese = 0x7f070036;

        public static final int warringFileToBig = 0x7f07005a;

        public static final int words = 0x7f070043;

        public static final int words_cyrillic = 0x7f070069;
        public static final int words_en = 0x7f070067;

        public static final int words_greek = 0x7f07006a;

        public static final int words_head = 0x7f070071;
        public static final int words_ja = 0x7f07006e;

        public static final int words_khmer = 0x7f07006c;

        public static final int words_ko = 0x7f07006f;
        public static final int words_myanmar = 0x7f070070;

        public static final int words_latin = 0x7f070068;

        public static final int words_vietnamese = 0x7f07006b;
        public static final int words_zh = 0x7f07006d;
        public static final int write_post = 0x7f070076;

        public static final int zh = 0x7f070038;
    }
    public static final class style {
        public static final int AppTheme = 0x7f0a0002;

        public static final int AudioFileInfoOverlayText = 0x7f0a0003;

        public static final int Text_Effect1 = 0x7f0a0004;

        public static final int com_facebook_loginview_default_style = 0x7f0a0000;

        public static final int com_facebook_loginview_silver_style = 0x7f0a0001;
    }
    public static final class styleable {
        public static final int[] com_facebook_friend_picker_fragment = {
            0x7f010007
        };
        public static final int com_facebook_friend_picker_fragment_multi_select= 0;
        public static final int[] com_facebook_login_view = {
            0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f
        };
        public static final int com_facebook_login_view_confirm_logout = 0;
        public static final int com_facebook_login_view_fetch_user_info = 1;
        public static final int com_facebook_login_view_login_text = 2;
        public static final int com_facebook_login_view_logout_text = 3;
        public static final int[] com_facebook_picker_fragment = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006
        };
        public static final int com_facebook_picker_fragment_show_pictures = 0;
        public static final int com_facebook_picker_fragment_extra_fields = 1;
        public static final int com_facebook_picker_fragment_show_title_bar = 2;
        public static final int com_facebook_picker_fragment_title_text = 3;
        public static final int com_facebook_picker_fragment_done_button_text = 4;
        public static final int com_facebook_picker_fragment_title_bar_background = 5;
        public static final int com_facebook_picker_fragment_done_button_background = 6;
        public static final int[] com_facebook_place_picker_fragment = {
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b
        };
        public static final int com_facebook_place_picker_fragment_radius_in_meters= 0;
        public static final int com_facebook_place_picker_fragment_results_limit= 1;
        public static final int com_facebook_place_picker_fragment_search_text= 2;
        public static final int com_facebook_place_picker_fragment_show_search_box= 3;
        public static final int[] com_facebook_profile_picture_view = {
            0x7f010010, 0x7f010011
        };
        public static final int com_facebook_profile_picture_view_preset_size = 0;
        public static final int com_facebook_profile_picture_view_is_cropped = 1;
    }
}

package com.example.tianjin.heyilianchuang.chali.box_heyi_20231122;

public final class R {
   private R() {}

   public static final class array {
      public static int chinese_week_string_array = 2130903040;

      private array() {}
   }

   public static final class color {
      public static int Cyan1 = 2131099648;
      public static int Green1 = 2131099649;
      public static int bg_pink = 2131099680;
      public static int black = 2131099681;
      public static int colorAccent = 2131099694;
      public static int colorPrimary = 2131099695;
      public static int colorPrimaryDark = 2131099696;
      public static int font_black = 2131099716;
      public static int font_white = 2131099717;
      public static int red = 2131099770;
      public static int white = 2131099785;

      private color() {}
   }

   public static final class dimen {
      public static int button_font_size = 2131165262;
      public static int button_font_size_big = 2131165263;
      public static int button_font_size_small = 2131165264;
      public static int button_height = 2131165265;
      public static int button_height_big = 2131165266;
      public static int widget_margin = 2131165407;

      private dimen() {}
   }

   public static final class drawable {
      public static int app_icon = 2131230814;
      public static int bg_edit_text_bottombar = 2131230817;
      public static int btn_dialog_plan_no = 2131230822;
      public static int btn_dialog_plan_yes = 2131230823;
      public static int dialog_plan_btn_cancle = 2131230835;
      public static int dialog_plan_btn_delete = 2131230836;
      public static int dialog_plan_btn_send = 2131230837;
      public static int et_dialog_plan_content = 2131230838;
      public static int ic_add = 2131230839;
      public static int ic_add_black = 2131230840;
      public static int ic_add_black_new = 2131230841;
      public static int ic_back = 2131230842;
      public static int ic_close = 2131230843;
      public static int ic_close_red = 2131230844;
      public static int ic_close_while = 2131230845;
      public static int ic_color = 2131230846;
      public static int ic_delete = 2131230847;
      public static int ic_icon = 2131230848;
      public static int ic_launcher_background = 2131230849;
      public static int ic_launcher_foreground = 2131230850;
      public static int ic_launcher_playstore = 2131230851;
      public static int ic_memory = 2131230852;
      public static int ic_menu_left = 2131230853;
      public static int ic_menu_more = 2131230854;
      public static int ic_plan = 2131230858;
      public static int ic_setting = 2131230859;
      public static int ic_task = 2131230860;
      public static int ic_text = 2131230861;
      public static int ic_uimg = 2131230862;
      public static int ic_unfold = 2131230863;
      public static int item_text_bg_radius = 2131230864;
      public static int radius_plan_list = 2131230880;
      public static int shadow = 2131230881;

      private drawable() {}
   }

   public static final class id {
      public static int acceptButton = 2131296267;
      public static int adapter_memory_btn_add = 2131296320;
      public static int adapter_memory_btn_delete = 2131296321;
      public static int adapter_memory_ch = 2131296322;
      public static int adapter_memory_en = 2131296323;
      public static int adapter_memory_list = 2131296324;
      public static int adapter_memory_list_child_content = 2131296325;
      public static int adapter_memory_time = 2131296326;
      public static int adapter_plant_date = 2131296327;
      public static int adapter_plant_event = 2131296328;
      public static int adapter_plant_title = 2131296329;
      public static int bootom_tab = 2131296339;
      public static int bottomBar = 2131296342;
      public static int btn_Login = 2131296343;
      public static int btn_Register = 2131296344;
      public static int btn_add = 2131296345;
      public static int btn_backtoLog = 2131296346;
      public static int btn_cancel = 2131296347;
      public static int btn_delete = 2131296348;
      public static int btn_reg = 2131296349;
      public static int btn_yhxy = 2131296350;
      public static int btn_yszc = 2131296351;
      public static int calendarView = 2131296353;
      public static int content = 2131296366;
      public static int diagog_plan_title = 2131296378;
      public static int dialogText = 2131296379;
      public static int dialogYhxy = 2131296380;
      public static int dialogYszc = 2131296381;
      public static int dialog_plan_btnLy = 2131296383;
      public static int dialog_plan_btn_next = 2131296384;
      public static int dialog_plan_btn_no = 2131296385;
      public static int dialog_plan_btn_yes = 2131296386;
      public static int dialog_plan_content = 2131296387;
      public static int drawerLayout = 2131296391;
      public static int edit_layout_content = 2131296392;
      public static int edit_menu_delete = 2131296393;
      public static int edit_menu_left = 2131296394;
      public static int edit_menu_theme = 2131296395;
      public static int edit_title = 2131296397;
      public static int edt_Password = 2131296398;
      public static int edt_Password2 = 2131296399;
      public static int edt_UserName = 2131296400;
      public static int head_bar = 2131296419;
      public static int item_content = 2131296429;
      public static int item_img = 2131296430;
      public static int item_text_content = 2131296431;
      public static int item_text_time = 2131296432;
      public static int item_text_title = 2131296433;
      public static int iv_registeractivity_showCode = 2131296435;
      public static int layout_top_bar = 2131296438;
      public static int left = 2131296439;
      public static int left_head_bar = 2131296440;
      public static int left_head_line = 2131296441;
      public static int left_head_uImg = 2131296442;
      public static int left_menu1List = 2131296443;
      public static int left_menu2List = 2131296444;
      public static int linearLayout = 2131296448;
      public static int ll_week = 2131296451;
      public static int login = 2131296452;
      public static int memory_btn_add = 2131296454;
      public static int memory_edit_list = 2131296455;
      public static int memory_edit_submit = 2131296456;
      public static int memory_list = 2131296457;
      public static int memory_topBar_menu = 2131296458;
      public static int more_menu_icon = 2131296466;
      public static int more_menu_list = 2131296467;
      public static int more_menu_name = 2131296468;
      public static int plan_list = 2131296491;
      public static int plant_calendarLayout = 2131296492;
      public static int plant_nestedScrollView = 2131296493;
      public static int rejectButton = 2131296497;
      public static int right_img = 2131296500;
      public static int scrollview = 2131296513;
      public static int text_edit_content = 2131296570;
      public static int text_edit_text1 = 2131296571;
      public static int text_edit_text2 = 2131296572;
      public static int text_edit_text3 = 2131296573;
      public static int text_edit_text4 = 2131296574;
      public static int text_edit_title = 2131296575;
      public static int text_list = 2131296577;
      public static int title = 2131296582;
      public static int topBar_menu = 2131296586;
      public static int top_bar_menu_left = 2131296588;
      public static int topbar_btn_back = 2131296589;
      public static int topbar_edit_delete = 2131296590;
      public static int topbar_edit_theme = 2131296591;
      public static int topbar_tv_title = 2131296592;

      private id() {}
   }

   public static final class layout {
      public static int activity_edit = 2131492892;
      public static int activity_main = 2131492893;
      public static int activity_memory_edit = 2131492894;
      public static int activity_text_edit = 2131492895;
      public static int adapter_memory_edit_list = 2131492896;
      public static int adapter_memory_list = 2131492897;
      public static int adapter_memory_list_child_item = 2131492898;
      public static int adapter_plan_list = 2131492899;
      public static int custom_week_bar = 2131492901;
      public static int dialog_layout = 2131492919;
      public static int dialog_plan_add = 2131492920;
      public static int dialog_plan_long_click = 2131492921;
      public static int edit_bar_bottom = 2131492922;
      public static int fragemnt_memmory = 2131492923;
      public static int fragment_text = 2131492924;
      public static int frgment_plan = 2131492925;
      public static int item_menu = 2131492926;
      public static int item_text_list = 2131492927;
      public static int login = 2131492928;
      public static int more_menu_item = 2131492929;
      public static int more_menu_popup = 2131492930;
      public static int register = 2131492939;
      public static int top_bar = 2131492946;
      public static int topbar_edit = 2131492947;

      private layout() {}
   }

   public static final class mipmap {
      public static int ic_launcher = 2131558400;
      public static int ic_launcher_round = 2131558401;

      private mipmap() {}
   }

   public static final class string {
      public static int app_name = 2131623963;
      public static int yhxy = 2131624004;
      public static int yszc = 2131624005;

      private string() {}
   }

   public static final class style {
      public static int AppBaseTheme = 2131689478;
      public static int AppTheme = 2131689479;
      public static int MyDialog = 2131689672;
      public static int MyListViewStyle = 2131689673;
      public static int MyNoActionBar = 2131689674;
      public static int myPopupMenu = 2131689976;
      public static int myPopupMenuTextAppearanceLarge = 2131689977;
      public static int myPopupMenuTextAppearanceSmall = 2131689978;

      private style() {}
   }
}

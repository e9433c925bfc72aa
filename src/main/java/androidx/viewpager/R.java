package androidx.viewpager;

public final class R {
   private R() {}

   public static final class attr {
      public static int alpha = 2130968615;
      public static int font = 2130968811;
      public static int fontProviderAuthority = 2130968813;
      public static int fontProviderCerts = 2130968814;
      public static int fontProviderFetchStrategy = 2130968815;
      public static int fontProviderFetchTimeout = 2130968816;
      public static int fontProviderPackage = 2130968817;
      public static int fontProviderQuery = 2130968818;
      public static int fontStyle = 2130968819;
      public static int fontVariationSettings = 2130968820;
      public static int fontWeight = 2130968821;
      public static int ttcIndex = 2130969205;

      private attr() {}
   }

   public static final class color {
      public static int notification_action_color_filter = 2131099760;
      public static int notification_icon_bg_color = 2131099761;
      public static int ripple_material_light = 2131099772;
      public static int secondary_text_default_material_light = 2131099774;

      private color() {}
   }

   public static final class dimen {
      public static int compat_button_inset_horizontal_material = 2131165270;
      public static int compat_button_inset_vertical_material = 2131165271;
      public static int compat_button_padding_horizontal_material = 2131165272;
      public static int compat_button_padding_vertical_material = 2131165273;
      public static int compat_control_corner_material = 2131165274;
      public static int compat_notification_large_icon_max_height = 2131165275;
      public static int compat_notification_large_icon_max_width = 2131165276;
      public static int notification_action_icon_size = 2131165384;
      public static int notification_action_text_size = 2131165385;
      public static int notification_big_circle_margin = 2131165386;
      public static int notification_content_margin_start = 2131165387;
      public static int notification_large_icon_height = 2131165388;
      public static int notification_large_icon_width = 2131165389;
      public static int notification_main_column_padding_top = 2131165390;
      public static int notification_media_narrow_margin = 2131165391;
      public static int notification_right_icon_size = 2131165392;
      public static int notification_right_side_padding_top = 2131165393;
      public static int notification_small_icon_background_padding = 2131165394;
      public static int notification_small_icon_size_as_large = 2131165395;
      public static int notification_subtext_size = 2131165396;
      public static int notification_top_pad = 2131165397;
      public static int notification_top_pad_large_text = 2131165398;

      private dimen() {}
   }

   public static final class drawable {
      public static int notification_action_background = 2131230868;
      public static int notification_bg = 2131230869;
      public static int notification_bg_low = 2131230870;
      public static int notification_bg_low_normal = 2131230871;
      public static int notification_bg_low_pressed = 2131230872;
      public static int notification_bg_normal = 2131230873;
      public static int notification_bg_normal_pressed = 2131230874;
      public static int notification_icon_background = 2131230875;
      public static int notification_template_icon_bg = 2131230876;
      public static int notification_template_icon_low_bg = 2131230877;
      public static int notification_tile_bg = 2131230878;
      public static int notify_panel_notification_icon_bg = 2131230879;

      private drawable() {}
   }

   public static final class id {
      public static int action_container = 2131296308;
      public static int action_divider = 2131296310;
      public static int action_image = 2131296311;
      public static int action_text = 2131296317;
      public static int actions = 2131296318;
      public static int async = 2131296334;
      public static int blocking = 2131296338;
      public static int chronometer = 2131296360;
      public static int forever = 2131296413;
      public static int icon = 2131296422;
      public static int icon_group = 2131296423;
      public static int info = 2131296426;
      public static int italic = 2131296428;
      public static int line1 = 2131296446;
      public static int line3 = 2131296447;
      public static int normal = 2131296475;
      public static int notification_background = 2131296476;
      public static int notification_main_column = 2131296477;
      public static int notification_main_column_container = 2131296478;
      public static int right_icon = 2131296499;
      public static int right_side = 2131296501;
      public static int tag_transition_group = 2131296562;
      public static int tag_unhandled_key_event_manager = 2131296563;
      public static int tag_unhandled_key_listeners = 2131296564;
      public static int text = 2131296565;
      public static int text2 = 2131296566;
      public static int time = 2131296581;
      public static int title = 2131296582;

      private id() {}
   }

   public static final class integer {
      public static int status_bar_notification_info_maxnum = 2131361806;

      private integer() {}
   }

   public static final class layout {
      public static int notification_action = 2131492933;
      public static int notification_action_tombstone = 2131492934;
      public static int notification_template_custom_big = 2131492935;
      public static int notification_template_icon_group = 2131492936;
      public static int notification_template_part_chronometer = 2131492937;
      public static int notification_template_part_time = 2131492938;

      private layout() {}
   }

   public static final class string {
      public static int status_bar_notification_info_overflow = 2131623999;

      private string() {}
   }

   public static final class style {
      public static int TextAppearance_Compat_Notification = 2131689754;
      public static int TextAppearance_Compat_Notification_Info = 2131689755;
      public static int TextAppearance_Compat_Notification_Line2 = 2131689756;
      public static int TextAppearance_Compat_Notification_Time = 2131689757;
      public static int TextAppearance_Compat_Notification_Title = 2131689758;
      public static int Widget_Compat_NotificationActionContainer = 2131689927;
      public static int Widget_Compat_NotificationActionText = 2131689928;

      private style() {}
   }

   public static final class styleable {
      public static int ColorStateListItem_alpha = 2;
      public static int ColorStateListItem_android_alpha = 1;
      public static int ColorStateListItem_android_color;
      public static int FontFamilyFont_android_font;
      public static int FontFamilyFont_android_fontStyle = 2;
      public static int FontFamilyFont_android_fontVariationSettings = 4;
      public static int FontFamilyFont_android_fontWeight = 1;
      public static int FontFamilyFont_android_ttcIndex = 3;
      public static int FontFamilyFont_font = 5;
      public static int FontFamilyFont_fontStyle = 6;
      public static int FontFamilyFont_fontVariationSettings = 7;
      public static int FontFamilyFont_fontWeight = 8;
      public static int FontFamilyFont_ttcIndex = 9;
      public static int FontFamily_fontProviderAuthority;
      public static int FontFamily_fontProviderCerts = 1;
      public static int FontFamily_fontProviderFetchStrategy = 2;
      public static int FontFamily_fontProviderFetchTimeout = 3;
      public static int FontFamily_fontProviderPackage = 4;
      public static int FontFamily_fontProviderQuery = 5;
      public static int GradientColorItem_android_color;
      public static int GradientColorItem_android_offset = 1;
      public static int GradientColor_android_centerColor = 7;
      public static int GradientColor_android_centerX = 3;
      public static int GradientColor_android_centerY = 4;
      public static int GradientColor_android_endColor = 1;
      public static int GradientColor_android_endX = 10;
      public static int GradientColor_android_endY = 11;
      public static int GradientColor_android_gradientRadius = 5;
      public static int GradientColor_android_startColor;
      public static int GradientColor_android_startX = 8;
      public static int GradientColor_android_startY = 9;
      public static int GradientColor_android_tileMode = 6;
      public static int GradientColor_android_type = 2;
      public static int[] ColorStateListItem = new int[]{16843173, 16843551, 2130968615};
      public static int[] FontFamily = new int[]{2130968813, 2130968814, 2130968815, 2130968816, 2130968817, 2130968818};
      public static int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968811, 2130968819, 2130968820, 2130968821, 2130969205};
      public static int[] GradientColor = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
      public static int[] GradientColorItem = new int[]{16843173, 16844052};

      private styleable() {}
   }
}

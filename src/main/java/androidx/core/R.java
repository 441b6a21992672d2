package androidx.core;

public final class R
{
	private R () {}

	public static final class styleable
	{
		private styleable () {}

		public static final int ColorStateListItem_android_color;
		public static final int ColorStateListItem_android_alpha;
		public static final int ColorStateListItem_alpha;

		public static final int ColorStateListItem [] =
		{
			16843173,
			16843551,
			R.attr.alpha
		};
		public static final int FontFamilyFont_android_font;
		public static final int FontFamilyFont_android_fontWeight;
		public static final int FontFamilyFont_android_fontStyle;
		public static final int FontFamilyFont_android_ttcIndex;
		public static final int FontFamilyFont_android_fontVariationSettings;
		public static final int FontFamilyFont_font;
		public static final int FontFamilyFont_fontStyle;
		public static final int FontFamilyFont_fontVariationSettings;
		public static final int FontFamilyFont_fontWeight;
		public static final int FontFamilyFont_ttcIndex;

		public static final int FontFamilyFont [] =
		{
			16844082,
			16844083,
			16844095,
			16844143,
			16844144,
			R.attr.font,
			R.attr.fontStyle,
			R.attr.fontVariationSettings,
			R.attr.fontWeight,
			R.attr.ttcIndex
		};
		public static final int FontFamily_fontProviderAuthority;
		public static final int FontFamily_fontProviderPackage;
		public static final int FontFamily_fontProviderQuery;
		public static final int FontFamily_fontProviderCerts;
		public static final int FontFamily_fontProviderFetchStrategy;
		public static final int FontFamily_fontProviderFetchTimeout;

		public static final int FontFamily [] =
		{
			R.attr.fontProviderAuthority,
			R.attr.fontProviderCerts,
			R.attr.fontProviderFetchStrategy,
			R.attr.fontProviderFetchTimeout,
			R.attr.fontProviderPackage,
			R.attr.fontProviderQuery
		};
		public static final int GradientColorItem_android_color;
		public static final int GradientColorItem_android_offset;

		public static final int GradientColorItem [] =
		{
			16843173,
			16844052
		};
		public static final int GradientColor_android_startColor;
		public static final int GradientColor_android_endColor;
		public static final int GradientColor_android_type;
		public static final int GradientColor_android_centerX;
		public static final int GradientColor_android_centerY;
		public static final int GradientColor_android_gradientRadius;
		public static final int GradientColor_android_tileMode;
		public static final int GradientColor_android_centerColor;
		public static final int GradientColor_android_startX;
		public static final int GradientColor_android_startY;
		public static final int GradientColor_android_endX;
		public static final int GradientColor_android_endY;

		public static final int GradientColor [] =
		{
			16843165,
			16843166,
			16843169,
			16843170,
			16843171,
			16843172,
			16843265,
			16843275,
			16844048,
			16844049,
			16844050,
			16844051
		};

		static
		{
			ColorStateListItem_android_color = 0;
			ColorStateListItem_android_alpha = 1;
			ColorStateListItem_alpha = 2;
			FontFamilyFont_android_font = 0;
			FontFamilyFont_android_fontWeight = 1;
			FontFamilyFont_android_fontStyle = 2;
			FontFamilyFont_android_ttcIndex = 3;
			FontFamilyFont_android_fontVariationSettings = 4;
			FontFamilyFont_font = 5;
			FontFamilyFont_fontStyle = 6;
			FontFamilyFont_fontVariationSettings = 7;
			FontFamilyFont_fontWeight = 8;
			FontFamilyFont_ttcIndex = 9;
			FontFamily_fontProviderAuthority = 0;
			FontFamily_fontProviderCerts = 1;
			FontFamily_fontProviderFetchStrategy = 2;
			FontFamily_fontProviderFetchTimeout = 3;
			FontFamily_fontProviderPackage = 4;
			FontFamily_fontProviderQuery = 5;
			GradientColorItem_android_color = 0;
			GradientColorItem_android_offset = 1;
			GradientColor_android_startColor = 0;
			GradientColor_android_endColor = 1;
			GradientColor_android_type = 2;
			GradientColor_android_centerX = 3;
			GradientColor_android_centerY = 4;
			GradientColor_android_gradientRadius = 5;
			GradientColor_android_tileMode = 6;
			GradientColor_android_centerColor = 7;
			GradientColor_android_startX = 8;
			GradientColor_android_startY = 9;
			GradientColor_android_endX = 10;
			GradientColor_android_endY = 11;
		}

	}

	public static final class style
	{
		private style () {}

		public static final int TextAppearance_Compat_Notification_Line2 = 2131689752;
		public static final int TextAppearance_Compat_Notification_Info = 2131689750;
		public static final int Widget_Compat_NotificationActionContainer = 2131689924;
		public static final int Widget_Compat_NotificationActionText = 2131689925;
		public static final int TextAppearance_Compat_Notification_Time = 2131689755;
		public static final int TextAppearance_Compat_Notification_Title = 2131689757;
		public static final int TextAppearance_Compat_Notification = 2131689749;
	}

	public static final class string
	{
		private string () {}

		public static final int status_bar_notification_info_overflow = 2131624017;
	}

	public static final class layout
	{
		private layout () {}

		public static final int notification_action = 2131427379;
		public static final int notification_action_tombstone = 2131427380;
		public static final int notification_template_custom_big = 2131427387;
		public static final int notification_template_icon_group = 2131427388;
		public static final int notification_template_part_time = 2131427393;
		public static final int notification_template_part_chronometer = 2131427392;
	}

	public static final class integer
	{
		private integer () {}

		public static final int status_bar_notification_info_maxnum = 2131296271;
	}

	public static final class id
	{
		private id () {}

		public static final int info = 2131230824;
		public static final int blocking = 2131230760;
		public static final int forever = 2131230810;
		public static final int icon_group = 2131230819;
		public static final int async = 2131230755;
		public static final int italic = 2131230826;
		public static final int normal = 2131230851;
		public static final int text2 = 2131230929;
		public static final int time = 2131230942;
		public static final int chronometer = 2131230771;
		public static final int actions = 2131230746;
		public static final int text = 2131230928;
		public static final int action_divider = 2131230738;
		public static final int title = 2131230943;
		public static final int line3 = 2131230833;
		public static final int notification_background = 2131230854;
		public static final int action_image = 2131230739;
		public static final int icon = 2131230817;
		public static final int action_text = 2131230745;
		public static final int tag_transition_group = 2131230925;
		public static final int tag_unhandled_key_event_manager = 2131230926;
		public static final int tag_unhandled_key_listeners = 2131230927;
		public static final int right_side = 2131230873;
		public static final int action_container = 2131230736;
		public static final int line1 = 2131230832;
		public static final int right_icon = 2131230872;
		public static final int notification_main_column_container = 2131230856;
		public static final int notification_main_column = 2131230855;
	}

	public static final class drawable
	{
		private drawable () {}

		public static final int notification_icon_background = 2131165331;
		public static final int notification_template_icon_bg = 2131165332;
		public static final int notification_tile_bg = 2131165334;
		public static final int notification_action_background = 2131165324;
		public static final int notification_bg_low_pressed = 2131165328;
		public static final int notification_bg_normal_pressed = 2131165330;
		public static final int notification_bg_low_normal = 2131165327;
		public static final int notification_template_icon_low_bg = 2131165333;
		public static final int notification_bg_low = 2131165326;
		public static final int notify_panel_notification_icon_bg = 2131165335;
		public static final int notification_bg = 2131165325;
		public static final int notification_bg_normal = 2131165329;
	}

	public static final class dimen
	{
		private dimen () {}

		public static final int notification_content_margin_start = 2131099843;
		public static final int notification_right_icon_size = 2131099848;
		public static final int compat_button_inset_horizontal_material = 2131099726;
		public static final int compat_notification_large_icon_max_height = 2131099731;
		public static final int notification_big_circle_margin = 2131099842;
		public static final int notification_top_pad = 2131099853;
		public static final int notification_action_icon_size = 2131099840;
		public static final int notification_media_narrow_margin = 2131099847;
		public static final int compat_button_padding_horizontal_material = 2131099728;
		public static final int compat_button_inset_vertical_material = 2131099727;
		public static final int notification_right_side_padding_top = 2131099849;
		public static final int notification_main_column_padding_top = 2131099846;
		public static final int notification_top_pad_large_text = 2131099854;
		public static final int notification_large_icon_height = 2131099844;
		public static final int notification_action_text_size = 2131099841;
		public static final int compat_control_corner_material = 2131099730;
		public static final int notification_large_icon_width = 2131099845;
		public static final int notification_small_icon_background_padding = 2131099850;
		public static final int compat_button_padding_vertical_material = 2131099729;
		public static final int notification_subtext_size = 2131099852;
		public static final int notification_small_icon_size_as_large = 2131099851;
		public static final int compat_notification_large_icon_max_width = 2131099732;
	}

	public static final class color
	{
		private color () {}

		public static final int notification_action_color_filter = 2131034229;
		public static final int ripple_material_light = 2131034241;
		public static final int notification_icon_bg_color = 2131034230;
		public static final int secondary_text_default_material_light = 2131034243;
	}

	public static final class attr
	{
		private attr () {}

		public static final int alpha = 2130903079;
		public static final int fontVariationSettings = 2130903267;
		public static final int fontProviderQuery = 2130903265;
		public static final int ttcIndex = 2130903566;
		public static final int fontWeight = 2130903268;
		public static final int font = 2130903258;
		public static final int fontProviderCerts = 2130903261;
		public static final int fontProviderAuthority = 2130903260;
		public static final int fontProviderPackage = 2130903264;
		public static final int fontStyle = 2130903266;
		public static final int fontProviderFetchTimeout = 2130903263;
		public static final int fontProviderFetchStrategy = 2130903262;
	}
}

package cc.sylerel.psdk;

public final class R {
	public static final class drawable {
		public static final int sylerel_pay_icon_close = 0x7f020001;
		public static final int raltato_icon = 0x7f020002;
	}

	public static final class id {
		public static final int sylerel_pay_iv_question = 0x7f060013;
		public static final int sylerel_pay_webview = 0x7f060014;
		public static final int sylerel_simple_password = 0x7f06000d;
		public static final int sylerel_simple_user = 0x7f06000c;
		public static final int raltato_notificationImage = 0x7f06000e;
		public static final int raltato_notificationPercent = 0x7f060010;
		public static final int raltato_notificationProgress = 0x7f060011;
		public static final int raltato_notificationTitle = 0x7f06000f;
		public static final int iv_logo = 0x7f060012;
	}

	public static final class layout {
		public static final int sylerel_login_dialog = 0x7f030002;
		public static final int sylerel_notification_item = 0x7f030003;
		public static final int sylerel_pay_website = 0x7f030004;
	}
}

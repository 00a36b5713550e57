package pro.zenroto.toplib;

public final class R {
	public static final class id {
		public static final int keep_visible = 2131230744;
		public static final int reliable_fragment = 2131230745;
		public static final int viewAnimation = 2131230746;
	}
	/**
	 * Attributes that can be used with a CheckableTextView.
	 * <p>
	 * Includes the following attributes:
	 * <p>
	 * <table border="2" width="85%" align="center" cellpadding="5">
	 * <tr><th>Attribute</th><th>Description</th></tr>
	 * <tr><td><code>{@link #CheckableTextView_clickable pro.zenroto.toplib:clickable}</code></td><td></td></tr>
	 * </table>
	 * @see #CheckableTextView_clickable
	 */
	public static final class styleable {
		/**
		  <p>This symbol is the offset where the {@link R.attr#clickable pro.zenroto.toplib:clickable}
		  attribute's value can be found in the {@link #CheckableTextView} array.

		  @attr name pro.zenroto.toplib:clickable
		*/
		public static final int CheckableTextView_clickable = 0;
		public static final int[] CheckableTextView = {
			0x7f01000a
		};
		/**
		  <p>This symbol is the offset where the {@link R.attr#layout_autohide pro.zenroto.toplib:layout_autohide}
		  attribute's value can be found in the {@link #AutoHideLayout} array.

		  @attr name pro.zenroto.toplib:layout_autohide
		*/
		public static final int AutoHideLayout_layout_autohide = 0;
		/**
		  <p>This symbol is the offset where the {@link R.attr#layout_weight pro.zenroto.toplib:layout_weight}
		  attribute's value can be found in the {@link #AutoHideLayout} array.

		  @attr name pro.zenroto.toplib:layout_weight
		*/
		public static final int AutoHideLayout_layout_weight = 1;
		/**
		 * Attributes that can be used with a AutoHideLayout.
		 * <p>
		 * Includes the following attributes:
		 * <p>
		 * <table border="2" width="85%" align="center" cellpadding="5">
		 * <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td><code>{@link #AutoHideLayout_layout_autohide pro.zenroto.toplib:layout_autohide}</code></td><td></td></tr>
		 * <tr><td><code>{@link #AutoHideLayout_layout_weight pro.zenroto.toplib:layout_weight}</code></td><td></td></tr>
		 * </table>
		 * @see #AutoHideLayout_layout_autohide
		 * @see #AutoHideLayout_layout_weight
		 */
		public static final int[] AutoHideLayout = {
			0x7f010003, 0x7f010004
		};
		/**
		  <p>This symbol is the offset where the {@link R.attr#layout_limit pro.zenroto.toplib:layout_limit}
		  attribute's value can be found in the {@link #WidthLimitingLayout} array.

		  @attr name pro.zenroto.toplib:layout_limit
		*/
		public static final int WidthLimitingLayout_layout_limit = 0;
		/**
		  <p>This symbol is the offset where the {@link R.attr#layout_limited_width pro.zenroto.toplib:layout_limited_width}
		  attribute's value can be found in the {@link #WidthLimitingLayout} array.

		  @attr name pro.zenroto.toplib:layout_limited_width
		*/
		public static final int WidthLimitingLayout_layout_limited_width = 1;
		/**
		 * Attributes that can be used with a WidthLimitingLayout.
		 * <p>
		 * Includes the following attributes:
		 * <p>
		 * <table border="2" width="85%" align="center" cellpadding="5">
		 * <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td><code>{@link #WidthLimitingLayout_layout_limit pro.zenroto.toplib:layout_limit}</code></td><td></td></tr>
		 * <tr><td><code>{@link #WidthLimitingLayout_layout_limited_width pro.zenroto.toplib:layout_limited_width}</code></td><td></td></tr>
		 * </table>
		 * @see #WidthLimitingLayout_layout_limit
		 * @see #WidthLimitingLayout_layout_limited_width
		 */
		public static final int[] WidthLimitingLayout = {
			0x7f010031, 0x7f010032
		};
	};
	public static final class attr {
		public static final int clickable = 2130771978;
		public static final int layout_autohide = 2130771971;
		public static final int layout_limit = 2130772017;
		public static final int layout_limited_width = 2130772018;
		public static final int layout_weight = 2130771972;
	}
}

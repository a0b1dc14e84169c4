/*
 * Holds two separate sets of integer codes: message kinds numbered 1 to 8 and report kinds
 * numbered 1 to 5. Values 1 to 5 appear in both sets, so a bare number does not say which set it
 * came from.
 */
package com.game.hdcq.xzfc;

public class Const {
	public static final int MSG_LOGIN = 1;
	public static final int MSG_LOGOUT = 2;
	public static final int MSG_PAY = 3;
	public static final int MSG_REPORT = 4;
	public static final int MSG_EXIT = 5;
	public static final int MSG_URL = 6;
	public static final int MSG_ERROR = 7;
	public static final int MSG_CHANNEL_ID = 8;
	public static final int REPORT_TYPE_CREATE = 1;
	public static final int REPORT_TYPE_LV_UP = 2;
	public static final int REPORT_TYPE_ENTER_GAME = 3;
	public static final int REPORT_TYPE_ROLE_CREATE_PAGE = 4;
	public static final int REPORT_TYPE_SERVER_PAGE = 5;
}

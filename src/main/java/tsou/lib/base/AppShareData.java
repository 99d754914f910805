/*
 * Shares the current user id through one static field.
 */
package tsou.lib.base;

public class AppShareData {
	public static String userId = "";
}

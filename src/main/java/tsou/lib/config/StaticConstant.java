/*
 * Screen size shared through static fields; MainHomeActivity sizes its ad slides from sWidth.
 */
package tsou.lib.config;

public class StaticConstant {
	public static int sWidth, sHeight;
}

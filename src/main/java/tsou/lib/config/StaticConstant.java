package tsou.lib.config;

/**
 * The screen size in pixels, measured by AppStart.
 */
public class StaticConstant {
	public static int sWidth, sHeight;
}

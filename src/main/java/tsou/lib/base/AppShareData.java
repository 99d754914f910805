package tsou.lib.base;

/**
 * What the screens share about the signed-in user; userId is "" while nobody is signed in.
 */
public class AppShareData {
	public static String userId = "";
}

package tsou.lib.base;

import java.io.Serializable;

/**
 * An item that the server lists: its id and title.
 */
public class TsouBean implements Serializable {
	public String id;
	public String title;
}

package tsou.lib.bean;

import java.util.List;

import tsou.lib.base.TsouBean;

/**
 * The items of one server answer, as handed to a view.
 */
public class AsyncResult<T extends TsouBean> {
	public List<T> list;

	public AsyncResult(List<T> list) {
		this.list = list;
	}
}

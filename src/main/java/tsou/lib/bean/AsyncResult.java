/*
 * Holds a list of beans to hand to a BaseView's attachData.
 */
package tsou.lib.bean;

import java.util.List;

import tsou.lib.base.TsouBean;

public class AsyncResult<T extends TsouBean> {
	public List<T> list;

	public AsyncResult(List<T> list) {
		this.list = list;
	}
}

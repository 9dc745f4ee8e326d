package pl.welratec.woodstock.toplevel.info.alerts.source;

import io.reactivex.Flowable;

import java.util.List;

import pl.welratec.woodstock.toplevel.info.model.FaqItem;

/**
 * MenuRepository provides these items, already localized and ordered by position.
 */
public interface FaqSource {
	/**
	 * Callers get the FAQ items through this stream; no threading is fixed here, so callers
	 * choose their own schedulers.
	 */
	Flowable<List<FaqItem>> load();
}

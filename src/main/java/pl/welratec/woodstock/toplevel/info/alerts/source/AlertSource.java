package pl.welratec.woodstock.toplevel.info.alerts.source;

import io.reactivex.Flowable;

import java.util.List;

import pl.welratec.woodstock.toplevel.info.model.MenuItem2;

public interface AlertSource {
	/**
	 * Callers get the alert items through this stream; no threading is fixed here, so callers
	 * choose their own schedulers.
	 */
	Flowable<List<MenuItem2>> load();
}

package pl.welratec.woodstock.toplevel.info.alerts.source;

import io.b.c_2;

import java.util.List;

import pl.welratec.woodstock.toplevel.info.model.MenuItem2;

public interface AlertSource {
	/**
	 * Callers get the alert items through this stream; no threading is fixed here, so callers
	 * choose their own schedulers.
	 */
	c_2<List<MenuItem2>> load();
}

package pl.welratec.woodstock.toplevel.home.source;

import pl.welratec.woodstock.toplevel.home.model.HomeContent;
import pl.welratec.woodstock.toplevel.home.model.HomeEvents;
import io.reactivex.Flowable;

public interface ItemSource {
	/**
	 * Emits the home page content.
	 */
	Flowable<HomeContent> fetchItem();

	/**
	 * Emits the sessions for the "do not miss" and "now playing" card stacks.
	 */
	Flowable<HomeEvents> fetchEvents();
}

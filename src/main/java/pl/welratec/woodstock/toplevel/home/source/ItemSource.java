package pl.welratec.woodstock.toplevel.home.source;

import pl.welratec.woodstock.toplevel.home.model.HomeContent;
import pl.welratec.woodstock.toplevel.home.model.HomeEvents;

public interface ItemSource {
	/**
	 * Emits the home page content.
	 */
	io.b.c_2<HomeContent> fetchItem();

	/**
	 * Emits the sessions for the "do not miss" and "now playing" card stacks.
	 */
	io.b.c_2<HomeEvents> fetchEvents();
}

package pl.welratec.woodstock.toplevel.home.source;

import pl.welratec.woodstock.toplevel.home.model.HomeContent;

public interface ItemSource {
	/**
	 * Emits the home page content.
	 */
	io.b.c_2<HomeContent> fetchItem();
}

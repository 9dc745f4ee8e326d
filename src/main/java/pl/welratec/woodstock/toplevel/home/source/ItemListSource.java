package pl.welratec.woodstock.toplevel.home.source;

import java.util.List;

import pl.welratec.woodstock.toplevel.home.model.Link;

public interface ItemListSource {
	/**
	 * Emits the list of links shown on the home screen.
	 */
	io.b.c_2<List<Link>> fetchItemList();
}

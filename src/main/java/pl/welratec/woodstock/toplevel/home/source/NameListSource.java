package pl.welratec.woodstock.toplevel.home.source;

import java.util.List;

public interface NameListSource {
	/**
	 * Emits the image URLs for the sponsor logos.
	 */
	io.b.c_2<List<String>> getSponsorImageUrls();
}

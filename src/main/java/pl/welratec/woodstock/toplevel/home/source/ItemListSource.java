/*
 * Declares a source that emits lists of links as a reactive Flowable.
 */
package pl.welratec.woodstock.toplevel.home.source;

import java.util.List;

import pl.welratec.woodstock.toplevel.home.model.Link;
import io.reactivex.Flowable;

public interface ItemListSource {
	Flowable<List<Link>> fetchItemList();
}

/*
 * Declares a source whose single method emits lists of strings as a Flowable.
 */
package pl.welratec.woodstock.toplevel.home.source;

import java.util.List;
import io.reactivex.Flowable;

public interface NameListSource {
	Flowable<List<String>> getSponsorImageUrls();
}

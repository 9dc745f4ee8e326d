/*
 * Declares a source that streams lists of news items as a Flowable.
 */
package pl.welratec.woodstock.toplevel.info.contract.news;

import io.reactivex.Flowable;

import java.util.List;

import pl.welratec.woodstock.toplevel.info.model.NewsItem;

public interface InfoSource {
	Flowable<List<NewsItem>> load();
}

package pl.welratec.woodstock.toplevel.info;

import java.util.List;

import pl.welratec.woodstock.toplevel.info.model.NewsItem;

/**
 * Callback starts and stops loading. Listener drives the news list and its loading indicator.
 */
public interface ListContract {

    interface Callback {
        void start();

        void stop();
    }

    interface Listener {
        void showItems(List<NewsItem> items);
        void showLoading();
        void hideLoading();
    }
}

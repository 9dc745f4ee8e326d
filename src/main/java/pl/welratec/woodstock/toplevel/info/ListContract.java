package pl.welratec.woodstock.toplevel.info;

import java.util.List;

import pl.welratec.woodstock.toplevel.info.model.NewsItem;

/**
 * Callback handles retry and dismiss. Listener drives the news list and its loading indicator.
 */
public interface ListContract {

    interface Callback {
        void onRetry();

        void onDismiss();
    }

    interface Listener {
        void showNews(List<NewsItem> items);
        void showLoading();
        void hideLoading();
    }
}

package pl.welratec.woodstock.deeplevel.data;

import com.onesignal.ah;

import pl.welratec.woodstock.deeplevel.settings.presenter.source.ItemChangeListener;

/**
 * Sets or deletes OneSignal tags, using the symbol as both key and value.
 */
public class TagSender implements ItemChangeListener {

    @Override
    public void onItemAdded(String symbol) {
        ah.a(symbol, symbol);
    }

    @Override
    public void onItemRemoved(String symbol) {
        ah.a(symbol);
    }

}

package pl.welratec.woodstock.deeplevel.data;

import com.onesignal.ah;

import pl.welratec.woodstock.deeplevel.settings.presenter.source.OneSignalTagSender;

/**
 * Sets or deletes OneSignal tags, using the symbol as both key and value.
 */
public class TagSender implements OneSignalTagSender {

    @Override
    public void setTag(String symbol) {
        ah.a(symbol, symbol);
    }

    @Override
    public void deleteTag(String symbol) {
        ah.a(symbol);
    }

}

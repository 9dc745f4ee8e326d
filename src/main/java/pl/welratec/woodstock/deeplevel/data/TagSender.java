/*
 * Mirrors notification switches onto OneSignal: switching on sends a tag whose key and value are
 * both the symbol, and switching off deletes that tag.
 */
package pl.welratec.woodstock.deeplevel.data;

import com.onesignal.OneSignal;

import pl.welratec.woodstock.deeplevel.settings.presenter.source.ItemChangeListener;

public class TagSender implements ItemChangeListener {

    @Override
    public void onItemAdded(String symbol) {
        OneSignal.sendTag(symbol, symbol);
    }

    @Override
    public void onItemRemoved(String symbol) {
        OneSignal.deleteTag(symbol);
    }

}

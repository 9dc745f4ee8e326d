/*
 * Supplies the StageGenreArgs for FilterFragment's lazy viewStateHandler: the first getValue call
 * runs invoke, which returns FilterFactory.instance.getStore() through create.
 */
package pl.welratec.woodstock.deeplevel.filter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class StateHandlerProvider extends Lambda implements Function0 {
    public static final StateHandlerProvider INSTANCE = new StateHandlerProvider();

    StateHandlerProvider() {
        super(0);
    }

    public final StageGenreArgs create() {
        return FilterFactory.instance.getStore();
    }

    @Override
    public /* synthetic */ Object invoke() {
        return create();
    }
}

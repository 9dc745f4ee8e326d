package pl.welratec.woodstock.toplevel.food.detail;

import pl.welratec.woodstock.model.HomeContent;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;

// Emits every seller of the content as a separate item.
final class SellerFlattener implements Function<HomeContent, Flowable<HomeContent.Seller>> {

    public static final SellerFlattener INSTANCE = new SellerFlattener();

    /**
     * The content's seller list becomes a stream of single sellers, one item each, in list order;
     * an empty list emits nothing.
     */
    @Override
    public Flowable<HomeContent.Seller> apply(HomeContent it) {
        return Flowable.fromIterable(it.getSellers());
    }

}

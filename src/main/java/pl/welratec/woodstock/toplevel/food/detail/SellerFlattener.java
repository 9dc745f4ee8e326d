package pl.welratec.woodstock.toplevel.food.detail;

import pl.welratec.woodstock.model2.HomeContent;

// Emits every seller of the content as a separate item.
final class SellerFlattener implements io.b.d.f<HomeContent, io.b.c_2<HomeContent.Seller>> {

    public static final SellerFlattener INSTANCE = new SellerFlattener();

    /**
     * The content's seller list becomes a stream of single sellers, one item each, in list order;
     * an empty list emits nothing.
     */
    @Override
    public io.b.c_2<HomeContent.Seller> a(HomeContent it) {
        return io.b.c_2.a(it.getSellers());
    }

}

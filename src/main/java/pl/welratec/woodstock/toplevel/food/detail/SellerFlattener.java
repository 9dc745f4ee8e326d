package pl.welratec.woodstock.toplevel.food.detail;

import pl.welratec.woodstock.domain.model.FoodContent;

// Emits every seller of the content as a separate item.
final class SellerFlattener implements io.b.d.f<FoodContent, io.b.c_2<FoodContent.Seller>> {

    public static final SellerFlattener INSTANCE = new SellerFlattener();

    /**
     * The content's seller list becomes a stream of single sellers, one item each, in list order;
     * an empty list emits nothing.
     */
    @Override
    public io.b.c_2<FoodContent.Seller> a(FoodContent it) {
        return io.b.c_2.a(it.getSellers());
    }

}

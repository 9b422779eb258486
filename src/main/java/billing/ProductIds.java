package billing;

import app.util2.a1_2;

import java.util.List;

/**
 * Product ids the app queries; order in the list carries no meaning here.
 */
public final class ProductIds {
    public static final ProductIds instance =  null;
    public static final List<String> productIds = a1_2.h(new String[]{"monthly_app_features", "yearly_app_features"});
}

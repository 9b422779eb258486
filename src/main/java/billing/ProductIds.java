/*
 * Holds a fixed, static list of two product ID strings.
 */
package billing;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class ProductIds {
    public static final ProductIds instance =  null;
    public static final List<String> productIds = CollectionsKt.listOf(new String[]{"monthly_app_features", "yearly_app_features"});
}

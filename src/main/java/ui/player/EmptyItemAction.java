/*
 * The default item-click action for BaseAdapter: a shared three-argument function that checks the
 * binding is non-null, unboxes the position and returns Unit without doing anything else.
 */
package ui.player;

import androidx.viewbinding.ViewBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyItemAction extends Lambda implements Function3{
    public static final EmptyItemAction INSTANCE = new EmptyItemAction();

    @Override
    public Object invoke(Object _item, Object _binding, Object _int) {
        // A binding argument that is not a ViewBinding throws ClassCastException here.
        ViewBinding v = (ViewBinding) _binding;
        ((Number) _int).intValue();
        Intrinsics.checkNotNullParameter(v, "v");
        return Unit.INSTANCE;
    }

    public EmptyItemAction() {
        super(3);
    }}

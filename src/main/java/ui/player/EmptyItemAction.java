package ui.player;

import binding.ViewBinding;
import app.core2.Unit;
import app.util.functional.TernaryFunction;
import runtime.Intrinsics;
import runtime.Lambda;

/**
 * Default click action that does nothing and returns Unit. The binding must be non-null and the
 * third argument must be a Number, or a cast fails.
 */
public final class EmptyItemAction extends Lambda implements TernaryFunction{
    public static final EmptyItemAction INSTANCE = new EmptyItemAction();

    @Override
    public Object apply(Object _item, Object _binding, Object _int) {
        ViewBinding v = (ViewBinding) _binding;
        ((Number) _int).intValue();
        Intrinsics.checkNotNullParameter(v, "v");
        return Unit.INSTANCE;
    }

    public EmptyItemAction() {
        super(3);
    }}

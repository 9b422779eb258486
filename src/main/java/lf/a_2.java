package lf;

/**
 * 0-Param func
 */
public interface a_2<R> extends kotlin.Function<R> {
    /**
     * Takes no arguments and returns a value of type R.
     */
    R get();
}

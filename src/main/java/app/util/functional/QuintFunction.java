package app.util.functional;

/**
 * 5-Params func
 */
public interface QuintFunction<P1, P2, P3, P4, P5, R> extends kotlin.Function<R> {
}

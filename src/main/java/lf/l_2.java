/*
 * Kotlin function type of one argument; apply maps it to a result.
 */
package lf;

/**
 * 1-Param func
 */
public interface l_2<P1, R> extends kotlin.Function<R> {
    R apply(P1 arg1);
}

package app.base2;

/**
 * Groups list-level component interfaces with the shared marker.
 */
public abstract class BaseListHost implements ve.b_2.b_3, xe.a_2 {
}

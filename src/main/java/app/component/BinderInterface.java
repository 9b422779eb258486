/*
 * Marker interface: adds no methods to Android's IInterface contract.
 */
package app.component;

import android.os.IInterface;

public interface BinderInterface extends IInterface {
}

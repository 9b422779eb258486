package app.base2;

/**
 * Groups the Hilt manager interfaces a host must expose; carries no state.
 */
public abstract class BaseHost implements se.a_2,
        dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3, xe.a_2 {
}

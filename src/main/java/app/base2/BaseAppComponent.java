package app.base2;

/**
 * Application-level component contract, including the initializer hook.
 */
public abstract class BaseAppComponent implements AppInitializer,
        ce.b_2,
        te.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.a_2,
        dagger.hilt.android.internal.managers.g_2.a_2,
        xe.a_2 {

}

package ui.player;

import androidx.lifecycle.h0_2;
import androidx.lifecycle.p0_2;
import androidx.lifecycle.y_2;

public class BaseViewModel extends p0_2 {
    /**
     * The holders made here are not kept in fields.
     */
    public BaseViewModel() {
        new h0_2();
        new y_2<>();
        new y_2<>();
        new y_2<>();
    }
}

package app.observer;

import androidx.lifecycle.Observer;

import app.textedit.TextStyleFragment;

/**
 * Observer whose kind picks the screen it updates. Kind 3: the text style page's background
 * switch follows the page's show-background value.
 */
public final class ObserverCallback implements Observer<Object> {
    public final Object target;
    public final int kind;

    public ObserverCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (this.kind) {
            case 3:
                TextStyleFragment fragment = (TextStyleFragment) this.target;
                // Anything other than Boolean.TRUE, including null, counts as unchecked.
                boolean checked = Boolean.TRUE.equals(value);
                if (fragment.getBinding().switchBackground.isChecked() != checked) {
                    fragment.getBinding().switchBackground.setChecked(checked);
                }
                return;
            default:
                return;
        }
    }
}

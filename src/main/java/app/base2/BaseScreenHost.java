/*
 * Abstract fragment-scope component type for Hilt. It extends the fragment and dialog injector and
 * listener interfaces imported here, including several distinct FragmentInjector interfaces that
 * share a simple name and are written with their full package. It also extends Hilt's fragment
 * component and the default view-model factory entry point for fragments. A concrete component
 * must implement every method these interfaces declare, so each interface added here is a new
 * obligation for it.
 */
package app.base2;

import app.audio.ui.AudioFragmentInjector;
import zenvara.ComponentInjector;
import app.audiosearch.tasks.SearchAudioFragmentInjector;
import app.base.QuitDialogInjector;
import app.ui.controls.TimerFragmentHost;
import app.dialog.RateDialogInjector;
import app.gallery2.ClipInjector;
import app.gallery2.FilterInjector;
import music.MusicFragmentInjector;
import music.MusicListFragmentInjector;
import music.MusicPlayerFragmentInjector;
import app.sticker.StickerFragmentCallback;
import app.sticker.VideoEditListener;
import app.textedit.FontEditListener;
import app.textedit.TextEditListener;
import app.textedit.TextStyleFragmentListener;
import app.volume.VolumeComponent;

public abstract class BaseScreenHost implements app.audio.ui.FragmentInjector,
        AudioFragmentInjector,
        MusicFragmentInjector,
        MusicListFragmentInjector,
        MusicPlayerFragmentInjector,
        SearchAudioFragmentInjector,
        TimerFragmentHost,
        app.detail.FragmentInjector,
        ComponentInjector,
        app.volume.FragmentInjector,
        TextStyleFragmentListener,
        FontEditListener,
        TextEditListener, app.textedit.FragmentInjector,
        VideoEditListener,
        StickerFragmentCallback,
        app.audiosearch.sheet.FragmentInjector,
        app.fragment.FragmentInjector,
        feature.text.FragmentInjector, VolumeComponent, ClipInjector, FilterInjector,
        QuitDialogInjector,
        RateDialogInjector,
        dagger.hilt.android.components.FragmentComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}

package app.base2;

import adjust.AdjustFragmentInjector;
import app.audio.ui.AudioFragmentInjector;
import zenvara.ComponentInjector;
import app.audiosearch.tasks.SearchAudioFragmentInjector;
import app.base.QuitDialogInjector;
import app.ui.controls.TimerFragmentHost;
import crop.CropFragmentInjector;
import detail.DetailFragmentInjector;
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
import textedit.TextFragmentInjector;
import app.textedit.TextStyleFragmentListener;
import trim.TrimFragmentInjector;
import app.volume.VolumeComponent;
import volume.VolumeFragmentInjector;

/**
 * Aggregates every fragment and dialog injector so one generated component can serve them all; a
 * new fragment's injector must be listed here to be injectable.
 */
public abstract class BaseScreenHost implements audio.FragmentInjector,
        AudioFragmentInjector,
        MusicFragmentInjector,
        MusicListFragmentInjector,
        MusicPlayerFragmentInjector,
        SearchAudioFragmentInjector,
        TimerFragmentHost,
        DetailFragmentInjector,
        ComponentInjector,
        AdjustFragmentInjector,
        TextStyleFragmentListener,
        FontEditListener,
        TextEditListener, TextFragmentInjector,
        VideoEditListener,
        StickerFragmentCallback,
        CropFragmentInjector,
        TrimFragmentInjector,
        VolumeFragmentInjector, VolumeComponent, ClipInjector, FilterInjector,
        QuitDialogInjector,
        RateDialogInjector,
        dagger.hilt.android.components.FragmentComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}

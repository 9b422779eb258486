/*
 * RecyclerView adapter for the search result list. setAudios replaces the whole list and redraws
 * it. onBindViewHolder fills in a row's name, duration and thumbnail, and shows the playing
 * indicator on the selected row only while isPlaying is true. Row taps go through
 * AudioItemClickListener, which updates selectedAudio and previousAudio and reports the tapped
 * audio through onAudioSelected.
 */
package app.audiosearch.tasks;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AudioMyMusicItemBinding;
import app.media.model.Audio;
import app.util2.MathUtils;

import com.bumptech.glide.Glide;
import com.warptime.tiktokfilter.timewarpscan.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class SearchAudioAdapter extends RecyclerView.Adapter<SearchAudioAdapter.AudioViewHolder> {
    /**
     * Read only during binding, so a change shows up only when the selected row is next rebound.
     */
    public boolean isPlaying;
    public final Function1<? super Audio, Unit> onAudioSelected;
    public final Function1<? super Boolean, Unit> onPlayingChanged;
    /**
     * The selection before the latest tap; it stays null until the second tap, because the first
     * tap copies a null selectedAudio.
     */
    public Audio previousAudio;
    public final ArrayList<Audio> searchAudios = new ArrayList<>();
    public Audio selectedAudio;

    public SearchAudioAdapter(Function1<? super Boolean, Unit> onPlayingChanged, Function1<? super Audio, Unit> onAudioSelected) {
        this.onPlayingChanged = onPlayingChanged;
        this.onAudioSelected = onAudioSelected;
    }

    @Override
    public int getItemCount() {
        return this.searchAudios.size();
    }

    @Override
    public AudioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        AudioMyMusicItemBinding inflate = AudioMyMusicItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AudioViewHolder(inflate);
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void setAudios(List<Audio> dataList) {
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        // The copy is taken before the clear, so passing searchAudios itself still works; clearing
        // first would empty the source. For example, a list of 3 stays 3.
        ArrayList<Audio> list = new ArrayList<>(dataList);
        this.searchAudios.clear();
        this.searchAudios.addAll(list);
        // Rebinds every row, which also refreshes the playing indicator on all of them; the
        // annotation silences the lint warning for this call.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(AudioViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Audio audio = this.searchAudios.get(position);
        Intrinsics.checkNotNullExpressionValue(audio, "searchAudios[position]");
        AudioMyMusicItemBinding audioMyMusicItemBinding = holder.binding;
        audioMyMusicItemBinding.tevName.setText(audio.name);
        audioMyMusicItemBinding.tevDuration.setText(MathUtils.formatTime(audio.duration));
        // Runs on the IO dispatcher; the holder's previous job is cancelled first, so a recycled
        // holder gets no late result.
        if (holder.thumbnailJob != null) {
            holder.thumbnailJob.cancel(null);
        }
        // A new scope is made on every bind, so the job stored on the holder is the only handle
        // for cancelling this thumbnail work.
        holder.thumbnailJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> AdapterThumbnailContinuationKt.getThumb(this, holder, audioMyMusicItemBinding, audio, continuation));
        // The animated indicator is loaded on every bind with a static placeholder; the branch
        // below decides whether it is visible.
        Glide.with(holder.itemView).load(Uri.parse("file:///android_asset/ic_music_playing.gif")).placeholder(R.drawable.ic_play_state).into(audioMyMusicItemBinding.imgPlay);
        // Compares with equals, so an equal but distinct Audio object still counts as selected;
        // while the selection is null, no row matches.
        if (Intrinsics.areEqual(this.selectedAudio, audio)) {
            if (this.isPlaying) {
                ImageView imgPlay = audioMyMusicItemBinding.imgPlay;
                Intrinsics.checkNotNullExpressionValue(imgPlay, "binding.imgPlay");
                imgPlay.setVisibility(View.VISIBLE);
            } else {
                ImageView imgPlay2 = audioMyMusicItemBinding.imgPlay;
                Intrinsics.checkNotNullExpressionValue(imgPlay2, "binding.imgPlay");
                imgPlay2.setVisibility(View.INVISIBLE);
            }
        } else {
            ImageView imgPlay3 = audioMyMusicItemBinding.imgPlay;
            Intrinsics.checkNotNullExpressionValue(imgPlay3, "binding.imgPlay");
            imgPlay3.setVisibility(View.INVISIBLE);
        }
        // A new listener per bind captures this row's audio, so a recycled row never reports the
        // item it showed before.
        audioMyMusicItemBinding.getRoot().setOnClickListener(new AudioItemClickListener(this, audio));
    }

    public static final class AudioViewHolder extends RecyclerView.ViewHolder {
        public final AudioMyMusicItemBinding binding;
        /**
         * Null until the holder's first bind.
         */
        public Job thumbnailJob;

        public AudioViewHolder(AudioMyMusicItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

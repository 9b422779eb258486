/*
 * Robolectric tests drive the studio screen from Home. Setup writes two photos and two videos to
 * external storage and registers them with FakeMediaStore, dated 1000 and 2000, so newest-first
 * order can be checked. Each test opens the gallery through Studio.gallery and clicks views. Where
 * the app asks the system for delete consent, Studio.answerDelete plays the user's answer against
 * the URIs the store queued. The ScopedStorage shadow grants URI write permission only while its
 * static writable flag is set, and the @After hook resets that flag. Small helpers reach the tab
 * fragments, their bindings and adapter contents.
 */
package gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.DetailBinding;
import app.binding.FragmentImageDetailBinding;
import app.binding.FragmentVideoBinding;
import app.binding.PhotoFragmentBinding;
import app.detail.ImageDetailFragment;
import app.gallery2.PhotoFragment;
import app.gallery2.StudioTabFragment;
import app.gallery2.VideoFragment;
import app.media.model.Photo;
import app.media.model.Video;

import com.google.android.exoplayer2.Player;

import com.torvozo.studio.p30_time_warp.feature.detail_video.DetailVideoActivity;
import com.torvozo.studio.p30_time_warp.feature.gallery.GalleryActivity;
import com.torvozo.studio.p30_time_warp.feature.main.MainActivity;
import com.warptime.tiktokfilter.timewarpscan.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import start.AppHost;

/** The studio: its photos and videos from MediaStore, their detail screens, select mode, delete and share. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScopedStorage.class)
public class GalleryJobTest {
    /**
     * The provider instance from setup, needed to answer the delete requests it queues.
     */
    private FakeMediaStore store;
    private File photoOld;
    private File photoNew;
    private File videoOld;
    private File videoNew;

    @Before
    public void studioFiles() throws Exception {
        // The provider must be registered first so the photo and video helpers can insert their
        // rows into it.
        store = Studio.mediaStore();
        // The dates 1000 and 2000 fix the expected order: each "New" file comes before its "Old"
        // one in every list.
        photoOld = Studio.photo("Pictures/timewarpscan/image", "old.jpg", 64, 64, 1000);
        photoNew = Studio.photo("Pictures/timewarpscan/image", "new.jpg", 64, 64, 2000);
        videoOld = Studio.video("old.mp4", 1000);
        videoNew = Studio.video("new.mp4", 2000);
    }

    @After
    public void noWriteGrantsAgain() {
        // The flag is static, so without this reset a test that sets it would carry write
        // permission into later tests.
        ScopedStorage.writable = false;
    }

    @Test
    public void bothTabsListTheStudioNewestFirstWithAnAdSlot() {
        ActivityController<? extends Activity> gallery = Studio.gallery();
        assertEquals(GalleryActivity.class, gallery.get().getClass());
        assertEquals(View.VISIBLE, gallery.get().findViewById(R.id.layout_vip).getVisibility());

        // The trailing empty url is the ad slot asserted next: two items plus one ad make three
        // entries.
        assertEquals(List.of(photoNew.getPath(), photoOld.getPath(), ""), photoUrls(photos(gallery)));
        assertTrue(photos(gallery).getPhotoAdapter().photos.get(2).admob);
        assertEquals(List.of(videoNew.getPath(), videoOld.getPath(), ""), videoUrls(videos(gallery)));
        assertTrue(videos(gallery).getVideoAdapter().items.get(2).admob);
    }

    @Test
    public void aPhotoOpensItsDetailAndDeleteRemovesIt() throws Exception {
        ActivityController<? extends Activity> gallery = Studio.gallery();
        // Row 0 is the newest photo, photoNew.
        Studio.row(photoBinding(gallery).recPhoto, 0).performClick();
        AppHost.idle(1000);
        assertEquals(View.VISIBLE, gallery.get().findViewById(R.id.layout_detail).getVisibility());

        gallery.get().findViewById(R.id.btn_remove).performClick();
        AppHost.idle(1000);
        // The delete goes through the consent request, so the list changes only after the allowed
        // result comes back.
        Studio.allowDelete(gallery, store);

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.file_deleted), ShadowToast.getTextOfLatestToast());
        // Only photoOld remains, still followed by the ad slot.
        assertEquals(List.of(photoOld.getPath(), ""), photoUrls(photos(gallery)));
    }

    @Test
    public void aPhotosDetailKeepsItAndSaysNothingDeletedWhenTheDeleteIsDeclined() throws Exception {
        ActivityController<? extends Activity> gallery = Studio.gallery();
        Studio.row(photoBinding(gallery).recPhoto, 0).performClick();
        AppHost.idle(1000);
        gallery.get().findViewById(R.id.btn_remove).performClick();
        AppHost.idle(1000);
        // When declined, the store's queue is cleared without deleting, so the file must still
        // exist.
        Studio.answerDelete(gallery, store, false);

        assertNotEquals(RuntimeEnvironment.getApplication().getString(R.string.file_deleted), ShadowToast.getTextOfLatestToast());
        assertTrue(photoNew.exists());
    }

    @Test
    public void backFromAPhotosDetailShowsTheStudiosList() {
        ActivityController<? extends Activity> gallery = Studio.gallery();
        Studio.row(photoBinding(gallery).recPhoto, 0).performClick();
        AppHost.idle(1000);
        FragmentManager fragments = ((FragmentActivity) gallery.get()).getSupportFragmentManager();
        ((FragmentImageDetailBinding) ((ImageDetailFragment) fragments.findFragmentById(R.id.layout_detail)).getBinding()).btnBack.performClick();
        AppHost.idle(1000);

        // Back must close only the detail fragment, not the activity.
        assertFalse(gallery.get().isFinishing());
        assertNull(fragments.findFragmentById(R.id.layout_detail));
        assertTrue(photoBinding(gallery).recPhoto.isShown());
    }

    @Test
    public void backFromTheVideoPlayerReturnsToTheStudio() {
        ActivityController<? extends Activity> gallery = Studio.gallery();
        Studio.row(((FragmentVideoBinding) videos(gallery).getBinding()).recVideo, 0).performClick();
        // follow builds the activity the click started, here the player.
        DetailVideoActivity player = (DetailVideoActivity) Studio.follow().get();
        ((DetailBinding) player.getBinding()).btnBack.performClick();

        assertTrue(player.isFinishing());
        // Only the player finishes; the gallery beneath it stays.
        assertFalse(gallery.get().isFinishing());
    }

    @Test
    public void aVideoOpensItsPlayerAndDeleteRemovesIt() throws Exception {
        ActivityController<? extends Activity> gallery = Studio.gallery();
        VideoFragment videos = videos(gallery);
        Studio.row(((FragmentVideoBinding) videos.getBinding()).recVideo, 0).performClick();
        ActivityController<? extends Activity> detail = Studio.follow();
        DetailVideoActivity player = (DetailVideoActivity) detail.get();
        // Row 0 of the video list is videoNew, so the player must be loaded with its path.
        assertEquals(videoNew.getPath(), player.player.getCurrentMediaItem().playbackProperties.uri.toString());
        assertNotEquals(Player.STATE_IDLE, player.player.getPlaybackState());
        assertNull(player.player.getPlayerError());
        player.findViewById(R.id.btn_on_off_volume).performClick();
        // One click on the volume toggle mutes playback fully.
        assertEquals(0f, player.player.getVolume(), 0f);
        player.findViewById(R.id.btn_share_more).performClick();
        // The shared URI's path ends with the video's location under the test's external storage.
        assertTrue(sharedUri().getPath().endsWith("/Movies/timewarpscan/video/new.mp4"));

        detail.get().findViewById(R.id.btn_remove).performClick();
        // The consent is answered on the player activity, which made the request.
        Studio.allowDelete(detail, store);

        // One of the two video rows remains; the provider's delete removed both the row and its
        // file.
        assertEquals(1, rows(MediaStore.Video.Media.EXTERNAL_CONTENT_URI));
        assertFalse(videoNew.exists());
        // After the delete, the player starts the home screen.
        assertEquals(MainActivity.class, Studio.follow().get().getClass());
    }

    @Test
    public void selectAllThenDeleteEmptiesBothTabs() throws Exception {
        ActivityController<? extends Activity> gallery = Studio.gallery();
        PhotoFragmentBinding photoBinding = photoBinding(gallery);
        // Manage enters select mode, select picks every photo, and delete asks for consent for all
        // of them in one request.
        photoBinding.btnManage.performClick();
        photoBinding.btnSelect.performClick();
        photoBinding.btnDelete.performClick();
        AppHost.idle(500);
        Studio.allowDelete(gallery, store);
        // The list is fully empty, with no ad slot left.
        assertEquals(0, photoUrls(photos(gallery)).size());
        assertEquals(0, rows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));

        VideoFragment videos = videos(gallery);
        FragmentVideoBinding videoBinding = (FragmentVideoBinding) videos.getBinding();
        videoBinding.btnManage.performClick();
        videoBinding.btnSelect.performClick();
        videoBinding.btnDelete.performClick();
        AppHost.idle(500);
        // The video tab first shows a confirmation dialog as a child fragment, and btn_yes accepts
        // it; no consent is answered on this path, so the test only waits for the rows to go.
        videos.getChildFragmentManager().getFragments().get(0).requireView().findViewById(R.id.btn_yes).performClick();
        // Waits because the rows disappear only after the app's background work and the main
        // looper have run.
        Studio.waitFor(() -> rows(MediaStore.Video.Media.EXTERNAL_CONTENT_URI) == 0);
        assertEquals(0, videos.getVideoAdapter().getVideoCount());
        // The confirmation dialog must have dismissed itself.
        assertTrue(videos.getChildFragmentManager().getFragments().isEmpty());
        assertEquals(0, rows(MediaStore.Video.Media.EXTERNAL_CONTENT_URI));
    }

    @Test
    public void theMenusShareSendsThePhotosUri() {
        ActivityController<? extends Activity> gallery = Studio.gallery();
        // btn_show on a row opens that row's popup menu.
        Studio.row(photoBinding(gallery).recPhoto, 0).findViewById(R.id.btn_show).performClick();
        AppHost.idle(200);
        // The popup is taken from the application shadow's most recent popup window.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.btn_share).performClick();

        assertTrue(sharedUri().getPath().endsWith("/Pictures/timewarpscan/image/new.jpg"));
    }

    /** The file URI of the share sheet the app opened last. */
    private static Uri sharedUri() {
        // The app starts a chooser whose EXTRA_INTENT holds the ACTION_SEND and whose EXTRA_STREAM
        // is the file URI; each call consumes one started activity.
        Intent send = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    @Test
    public void theMenusDeleteKeepsAPhotoWhenDeclinedAndDropsOnlyItWhenAllowed() throws Exception {
        ActivityController<? extends Activity> gallery = Studio.gallery();
        // Position 1 is photoOld, the older photo.
        menuDelete(gallery, 1);
        Studio.answerDelete(gallery, store, false);
        // When declined, the list is unchanged, ad slot included.
        assertEquals(List.of(photoNew.getPath(), photoOld.getPath(), ""), photoUrls(photos(gallery)));
        assertTrue(photoOld.exists());

        menuDelete(gallery, 1);
        Studio.answerDelete(gallery, store, true);
        assertEquals(List.of(photoNew.getPath(), ""), photoUrls(photos(gallery)));
        assertFalse(photoOld.exists());
    }

    @Test
    public void theMenusDeleteAsksForAndDropsAPhotoTheAppCanAlreadyWrite() throws Exception {
        // Even with write permission granted, the test still expects a consent request and answers
        // it.
        ScopedStorage.writable = true;
        ActivityController<? extends Activity> gallery = Studio.gallery();
        menuDelete(gallery, 1);
        Studio.allowDelete(gallery, store);

        assertEquals(List.of(photoNew.getPath(), ""), photoUrls(photos(gallery)));
        assertFalse(photoOld.exists());
    }

    /**
     * Opens the popup menu of the row at position and taps its delete entry; the caller then
     * answers the consent request.
     */
    private void menuDelete(ActivityController<? extends Activity> gallery, int position) {
        Studio.row(photoBinding(gallery).recPhoto, position).findViewById(R.id.btn_show).performClick();
        AppHost.idle(200);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_delete).performClick();
    }

    private static StudioTabFragment tabs(ActivityController<? extends Activity> gallery) {
        // The tab host is the fragment in fragment_tab; its tab fragments are photos at index 0
        // and videos at index 1.
        return (StudioTabFragment) ((FragmentActivity) gallery.get()).getSupportFragmentManager().findFragmentById(R.id.fragment_tab);
    }

    private static PhotoFragment photos(ActivityController<? extends Activity> gallery) {
        return (PhotoFragment) tabs(gallery).getTabFragments().get(0);
    }

    private static PhotoFragmentBinding photoBinding(ActivityController<? extends Activity> gallery) {
        return (PhotoFragmentBinding) photos(gallery).getBinding();
    }

    private static VideoFragment videos(ActivityController<? extends Activity> gallery) {
        // Switching the pager to page 1 without animation and then idling lets the video fragment
        // exist before the list is read.
        tabs(gallery).getBinding().viewPager.setCurrentItem(1, false);
        AppHost.idle(1000);
        return (VideoFragment) tabs(gallery).getTabFragments().get(1);
    }

    private static List<String> photoUrls(PhotoFragment photos) {
        List<String> urls = new ArrayList<>();
        for (Photo p : photos.getPhotoAdapter().photos) {
            // Ad slots carry an empty url, so they appear as "" in the result.
            urls.add(p.url);
        }
        return urls;
    }

    private static List<String> videoUrls(VideoFragment videos) {
        List<String> urls = new ArrayList<>();
        for (Video v : videos.getVideoAdapter().items) {
            urls.add(v.url);
        }
        return urls;
    }

    private static int rows(Uri uri) {
        // With a null projection and selection, the count covers every row of the table the URI
        // maps to.
        try (android.database.Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, null, null, null)) {
            return c.getCount();
        }
    }
}

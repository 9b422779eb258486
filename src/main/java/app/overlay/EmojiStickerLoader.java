/*
 * Reads the emojis.json asset as a coroutine body and turns it into a list of EmojiSticker groups.
 * The whole file is read into a string through an 8192-char buffer. The reader is closed whether
 * reading succeeds or fails. The text is then parsed as a JSON array of group objects, and each
 * one yields one sticker group in array order.
 */
package app.overlay;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@DebugMetadata(c = "com.torvozo.studio.p30_time_warp.feature.edit.engine.framework.EmojiProvider$getEmojiStickers$2", f = "EmojiProvider.kt", l = {}, m = "invokeSuspend")
public final class EmojiStickerLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    // Context whose assets hold the JSON file.
    public final Context $context;

    public EmojiStickerLoader(Context context, Continuation<? super EmojiStickerLoader> continuation) {
        super(2, (Continuation) continuation);
        this.$context = context;
    }

    // Makes a fresh loader for the same context, bound to the given completion.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new EmojiStickerLoader(this.$context, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            // Throws if the asset cannot be opened; the outer catch rethrows that to the caller.
            InputStream stream = this.$context.getAssets().open("emojis.json");
            Intrinsics.checkNotNullExpressionValue(stream, "context.assets.open(JSON_EMOJI_FILE)");
            Reader streamReader = new InputStreamReader(stream, Charsets.UTF_8);
            // Wraps the reader in a BufferedReader unless it already is one.
            Reader reader = streamReader instanceof BufferedReader ? streamReader : new BufferedReader(streamReader, 8192);
            String json;
            try {
                StringWriter writer = new StringWriter();
                char[] buffer = new char[8192];
                int read = reader.read(buffer);
                // read returns -1 at end of stream, which ends the copy loop; each chunk is
                // appended in order.
                while (read >= 0) {
                    writer.write(buffer, 0, read);
                    read = reader.read(buffer);
                }
                json = writer.toString();
                Intrinsics.checkNotNullExpressionValue(json, "buffer.toString()");
            } catch (Throwable th) {
                // closeFinally closes the reader and attaches any failure from closing to th,
                // which is then rethrown.
                CloseableKt.closeFinally(reader, th);
                throw th;
            }
            CloseableKt.closeFinally(reader, null);
            JSONArray groups = new JSONArray(json);
            ArrayList<EmojiSticker> stickers = new ArrayList<>();
            int length = groups.length();
            for (int i = 0; i < length; i++) {
                // getJSONObject, getString, getJSONArray and getBoolean throw JSONException when a
                // key is missing or has the wrong type, so one malformed group fails the whole
                // load.
                JSONObject group = groups.getJSONObject(i);
                String path = group.getString("emojiPath");
                String represent = group.getString("represent");
                JSONArray emojis = group.getJSONArray("emojis");
                boolean vip = group.getBoolean("isVip");
                int emojiCount = emojis.length();
                // Copies the emojis array, element by element and in the same order, into a String
                // array of the same length.
                String[] emojiPaths = new String[emojiCount];
                for (int j = 0; j < emojiCount; j++) {
                    String emoji = emojis.getString(j);
                    Intrinsics.checkNotNullExpressionValue(emoji, "imageJsons.getString(it)");
                    emojiPaths[j] = emoji;
                }
                Intrinsics.checkNotNullExpressionValue(path, "path");
                Intrinsics.checkNotNullExpressionValue(represent, "represent");
                // The emojiPath value is passed as the constructor's name argument, and represent,
                // the paths and isVip fill the remaining fields.
                stickers.add(new EmojiSticker(path, represent, emojiPaths, vip));
            }
            return stickers;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Runs the load at once on a fresh copy and returns the ArrayList of stickers.
    @Override
    public Object invoke(Object scope, Object continuation) {
        return new EmojiStickerLoader(this.$context, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

package app.overlay;

import android.content.Context;

import app.util2.a1_2;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;

import lf.p_2;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Coroutine body that reads emojis.json from the assets and builds one EmojiSticker per group.
 */
@gf.e_2(c = "com.torvozo.studio.p30_time_warp.feature.edit.engine.framework.EmojiProvider$getEmojiStickers$2", f = "EmojiProvider.kt", l = {}, m = "invokeSuspend")
public final class EmojiStickerLoader extends gf.h_2 implements p_2 {

    public final Context $context;

    public EmojiStickerLoader(Context context, ef.d_2<? super EmojiStickerLoader> continuation) {
        super(2, (ef.d_2) continuation);
        this.$context = context;
    }

    @Override
    public final ef.d_2<cf.h_2> b(Object value, ef.d_2<?> completion) {
        // Creates a fresh copy bound to the new completion, keeping the same context.
        return (ef.d_2<cf.h_2>) (ef.d_2) new EmojiStickerLoader(this.$context, (ef.d_2) completion);
    }

    @Override
    public final Object m(Object result) {
        try {
            a0.f_2.o(result);
            // The file name must match the asset exactly, or open throws and the error is rethrown
            // unchecked.
            InputStream stream = this.$context.getAssets().open("emojis.json");
            mf.f_2.f(stream, "context.assets.open(JSON_EMOJI_FILE)");
            Reader streamReader = new InputStreamReader(stream, tf.a_2.a);
            // Wraps the reader in a buffer only when it is not already buffered.
            Reader reader = streamReader instanceof BufferedReader ? streamReader : new BufferedReader(streamReader, 8192);
            String json;
            try {
                StringWriter writer = new StringWriter();
                char[] buffer = new char[8192];
                int read = reader.read(buffer);
                // Reads until read returns -1; a zero-length read keeps the loop going.
                while (read >= 0) {
                    writer.write(buffer, 0, read);
                    read = reader.read(buffer);
                }
                json = writer.toString();
                mf.f_2.f(json, "buffer.toString()");
            } catch (Throwable th) {
                // The reader is closed on both the failure and the success path; on failure the
                // original error is rethrown.
                a1_2.c(reader, th);
                throw th;
            }
            a1_2.c(reader, null);
            // The top level must be a JSON array; an empty array gives an empty list.
            JSONArray groups = new JSONArray(json);
            ArrayList<EmojiSticker> stickers = new ArrayList<>();
            int length = groups.length();
            for (int i = 0; i < length; i++) {
                // Every group needs emojiPath, represent, emojis and isVip, or getString or
                // getBoolean throws and the whole load fails.
                JSONObject group = groups.getJSONObject(i);
                String path = group.getString("emojiPath");
                String represent = group.getString("represent");
                JSONArray emojis = group.getJSONArray("emojis");
                boolean vip = group.getBoolean("isVip");
                int emojiCount = emojis.length();
                String[] emojiPaths = new String[emojiCount];
                for (int j = 0; j < emojiCount; j++) {
                    String emoji = emojis.getString(j);
                    mf.f_2.f(emoji, "imageJsons.getString(it)");
                    emojiPaths[j] = emoji;
                }
                mf.f_2.f(path, "path");
                mf.f_2.f(represent, "represent");
                // The group's emojiPath becomes the sticker name.
                stickers.add(new EmojiSticker(path, represent, emojiPaths, vip));
            }
            return stickers;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object i(Object scope, Object continuation) {
        return new EmojiStickerLoader(this.$context, (ef.d_2) continuation).m(cf.h_2.a);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

package click;

import android.content.Intent;
import android.view.View;

import com.torvozo.studio.p30_time_warp.feature.setting.FeedbackActivity;
import com.warptime.tiktokfilter.timewarpscan.R;

import app.binding.FeedbackBinding;

/**
 * Click handler chosen by kind; kind 7 submits the feedback screen's text.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public IndexedClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 7) {
            FeedbackActivity activity = (FeedbackActivity) target;
            // The target must be a FeedbackActivity whose binding is a FeedbackBinding. Trimming
            // makes input of only spaces count as empty.
            String text = ((FeedbackBinding) activity.getBinding()).edtInput.getText().toString().trim();
            // Nothing typed, nothing to send.
            if (text.isEmpty()) return;
            // This is plain-text ACTION_SEND with only EXTRA_TEXT; no recipient or subject is set.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, text);
            // onResume shows the thanks dialog when the user comes back from the chosen app.
            activity.showFeedbackDialog = true;
            // The flag is already set when this starts, so it is true by the time onResume runs on
            // return.
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.setting_feedback)));
        }
    }
}

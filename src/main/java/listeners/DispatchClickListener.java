package listeners;

import android.content.Intent;
import android.view.View;

import com.warptime.tiktokfilter.timewarpscan.R;

import binding.DialogSurveyBinding;
import survey.SurveyDialogFragment;

/**
 * Click handler chosen by kind; kind 7 submits the survey: the chosen problem and the typed text
 * leave the app as the feedback screen's do, then the survey shows its "Regards" step.
 */
public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DispatchClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 7) {
            SurveyDialogFragment fragment = (SurveyDialogFragment) target;
            // Surrounding whitespace is dropped; an empty input still sends the selected problem
            // and an empty line.
            String text = ((DialogSurveyBinding) fragment.getBinding()).edtInput.getText().toString().trim();
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, fragment.selectedProblem + "\n" + text);
            // The chooser offers every app that handles plain-text sends; the survey moves to its
            // next step without waiting for the result.
            fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.setting_feedback)));
            fragment.showStep("Regards");
        }
    }
}

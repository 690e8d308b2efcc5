/*
 * Builds and shows the pipe selection dialog when the view is clicked. It inflates the dialog
 * layout, stores the hint texts, buttons, both spinners and the dialog in static fields of
 * ExposureTime, and wires the buttons to listeners held by the ExposureTime instance. The pipe
 * spinner is filled from ExposureTime.pipeSizes, and its PipeSelectedListener fills the schedule
 * spinner in turn.
 */
package alsavia.gammacalc;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

final class PipeDialogClickListener implements View.OnClickListener {
	private ExposureTime exposureTime;

	PipeDialogClickListener(ExposureTime exposureTime) {
		this.exposureTime = exposureTime;
	}

	public final void onClick(View v) {
        LayoutInflater inflater = (LayoutInflater) exposureTime.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.pipeselectordialog, (ViewGroup) exposureTime.findViewById(R.id.layout_root));
    	// These static fields are overwritten on every click, so ScheduleSelectedListener and the
    	// button listeners act on the views of the most recently opened dialog.
    	ExposureTime.singleHintView=(TextView)layout.findViewById(R.id.txtThicknessSingle);
    	ExposureTime.doubleHintView=(TextView)layout.findViewById(R.id.txtThicknessDouble);
    	ExposureTime.singleButton=(Button)layout.findViewById(R.id.btnSetThicknessSingle);
    	ExposureTime.doubleButton=(Button)layout.findViewById(R.id.btnSetThicknessDouble);
    	ExposureTime.singleButton.setOnClickListener(exposureTime.singleClickListener);
    	ExposureTime.doubleButton.setOnClickListener(exposureTime.doubleClickListener);
    	ExposureTime.cancelButton=(Button)layout.findViewById(R.id.btnCancelThickness);
    	ExposureTime.cancelButton.setOnClickListener(exposureTime.cancelClickListener);
    	// Het vullen van de spinner
    	exposureTime.initPipeSizes();
    	// The schedule spinner must be stored before the pipe spinner gets its listener, because
    	// PipeSelectedListener sets its adapter.
    	ExposureTime.scheduleSpinner = (Spinner)layout.findViewById(R.id.spnSchedule);
        ExposureTime.pipeSpinner = (Spinner)layout.findViewById(R.id.spnPipe);
    	// The adapter reads ExposureTime.pipeSizes, so initPipeSizes must run before this.
    	ArrayAdapter<PipeItem> adapter = new ArrayAdapter<PipeItem>(exposureTime,
                android.R.layout.simple_spinner_item, ExposureTime.pipeSizes);
    	adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    	ExposureTime.pipeSpinner.setAdapter(adapter);
    	ExposureTime.pipeSpinner.setOnItemSelectedListener(new PipeSelectedListener(exposureTime));
    	// Restores the previously chosen pipe; PipeSelectedListener reacts to this selection and
    	// fills the schedule spinner for that pipe.
    	ExposureTime.pipeSpinner.setSelection(ExposureTime.lastPipeIndex);
        AlertDialog.Builder builder = new AlertDialog.Builder(exposureTime);
        builder.setView(layout);
        ExposureTime.alertDialog = builder.create();
        ExposureTime.alertDialog.setTitle(exposureTime.getString(R.string.pipedialogtitle));
	    ExposureTime.alertDialog.show();
	}
}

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

	/**
	 * Builds and shows a new pipe dialog on every click. Its views go into static ExposureTime
	 * fields so the spinner listeners can reach them.
	 */
	public final void onClick(View arg0) {
		Context mContext = exposureTime;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.pipeselectordialog, (ViewGroup) exposureTime.findViewById(R.id.layout_root));
    	ExposureTime.unitHintView=(TextView)layout.findViewById(R.id.txtThicknessSingle);
    	ExposureTime.distanceHintView=(TextView)layout.findViewById(R.id.txtThicknessDouble);
    	ExposureTime.helpSourceButton=(Button)layout.findViewById(R.id.btnSetThicknessSingle);
    	ExposureTime.helpMaterialButton=(Button)layout.findViewById(R.id.btnSetThicknessDouble);
    	ExposureTime.helpSourceButton.setOnClickListener(exposureTime.pipeSizeClickListener);
    	ExposureTime.helpMaterialButton.setOnClickListener(exposureTime.sourceClickListener);
    	ExposureTime.helpUnitButton=(Button)layout.findViewById(R.id.btnCancelThickness);
    	ExposureTime.helpUnitButton.setOnClickListener(exposureTime.materialClickListener);
    	// Het vullen van de spinner
    	exposureTime.initPipeSizes();
    	ExposureTime.distanceUnitSpinner = (Spinner)layout.findViewById(R.id.spnSchedule);
        ExposureTime.thicknessUnitSpinner = (Spinner)layout.findViewById(R.id.spnPipe);
    	// The adapter reads ExposureTime.pipeSizes, so initPipeSizes must run before this.
    	ArrayAdapter<PipeItem> adapter = new ArrayAdapter<PipeItem>(mContext,
                android.R.layout.simple_spinner_item, ExposureTime.pipeSizes);
    	adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    	ExposureTime.thicknessUnitSpinner.setAdapter(adapter);
    	// The listener is set before the last pipe is restored because it fills the schedule
    	// spinner for the selected pipe.
    	ExposureTime.thicknessUnitSpinner.setOnItemSelectedListener(new PipeSelectedListener(exposureTime));
    	ExposureTime.thicknessUnitSpinner.setSelection(ExposureTime.lastSourceType);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(layout);
        // The static reference points to the newest dialog and replaces any earlier one.
        ExposureTime.alertDialog = builder.create();
        ExposureTime.alertDialog.setTitle(exposureTime.getString(R.string.pipedialogtitle));
	    ExposureTime.alertDialog.show();
	}
}

package alsavia.gammacalc;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

public final class PipeSelectedListener implements AdapterView.OnItemSelectedListener {
	private ExposureTime exposureTime;

	public PipeSelectedListener(ExposureTime exposureTime) {
		this.exposureTime = exposureTime;
	}

	// Als op een van de items in de selector geklikt wordt
    public final void onItemSelected(AdapterView arg0, View arg1, int arg2, long arg3) {
        PipeItem nt=(PipeItem)ExposureTime.thicknessUnitSpinner.getSelectedItem();
        // Picking a different pipe resets the schedule choice to the first entry, because the old
        // index belonged to another list. Reselecting the same pipe keeps it.
        if (ExposureTime.lastSourceType != nt.pipeIndex) {
        	ExposureTime.lastSourceType=nt.pipeIndex;
        	ExposureTime.lastMaterialType=0;
        }
    	// If the pipe has no schedule list, the schedule spinner keeps its previous adapter and
    	// selection.
    	if (nt.schedules!=null) {
	    	ArrayAdapter<ExposureOption> adapter = new ArrayAdapter<ExposureOption>(this.exposureTime,
	                android.R.layout.simple_spinner_item, nt.schedules);
	    	adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    	ExposureTime.distanceUnitSpinner.setAdapter(adapter);
	    	ExposureTime.distanceUnitSpinner.setOnItemSelectedListener(new ScheduleSelectedListener(exposureTime));
	    	ExposureTime.distanceUnitSpinner.setSelection(ExposureTime.lastMaterialType);
    	}
    }

    public final void onNothingSelected(AdapterView arg0) {
    }
}

/*
 * Reacts to a pipe chosen in the dialog's pipe spinner by filling the schedule spinner with that
 * pipe's schedules and restoring the remembered schedule index.
 */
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
    public final void onItemSelected(AdapterView parent, View view, int pos, long id) {
        PipeItem pipe=(PipeItem)ExposureTime.pipeSpinner.getSelectedItem();
        // Switching to a different pipe resets the remembered schedule to the first entry, because
        // the old index belongs to another pipe's list; reselecting the same pipe keeps it.
        if (ExposureTime.lastPipeIndex != pipe.pipeIndex) {
        	ExposureTime.lastPipeIndex=pipe.pipeIndex;
        	ExposureTime.lastScheduleIndex=0;
        }
    	// A pipe with no schedule list leaves the schedule spinner as it was.
    	if (pipe.schedules!=null) {
	    	ArrayAdapter<ExposureOption> adapter = new ArrayAdapter<ExposureOption>(this.exposureTime,
	                android.R.layout.simple_spinner_item, pipe.schedules);
	    	adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    	ExposureTime.scheduleSpinner.setAdapter(adapter);
	    	ExposureTime.scheduleSpinner.setOnItemSelectedListener(new ScheduleSelectedListener(exposureTime));
	    	ExposureTime.scheduleSpinner.setSelection(ExposureTime.lastScheduleIndex);
    	}
    }

    public final void onNothingSelected(AdapterView parent) {
    }
}

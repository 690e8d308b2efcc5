/*
 * Holds one pipe entry for the spinner: its index, its schedule options, and the label that
 * toString shows.
 */
package alsavia.gammacalc;

import java.util.List;

final class PipeItem {
	public int pipeIndex;
	List schedules;
	private String label;

	PipeItem(ExposureTime exposureTime, int index, String label, List options) {
		this.pipeIndex=index;
		this.label=label;
		this.schedules=options;
	}

	public final String toString() {
		return label;
	}
}

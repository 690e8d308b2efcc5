package alsavia.gammacalc;

/**
 * One pipe schedule entry. toString gives the label that the schedule spinner's ArrayAdapter shows.
 */
final class ExposureOption {
	public int scheduleIndex;
	double baseThickness;
	double thicknessInches;
	double distanceInches;
	private String label;

	ExposureOption(ExposureTime exposureTime, int index, String label, double wallInches, double diameterInches) {
		this.scheduleIndex=index;
		this.label=label;
		this.baseThickness=wallInches;
		this.thicknessInches=wallInches;
		this.distanceInches=diameterInches;
	}

	public final String toString() {
		return label;
	}
}

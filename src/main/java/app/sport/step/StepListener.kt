package app.sport.step

/** Told the steps counted since a workout began. */
interface StepListener {
    fun onStepChanged(stepNumber: Int)
}

package app.tallarix

/**
 * Reads the CPU temperature for the CPU cooler, in degrees Celsius. The caller runs this on the IO
 * dispatcher.
 */
fun readCpuTemperature(viewModel: TallaRixViewModel): Int =
    viewModel.hardwareRepository.cpuTemperature

package app.data;

/**
 * AppContext implements it for CPU and memory readings.
 */
public interface HardwareRepository
{
  int getCpuTemperature();
}

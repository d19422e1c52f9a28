package app.data;

/**
 * Declares no methods; AppContext implements it for CPU and memory readings.
 */
public interface HardwareRepository
{
}

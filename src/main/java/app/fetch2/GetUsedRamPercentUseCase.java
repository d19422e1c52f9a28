/*
 * Holds the HardwareRepository given at construction; no method here reads it yet.
 */
package app.fetch2;

import app.data.HardwareRepository;

public final class GetUsedRamPercentUseCase
{
  public final HardwareRepository hardwareRepository;

  public GetUsedRamPercentUseCase(HardwareRepository hardwareRepository)
  {
    this.hardwareRepository = hardwareRepository;
  }
}

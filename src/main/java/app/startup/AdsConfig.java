/*
 * Listens for Mobile Ads initialization to finish. It then writes one debug line under tag "MyApp"
 * for each adapter in the status map, giving its class name, description and latency.
 */
package app.startup;

import android.util.Log;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;
import java.util.Map;

public final class AdsConfig implements OnInitializationCompleteListener
{
  public static final AdsConfig INSTANCE = new AdsConfig();

  @Override
  public final void onInitializationComplete(InitializationStatus initializationStatus)
  {
    final Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();

    for (String adapterClass : statusMap.keySet())
    {
      final AdapterStatus status = statusMap.get(adapterClass);
      // For example "Adapter name: X, Description: Ready, Latency: 120". %d takes the int latency,
      // and Arrays.copyOf passes a same-length copy of the three arguments.
      final String adString = String.format(
          "Adapter name: %s, Description: %s, Latency: %d",
          Arrays.copyOf(new Object[]
          {
            adapterClass,
            status.getDescription(),
            status.getLatency()
          }, 3));

      Log.d("MyApp", adString);
    }
  }
}

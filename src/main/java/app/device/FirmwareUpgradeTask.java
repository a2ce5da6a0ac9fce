/*
 * Starts a firmware upgrade through the service's DfuManager, using the reconnect tag and a
 * silent-upgrade flag taken from the wristband configuration.
 */
package app.device;

import com.garmetor.wristband2.bean.WristbandConfig;
import com.garmetor.wristband2.dfu.DfuManager;

public final class FirmwareUpgradeTask implements Runnable {
  public final HealthDataService service;

  public FirmwareUpgradeTask(HealthDataService healthDataService) {
    this.service = healthDataService;
  }

  public final void run() {
    boolean z;
    HealthDataService healthDataService = this.service;
    HealthDataService healthDataService2 = HealthDataService.INSTANCE;
    WristbandConfig wristbandConfig = HealthDataService.getWristbandManager().getWristbandConfig();
    // With no configuration available, the upgrade defaults to silent (true).
    if (wristbandConfig != null) {
      z = wristbandConfig.getWristbandVersion().isUpgradeFirmwareSilent();
    } else {
      z = true;
    }
    DfuManager dfuManager = healthDataService.dfuManager;
    // With no DfuManager nothing is upgraded, yet firmwareUpgrading below is still set to true.
    if (dfuManager != null) {
      dfuManager.upgradeFirmware(healthDataService.reconnectTag, z);
    }
    healthDataService.firmwareUpgrading = true;
  }
}

// Stand-in for the FITCLOUD watch SDK's settings bundle (com.garmetor.wristband2, not on Maven Central).
package com.garmetor.wristband2.bean;

import com.garmetor.wristband2.bean.config.DrinkWaterConfig;
import com.garmetor.wristband2.bean.config.FunctionConfig;
import com.garmetor.wristband2.bean.config.HealthyConfig;
import com.garmetor.wristband2.bean.config.NotDisturbConfig;
import com.garmetor.wristband2.bean.config.NotificationConfig;
import com.garmetor.wristband2.bean.config.SedentaryConfig;
import com.garmetor.wristband2.bean.config.TurnWristLightingConfig;

/** All settings read from the band, with its version and feature flags. */
public class WristbandConfig {
    private final WristbandVersion wristbandVersion = new WristbandVersion();
    private final SedentaryConfig sedentaryConfig = new SedentaryConfig();
    private final DrinkWaterConfig drinkWaterConfig = new DrinkWaterConfig();
    private final TurnWristLightingConfig turnWristLightingConfig = new TurnWristLightingConfig();
    private final FunctionConfig functionConfig = new FunctionConfig();
    private final HealthyConfig healthyConfig = new HealthyConfig();
    private final NotDisturbConfig notDisturbConfig = new NotDisturbConfig();
    private final NotificationConfig notificationConfig = new NotificationConfig();

    public WristbandVersion getWristbandVersion() {
        return wristbandVersion;
    }

    public SedentaryConfig getSedentaryConfig() {
        return sedentaryConfig;
    }

    public DrinkWaterConfig getDrinkWaterConfig() {
        return drinkWaterConfig;
    }

    public TurnWristLightingConfig getTurnWristLightingConfig() {
        return turnWristLightingConfig;
    }

    public FunctionConfig getFunctionConfig() {
        return functionConfig;
    }

    public HealthyConfig getHealthyConfig() {
        return healthyConfig;
    }

    public NotDisturbConfig getNotDisturbConfig() {
        return notDisturbConfig;
    }

    public NotificationConfig getNotificationConfig() {
        return notificationConfig;
    }
}

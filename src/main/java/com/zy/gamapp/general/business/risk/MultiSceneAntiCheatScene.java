package com.zy.gamapp.general.business.risk;

/** A scene the host's anti-cheat check runs for (IAppDependencyService.runAntiCheat); nothing here names one yet. */
public class MultiSceneAntiCheatScene {
}

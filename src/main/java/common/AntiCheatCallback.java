package common;

/** Hears the outcome of the host's anti-cheat check (IAppDependencyService.runAntiCheat). */
public interface AntiCheatCallback {
}

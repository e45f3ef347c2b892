package common;

/** The host's page navigator (IAppDependencyService.getNavigator). */
public interface Navigator {
}
